package com.ixsafen.android.sdk.capture.ui.proofOfAddress.documentSubmission

import androidx.lifecycle.ViewModel

class PoaDocumentSubmissionViewModel : ViewModel() {
    interface Factory {
        fun create(): PoaDocumentSubmissionViewModel
    }
}
