/*
 * Loads and accepts TAC text on the IO dispatcher in GlobalScope, reporting through
 * serviceListener cast to TACResponseListener or TACAcceptResponseListener, and applies
 * BettingSettings through PosManager. serviceListener must be set, by the three-argument
 * constructor or directly, and implement the matching interface before loadTACText or
 * acceptTACText is called. The settings path turns any exception into false, and setUserSettings
 * wraps the suspending variant for callers outside a coroutine.
 */
package com.dalmenia.betdroid_lib.network.retrofit2

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.dalmenia.betdroid_lib.login.Authorize
import com.dalmenia.betdroid_lib.login.TaCContent
import com.dalmenia.betdroid_lib.pos.PosManager
import com.dalmenia.betdroid_lib.settings.BettingSettings

import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * This implementation is used to perform actual operation with [PosManager]
 */
class ServiceImpl {
    private var context: Context? = null
    lateinit var serviceListener: ServiceListener

    constructor() {}

    constructor(context: Context) {
        this.context = context
    }

    constructor(context: Context, serviceListener: ServiceListener) {
        this.context = context
        this.serviceListener = serviceListener
    }

    fun loadTACText() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // This runs on an IO thread, so the listener callbacks arrive off the calling
                // thread.
                val tacContent: TaCContent? = PosManager.instance().tacContent
                (serviceListener as TACResponseListener).onSuccess(tacContent)
            } catch (e: Exception) {
                (serviceListener as TACResponseListener).onFailure(e)
            }
        }
    }

    fun acceptTACText(activity: FragmentActivity) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                Authorize.instance().finalizeTACWorkflow(activity)
                (serviceListener as TACAcceptResponseListener).onAcceptSuccess()
            } catch (e: Exception) {
                (serviceListener as TACAcceptResponseListener).onAcceptFailure(e)
            }
        }
    }

    suspend fun setUserSettingsAsync(settings: BettingSettings): Boolean {
        return try {
            // False covers both a refused update and any thrown exception.
            PosManager.instance().setUserSettings(settings)
        } catch (e: Exception) {
            false
        }
    }


    // Blocks the calling thread until the settings have been applied.
    fun setUserSettings(bettingSettings: BettingSettings): Boolean {
        var applied = false
        runBlocking {
            // The outer runBlocking waits for this child, so applied holds its result before the
            // method returns.
            val jobA = async {
                setUserSettingsAsync(bettingSettings)
            }
            runBlocking {
                applied = jobA.await()
            }
        }
        return applied
    }
}
