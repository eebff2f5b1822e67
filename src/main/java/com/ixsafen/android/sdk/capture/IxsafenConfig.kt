package com.ixsafen.android.sdk.capture

import android.content.Context
import com.ixsafen.android.sdk.capture.ui.options.FlowStep
import java.io.Serializable

class IxsafenConfig private constructor(
    val sdkToken: String,
    val flowSteps: Array<FlowStep>
) : Serializable {

    class Builder internal constructor() {
        private var sdkToken = ""
        /**
         * Defaults to FINAL alone. Starting a flow needs a DocumentCaptureStep in flowSteps;
         * otherwise first() throws NoSuchElementException.
         */
        private var flowSteps = arrayOf(FlowStep.FINAL)

        fun withSDKToken(token: String) = apply { sdkToken = token }

        fun withCustomFlow(steps: Array<FlowStep>) = apply { flowSteps = steps }

        fun build() = IxsafenConfig(sdkToken, flowSteps)
    }

    companion object {
        @JvmStatic
        fun builder(context: Context) = Builder()
    }
}
