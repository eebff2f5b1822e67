package com.ixsafen.android.sdk.capture.utils

import android.view.View
import androidx.annotation.StringRes
import android.view.ViewTreeObserver
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/** Runs action once the view has a size, at once if it already has one. */
fun View.runOnMeasured(action: () -> Unit) {
    // Both sides must be nonzero, so a view laid out at zero width or height keeps waiting.
    if (width > 0 && height > 0) {
        action()
        return
    }
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (width > 0 && height > 0) {
                // Removed before running, so the action runs only once even across repeated layout
                // passes.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                action()
            }
        }
    })
}

fun View.toVisible(visible: Boolean) {
    // Hidden views become GONE, so they also stop taking up layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}

fun View?.animateToAlpha(alpha: Float) {
    this?.animate()?.alpha(alpha)?.start()
}

fun View.setContentDescription(@StringRes contentDescription: Int) {
    this.contentDescription = context.getString(contentDescription)
}
