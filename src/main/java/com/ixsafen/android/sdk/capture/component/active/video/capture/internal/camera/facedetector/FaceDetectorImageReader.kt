package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector

import android.view.Surface

/**
 * Its surface is added as a target to every camera session.
 */
interface FaceDetectorImageReader {
    val surface: Surface
    fun close()
}
