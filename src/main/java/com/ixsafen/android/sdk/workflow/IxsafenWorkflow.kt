package com.ixsafen.android.sdk.workflow

import android.content.Context

class IxsafenWorkflow private constructor(private val context: Context) {
    companion object {
        /**
         * Keeps only the application context, so the workflow holds no Activity alive.
         */
        fun create(context: Context) = IxsafenWorkflow(context.applicationContext)
    }
}
