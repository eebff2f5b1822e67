package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.util

import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.util.Size

/** Picks the frame size the face detector reads: the smallest YUV output at least 640 wide. */
class SurfaceSizeProvider(private val cameraCharacteristics: CameraCharacteristics) {
    val faceDetectorImageReaderSize: Size
        get() {
            // Sizes are sorted by area, smallest first. If none is at least 640 wide, the largest
            // by area is used. An empty list throws.
            val sizes = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!
                .getOutputSizes(ImageFormat.YUV_420_888).sortedBy { it.width * it.height }
            return sizes.firstOrNull { it.width >= MIN_WIDTH } ?: sizes.last()
        }

    private companion object {
        const val MIN_WIDTH = 640
    }
}
