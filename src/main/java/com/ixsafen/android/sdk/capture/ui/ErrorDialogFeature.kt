package com.ixsafen.android.sdk.capture.ui

import android.app.Activity
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * Shows one error dialog at a time on the attached activity.
 */
class ErrorDialogFeature {
    private var activity: Activity? = null
    private var dialog: AlertDialog? = null

    fun attach(activity: Activity) {
        this.activity = activity
    }

    fun show(@StringRes title: Int, message: String?, listener: Listener?) =
        show(title, message, android.R.string.ok, listener)

    fun show(@StringRes title: Int, message: String?, @StringRes buttonText: Int, listener: Listener?) {
        // A dialog already on screen is dismissed, so only the newest one stays.
        dialog?.dismiss()
        // attach must have run first. After release this throws until attach runs again.
        dialog = AlertDialog.Builder(activity!!)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(buttonText) { _, _ -> listener?.onClick() }
            .show()
    }

    /**
     * The activity reference is dropped too, so the next show needs a new attach.
     */
    fun release() {
        dialog?.dismiss()
        dialog = null
        activity = null
    }

    fun interface Listener {
        fun onClick()
    }
}
