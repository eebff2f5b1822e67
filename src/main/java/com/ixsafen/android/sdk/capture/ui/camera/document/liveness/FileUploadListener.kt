package com.ixsafen.android.sdk.capture.ui.camera.document.liveness

import com.ixsafen.android.sdk.capture.upload.ErrorType

/**
 * DocumentLivenessFlow implements this and sets itself on the service before uploading.
 */
internal interface FileUploadListener {
    fun onFilesNotFound()
    fun onFileUploadFailed(errorType: ErrorType)
    fun onFilesUploaded(response: DocumentLivenessResponse)
}
