package com.ixsafen.android.sdk.capture.network

import android.content.Context
import com.ixsafen.api.client.token.Token
import riskprofiling.DeviceProfiler

/** Profiles the device for the SDK's risk checks, under the SDK token's session. */
class SardineExecutor : SardineExecutorInterface {
    private var token: Token? = null
    private var profiler: DeviceProfiler? = null

    override fun initializeSardine(token: Token, context: Context) {
        this.token = token
        profiler = DeviceProfiler(context)
    }

    override fun upload(onSuccess: () -> Unit, onError: (Exception) -> Unit) {
        // Before initializeSardine, the error callback gets an IllegalStateException and nothing
        // is profiled.
        val profiler = profiler ?: return onError(IllegalStateException("risk profiling is not initialized"))
        // A missing token is passed on as null. Any status other than STATUS_OK reaches onError,
        // carrying that status.
        profiler.profile(CLIENT_ID, token?.tokenValue) { _, status, _ ->
            if (status == DeviceProfiler.STATUS_OK) onSuccess() else onError(IllegalStateException(status))
        }
    }

    private companion object {
        const val CLIENT_ID = "ixsafen-capture-sdk"
    }
}
