package com.ixsafen.android.sdk.capture.document

/**
 * Sent to the upload endpoint as the lowercased name, e.g. document_photo.
 */
enum class DocumentMediaType {
    DOCUMENT_PHOTO,
    DOCUMENT_LIVENESS_VIDEO
}
