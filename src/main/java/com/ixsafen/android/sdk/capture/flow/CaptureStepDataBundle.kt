package com.ixsafen.android.sdk.capture.flow

import com.ixsafen.android.sdk.capture.DocumentType
import java.io.Serializable

/**
 * Serializable because the flow puts it into its result intent.
 */
data class CaptureStepDataBundle(val documentType: DocumentType) : Serializable
