package com.ixsafen.android.sdk.capture.ui.proofOfAddress.verifyAddress

import androidx.lifecycle.ViewModel

class PoaVerifyAddressViewModel : ViewModel() {
    interface Factory {
        fun create(): PoaVerifyAddressViewModel
    }
}
