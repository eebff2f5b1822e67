package com.ixsafen.android.sdk.capture.ui.options.stepbuilder

import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.ui.options.FlowStep

class DocumentCaptureStep(val documentType: DocumentType) : FlowStep()

/**
 * The private constructor limits building to the factory methods below, one per document type.
 * Each build call returns a new step.
 */
class DocumentCaptureStepBuilder private constructor(private val documentType: DocumentType) {

    fun build() = DocumentCaptureStep(documentType)

    companion object {
        @JvmStatic fun forPassport() = DocumentCaptureStepBuilder(DocumentType.PASSPORT)
        @JvmStatic fun forNationalIdentity() = DocumentCaptureStepBuilder(DocumentType.NATIONAL_IDENTITY_CARD)
        @JvmStatic fun forGenericDocument() = DocumentCaptureStepBuilder(DocumentType.GENERIC)
        @JvmStatic fun forDrivingLicence() = DocumentCaptureStepBuilder(DocumentType.DRIVING_LICENCE)
        @JvmStatic fun forVisa() = DocumentCaptureStepBuilder(DocumentType.VISA)
        @JvmStatic fun forResidencePermit() = DocumentCaptureStepBuilder(DocumentType.RESIDENCE_PERMIT)
    }
}
