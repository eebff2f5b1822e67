package com.dalmenia.betdroid_lib.ui.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler
import android.os.Looper

class ThankYouAnimationListener(
    private val fragment: RateTheAppBottomSheetDialogFragment
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // Plays the lottie animation once the thank-you screen has faded in, then waits
        // thankYouDismissTime milliseconds on the main thread before closing, unless the sheet was
        // closed meanwhile; also when the app has gone to the background.
        fragment.binding.rtaFinalDoneLottie.playAnimation()
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            if (fragment.isAdded) {
                fragment.dismissAllowingStateLoss()
            }
        }, fragment.thankYouDismissTime)
    }
}
