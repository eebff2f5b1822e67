package com.ixsafen.android.sdk.capture.internal.util.logging

import android.util.Log

object Timber {
    private const val TAG = "Ixsafen"

    fun e(throwable: Throwable) {
        // One tag for all logs. A null message still logs the throwable with its stack trace.
        Log.e(TAG, throwable.message, throwable)
    }

    fun e(message: String) {
        Log.e(TAG, message)
    }
}
