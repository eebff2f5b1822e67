package com.ixsafen.android.sdk.capture.validation

class CaptureValidationBubblePresenter {
    interface Factory
}
