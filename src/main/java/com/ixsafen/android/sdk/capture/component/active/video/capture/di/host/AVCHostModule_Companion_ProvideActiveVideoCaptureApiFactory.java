/*
 * Maps an IxsafenFetcher to the ActiveVideoCaptureApi through the host module's companion, once
 * per get() call.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.di.host;

import com.ixsafen.android.sdk.capture.component.active.video.capture.data.remote.ActiveVideoCaptureApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.ixsafen.api.client.IxsafenFetcher;
import javax.inject.Provider;

/**
 * Supplies the ActiveVideoCaptureApi built from the IxsafenFetcher by the host module, rejecting a
 * null result.
 */
public final class AVCHostModule_Companion_ProvideActiveVideoCaptureApiFactory implements Factory<ActiveVideoCaptureApi> {
    /**
     * Read on every get() rather than at construction, so the fetcher is resolved lazily.
     */
    private final Provider<IxsafenFetcher> ixsafenFetcherProvider;

    public AVCHostModule_Companion_ProvideActiveVideoCaptureApiFactory(Provider<IxsafenFetcher> ixsafenFetcherProvider) {
        this.ixsafenFetcherProvider = ixsafenFetcherProvider;
    }

    public static AVCHostModule_Companion_ProvideActiveVideoCaptureApiFactory create(Provider<IxsafenFetcher> ixsafenFetcherProvider) {
        return new AVCHostModule_Companion_ProvideActiveVideoCaptureApiFactory(ixsafenFetcherProvider);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException when the module returns null, so no
     * null API is ever returned from here.
     */
    public static ActiveVideoCaptureApi provideActiveVideoCaptureApi(IxsafenFetcher ixsafenFetcher) {
        return Preconditions.checkNotNull(AVCHostModule.Companion.provideActiveVideoCaptureApi(ixsafenFetcher));
    }

    /**
     * Delegates to the static method, so both entry points share the same null check.
     */
    @Override // dagger.internal.Factory
    public ActiveVideoCaptureApi get() {
        return provideActiveVideoCaptureApi(this.ixsafenFetcherProvider.get());
    }
}
