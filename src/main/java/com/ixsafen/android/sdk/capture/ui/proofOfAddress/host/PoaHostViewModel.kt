package com.ixsafen.android.sdk.capture.ui.proofOfAddress.host

import androidx.lifecycle.ViewModel

class PoaHostViewModel : ViewModel() {
    interface Factory {
        fun create(): PoaHostViewModel
    }
}
