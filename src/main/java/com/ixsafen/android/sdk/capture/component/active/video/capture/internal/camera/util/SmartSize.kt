package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.util

import android.graphics.Rect
import android.graphics.RectF

/** A size that knows its long and short side; portrait puts the long side upright. */
class SmartSize(val width: Int, val height: Int) {
    constructor(rect: Rect) : this(rect.width(), rect.height())

    /**
     * For example, 1920x1080 becomes 1080x1920. A size that is already portrait keeps its sides.
     */
    val portrait: SmartSize
        get() = SmartSize(minOf(width, height), maxOf(width, height))
}

/**
 * The origin is at 0,0, so 1080x1920 gives RectF(0, 0, 1080, 1920).
 */
fun SmartSize.toRectF() = RectF(0f, 0f, width.toFloat(), height.toFloat())
