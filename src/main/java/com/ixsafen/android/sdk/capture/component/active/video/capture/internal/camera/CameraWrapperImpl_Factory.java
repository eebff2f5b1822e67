package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera;

import android.content.Context;

import com.ixsafen.android.sdk.ObjectFactory;
import com.ixsafen.javax.inject.Provider;

/**
 * Builds a new CameraWrapperImpl on every get(), using the Context supplied at call time.
 */
public final class CameraWrapperImpl_Factory implements ObjectFactory<CameraWrapperImpl> {
    private final Provider<Context> contextProvider;

    public CameraWrapperImpl_Factory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static CameraWrapperImpl_Factory create(Provider<Context> provider) {
        return new CameraWrapperImpl_Factory(provider);
    }

    public static CameraWrapperImpl newInstance(Context context) {
        return new CameraWrapperImpl(context);
    }

    @Override // com.ixsafen.android.sdk.ObjectFactory
    public CameraWrapperImpl get() {
        return newInstance((Context) this.contextProvider.get());
    }
}
