/*
 * Builds DocumentLivenessService objects for Dagger: get() pulls an IxsafenApiService and a
 * SchedulersProvider from the two stored providers and passes them, in that order, to newInstance,
 * which calls the service constructor directly.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document.liveness;

import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.android.sdk.capture.network.IxsafenApiService;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DocumentLivenessService_Factory implements Factory<DocumentLivenessService> {
    private final Provider<IxsafenApiService> apiServiceProvider;
    private final Provider<SchedulersProvider> schedulersProvider;

    public DocumentLivenessService_Factory(Provider<IxsafenApiService> apiServiceProvider, Provider<SchedulersProvider> schedulersProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static DocumentLivenessService_Factory create(Provider<IxsafenApiService> apiServiceProvider, Provider<SchedulersProvider> schedulersProvider) {
        return new DocumentLivenessService_Factory(apiServiceProvider, schedulersProvider);
    }

    /**
     * Static entry point that skips the providers, so callers that already hold both dependencies
     * can build the service without a factory instance.
     */
    public static DocumentLivenessService newInstance(IxsafenApiService ixsafenApiService, SchedulersProvider schedulersProvider) {
        return new DocumentLivenessService(ixsafenApiService, schedulersProvider);
    }

    @Override
    public DocumentLivenessService get() {
        // Both providers are asked on every get(), so whether successive services share
        // dependencies depends on how those providers are scoped.
        return newInstance(this.apiServiceProvider.get(), this.schedulersProvider.get());
    }
}
