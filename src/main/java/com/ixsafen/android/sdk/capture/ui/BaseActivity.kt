package com.ixsafen.android.sdk.capture.ui

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ixsafen.android.sdk.capture.IxsafenConfig
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.config.ConfigurationInteractor

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Set by the members injector. Reading it before injection throws.
     */
    lateinit var configurationInteractor: ConfigurationInteractor

    abstract val ixsafenConfig: IxsafenConfig

    abstract fun onTokenExpired()

    abstract fun onInvalidCertificateDetected(message: String)

    abstract fun onStopDuringExitWhenSentToBackgroundMode()

    open fun onToolbarBackEvent() = false

    /**
     * When onToolbarBackEvent returns true, the up press is consumed and the default navigation is
     * skipped.
     */
    override fun onSupportNavigateUp() = onToolbarBackEvent() || super.onSupportNavigateUp()

    fun setLoading(loading: Boolean) {
        // Screens without a view of this id ignore the call.
        findViewById<View>(R.id.ixsafen_loading)?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    fun finishWithResult(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    fun finishWithResult(resultCode: Int, data: Intent) {
        setResult(resultCode, data)
        finish()
    }
}
