package com.ixsafen.android.sdk.workflow;

import android.content.Context;

/**
 * Creates a [IxsafenWorkflow] instance.
 */
public abstract class IxsafenWorkflowCreator {

    // Loads the IxsafenWorkflow companion when this class is initialized.
    static {
        // Reading Companion here forces IxsafenWorkflow to initialize before create() can be
        // called.
        IxsafenWorkflow.Companion companion = IxsafenWorkflow.Companion;
    }

    /**
     * Create a [IxsafenWorkflow] instance.
     * @param context the context used to create the workflow
     */
    public static IxsafenWorkflow create(Context context) {
        // Every call delegates to the companion, so a new workflow may be returned each time.
        return IxsafenWorkflow.Companion.create(context);
    }
}
