package com.ixsafen.android.sdk.capture.internal.ui.countryselection

import com.ixsafen.android.sdk.capture.DocumentType

/** The shape of raw/ixsafen_supported_documents. */
internal class SupportedDocumentResponse(val data: List<SupportedDocument>)

/**
 * Only the alpha-2 code is required. The alpha-3 code and the English name may be absent.
 */
internal class SupportedDocument(
    val documentType: DocumentType,
    val hasValidUseCase: Boolean,
    val countryCodeAlpha2: String,
    val countryCodeAlpha3: String?,
    val countryEnglishName: String?
)
