package com.ixsafen.android.sdk.capture.component.active.video.capture.di.activeVideoCaptureFragment

import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.CameraWrapper

class ActiveVideoCaptureFragmentModule {
    companion object {
        /**
         * Reads the wrapper's characteristics on every call; nothing is cached here.
         */
        fun provideCameraCharacteristics(cameraWrapper: CameraWrapper) = cameraWrapper.characteristics
    }
}
