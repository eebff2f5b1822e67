package com.ixsafen.android.sdk.capture.ui.proofOfAddress.documentDetails

import androidx.lifecycle.ViewModel

class PoaDocumentDetailsViewModel : ViewModel() {
    interface Factory {
        fun create(): PoaDocumentDetailsViewModel
    }
}
