package com.ixsafen.android.sdk.capture.ui.camera.capture.flow

/**
 * Sealed, so a when over the requirements covers every kind.
 */
sealed class CameraRequirements {
    class VideoCapture(val captureConfig: VideoCaptureConfig) : CameraRequirements()
}

class VideoCaptureConfig(val showConfirmationDialog: Boolean)
