package com.ixsafen.android.sdk.workflow.internal.utils

import android.content.Context
import androidx.activity.result.ActivityResultRegistry
import com.ixsafen.android.sdk.capture.IxsafenConfig
import com.ixsafen.android.sdk.capture.internal.navigation.Navigator

class WorkflowIntentLauncher(
    private val context: Context,
    private val ixsafenConfig: IxsafenConfig,
    private val navigator: Navigator,
    private val activityResultRegistry: ActivityResultRegistry
) {
    /**
     * Only the registry is passed per creation. The other constructor values come from the factory
     * itself.
     */
    interface Factory {
        fun create(activityResultRegistry: ActivityResultRegistry): WorkflowIntentLauncher
    }
}
