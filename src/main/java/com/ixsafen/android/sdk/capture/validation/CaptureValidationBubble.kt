package com.ixsafen.android.sdk.capture.validation

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CaptureValidationBubble(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Must be assigned before first use. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var captureValidationBubblePresenterFactory: CaptureValidationBubblePresenter.Factory
}
