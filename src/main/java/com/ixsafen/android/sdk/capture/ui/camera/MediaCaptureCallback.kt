package com.ixsafen.android.sdk.capture.ui.camera

import com.ixsafen.android.sdk.capture.ui.camera.view.CameraSource

/**
 * What a camera capture reports back: a picture, a video, or how either ended.
 */
interface MediaCaptureCallback {
    fun onErrorTakingPicture(exception: CameraSource.TakePictureException)
    fun onPictureCaptured(imageData: ByteArray, width: Int, height: Int)
    fun onVideoCaptured(showCaptureConfirmationDialog: Boolean, filePath: String)
    fun onVideoTimeoutExceeded()
    fun onVideoCanceled()
}
