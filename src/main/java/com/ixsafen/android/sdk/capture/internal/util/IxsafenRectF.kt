package com.ixsafen.android.sdk.capture.internal.util

import android.graphics.RectF

/** A rectangle as plain values, so results holding it compare by value. */
data class IxsafenRectF(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    companion object {
        /**
         * Copies the RectF's current values, so later changes to that RectF don't show here.
         */
        fun RectF.toIxsafenRectF() = IxsafenRectF(left, top, right, bottom)
    }
}
