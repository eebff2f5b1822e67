package com.ixsafen.android.sdk.capture.ui.proofOfAddress.documentSelection

import androidx.lifecycle.ViewModel

class PoaDocumentSelectionViewModel : ViewModel() {
    interface Factory {
        fun create(): PoaDocumentSelectionViewModel
    }
}
