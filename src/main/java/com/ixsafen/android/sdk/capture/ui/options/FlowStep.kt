package com.ixsafen.android.sdk.capture.ui.options

import java.io.Serializable

/**
 * One step of a custom flow; FINAL closes the flow.
 */
open class FlowStep : Serializable {
    /**
     * FINAL is one shared instance, and FlowStep keeps identity equality, so comparisons with it
     * go by reference.
     */
    companion object {
        @JvmField
        val FINAL = FlowStep()
    }
}
