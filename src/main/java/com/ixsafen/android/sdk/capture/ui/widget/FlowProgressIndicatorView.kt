package com.ixsafen.android.sdk.capture.ui.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt

class FlowProgressIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var totalStepsCount = 0

    private var currentStepIndex = 0

    private val foregroundPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val backgroundPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    private var lineSpacing: Int = 6 // in dp
    private var lineHeight: Int = 2 // in dp

    /**
     * Draw a progress indicator of Y segments, the first X of them highlighted
     *
     * Where X is the current step number, Y is the total steps count.
     * For example if user is on the 2nd step of 5: X=2, Y=5. This way we should have 2 segments drawn with the
     * foreground paint and 3 with the background paint
     */
    override fun onDraw(canvas: Canvas) {
        val restOfHorizontalSpace = width - paddingLeft - paddingRight
        // Spacing sits only between segments, so n segments share the width minus (n-1) gaps.
        // Example: 300px wide, 3 steps, 6dp at density 2 gives (300 - 24) / 3 = 92px each. With
        // zero steps the division is by zero.
        val segmentWidth =
            ((restOfHorizontalSpace - dp2px(lineSpacing) * (totalStepsCount - 1)) / totalStepsCount).toFloat()

        val barHeight = dp2px(lineHeight)
        // Half the bar height as corner radius turns each segment into a pill shape.
        val rX = barHeight / 2
        val rY = barHeight / 2
        // Translations accumulate, so each loop pass moves the origin one segment plus one gap to
        // the right.
        canvas.translate(paddingStart.toFloat(), paddingTop.toFloat())
        for (i in 0 until totalStepsCount) {
            canvas.drawRoundRect(
                0f, 0f, segmentWidth, barHeight,
                rX, rY, if (i <= currentStepIndex) foregroundPaint else backgroundPaint
            )
            canvas.translate(dp2px(lineSpacing) + segmentWidth, 0f)
        }
    }

    fun setColors(@ColorInt backgroundColor: Int, @ColorInt foregroundColor: Int) {
        backgroundPaint.color = backgroundColor
        foregroundPaint.color = foregroundColor
    }

    /**
     * Updates UI with the new progress state
     * @param stepsCount - total number of steps in the flow
     * @param stepIndex - current step of the flow, provide value from -1 to stepsCount - 1, where -1 means "not started"
     */
    fun setProgress(stepsCount: Int, stepIndex: Int = -1) {
        this.totalStepsCount = stepsCount
        this.currentStepIndex = stepIndex
        invalidate()
    }

    /**
     * Uses the system display density rather than this view's context resources.
     */
    private fun dp2px(dp: Int) = dp * Resources.getSystem().displayMetrics.density
}
