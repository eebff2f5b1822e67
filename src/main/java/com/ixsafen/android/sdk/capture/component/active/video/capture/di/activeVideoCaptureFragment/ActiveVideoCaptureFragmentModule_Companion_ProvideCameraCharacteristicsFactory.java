/*
 * Supplies CameraCharacteristics by asking the fragment module's companion to derive them from a
 * CameraWrapper, and throws NullPointerException if that yields null. get() pulls the wrapper from
 * its provider and delegates to the static method, which other code can also call directly when it
 * already holds a wrapper.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.di.activeVideoCaptureFragment;

import android.hardware.camera2.CameraCharacteristics;

import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.CameraWrapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActiveVideoCaptureFragmentModule_Companion_ProvideCameraCharacteristicsFactory implements Factory<CameraCharacteristics> {
    private final Provider<CameraWrapper> cameraWrapperProvider;

    public ActiveVideoCaptureFragmentModule_Companion_ProvideCameraCharacteristicsFactory(Provider<CameraWrapper> cameraWrapperProvider) {
        this.cameraWrapperProvider = cameraWrapperProvider;
    }

    public static ActiveVideoCaptureFragmentModule_Companion_ProvideCameraCharacteristicsFactory create(Provider<CameraWrapper> cameraWrapperProvider) {
        return new ActiveVideoCaptureFragmentModule_Companion_ProvideCameraCharacteristicsFactory(cameraWrapperProvider);
    }

    /**
     * Static so a caller holding a wrapper can skip the provider; the null check makes a null
     * result fail here instead of later at the point of use.
     */
    public static CameraCharacteristics provideCameraCharacteristics(CameraWrapper cameraWrapper) {
        return Preconditions.checkNotNull(ActiveVideoCaptureFragmentModule.Companion.provideCameraCharacteristics(cameraWrapper));
    }

    @Override // dagger.internal.Factory
    public CameraCharacteristics get() {
        // The wrapper is fetched on each call, so characteristics come from whichever wrapper
        // instance the cameraWrapperProvider hands out.
        return provideCameraCharacteristics(this.cameraWrapperProvider.get());
    }
}
