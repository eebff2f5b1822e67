package com.ixsafen.android.sdk.capture.common

import android.content.Context
import com.ixsafen.android.sdk.capture.IxsafenConfig
import com.ixsafen.android.sdk.capture.common.di.SdkComponent

/**
 * Holds the SDK component of the flow the client last started.
 */
class SdkController private constructor() {
    /**
     * Null until init runs; getSdkComponent() throws NullPointerException before then. Each init
     * replaces the component of the previous flow.
     */
    private var sdkComponent: SdkComponent? = null

    fun init(context: Context, config: IxsafenConfig) {
        sdkComponent = SdkComponent(context, config)
    }

    fun getSdkComponent(): SdkComponent = sdkComponent!!

    companion object {
        @JvmStatic
        val instance = SdkController()
    }
}
