/*
 * Builds a new CameraWrapperImpl on every get() from a Context read from the provider at call
 * time.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CameraWrapperImpl_Factory implements Factory<CameraWrapperImpl> {
    private final Provider<Context> contextProvider;

    public CameraWrapperImpl_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static CameraWrapperImpl_Factory create(Provider<Context> contextProvider) {
        return new CameraWrapperImpl_Factory(contextProvider);
    }

    /**
     * Lets callers that already hold a Context build the wrapper without a provider.
     */
    public static CameraWrapperImpl newInstance(Context context) {
        return new CameraWrapperImpl(context);
    }

    /**
     * No instance is kept, so any sharing of the wrapper must come from scoping around this
     * factory.
     */
    @Override // dagger.internal.Factory
    public CameraWrapperImpl get() {
        return newInstance(this.contextProvider.get());
    }
}
