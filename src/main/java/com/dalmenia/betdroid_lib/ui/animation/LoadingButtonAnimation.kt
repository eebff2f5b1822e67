package com.dalmenia.betdroid_lib.ui.animation

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

/**
 * LoadingButton's animations, each lasting the given milliseconds: the button shrinks to its
 * height, its label gives way to the spinner, and a view fades out.
 */
class LoadingButtonAnimation(private val duration: Int) {

    fun animateShapeShrink(view: View) {
        // Animates from the width to the height. For example, 300 wide and 48 high ends at 48 by
        // 48.
        val animator = ValueAnimator.ofInt(view.width, view.height)
        animator.addUpdateListener {
            view.layoutParams.width = it.animatedValue as Int
            // Changing layoutParams alone has no effect until a new layout is requested.
            view.requestLayout()
        }
        animator.duration = duration.toLong()
        animator.start()
    }

    fun onFadeInVisibleView(label: TextView, progressBar: ProgressBar) {
        // INVISIBLE rather than GONE keeps the label's space, so the button does not resize.
        label.animate().alpha(0f).setDuration(duration.toLong()).withEndAction { label.visibility = View.INVISIBLE }
        // Starts transparent so the spinner fades in over the same time the label fades out.
        progressBar.alpha = 0f
        progressBar.visibility = View.VISIBLE
        progressBar.animate().alpha(1f).setDuration(duration.toLong())
    }

    fun fadeOutView(view: View) {
        val animator = ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, 0f)
        animator.duration = duration.toLong()
        animator.start()
    }
}
