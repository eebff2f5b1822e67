package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.util

import android.hardware.camera2.CameraCharacteristics
import android.view.Surface
import android.view.WindowManager

/** Rotation of the front camera's frames relative to the screen, in degrees. */
class CameraRotationUtil(
    private val cameraCharacteristics: CameraCharacteristics,
    private val windowManager: WindowManager
) {
    fun getRelativeRotation(): Int {
        // A missing orientation counts as 0.
        val sensorOrientation = cameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
        val displayRotation = when (windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        // For example, a sensor at 270 with the display at 90 gives (270 + 90) % 360 = 0.
        return (sensorOrientation + displayRotation) % 360
    }
}
