package com.ixsafen.android.sdk.capture.upload

import com.ixsafen.android.sdk.capture.DocumentType
import java.io.Serializable

/**
 * Every part is nullable, so a document, side or type that is absent is null, not an empty value.
 */
data class Captures(val document: Document?) : Serializable

data class Document(val front: DocumentSide?, val back: DocumentSide?, val type: DocumentType?) : Serializable

data class DocumentSide(val id: String) : Serializable
