/*
 * Implements WorkflowIntentLauncher.Factory by forwarding create(ActivityResultRegistry) to
 * WorkflowIntentLauncher_Factory.get, which combines the registry with its injected dependencies;
 * the static create wraps one adapter in an InstanceFactory so the Provider always returns it.
 */
package com.ixsafen.android.sdk.workflow.internal.utils;

import androidx.activity.result.ActivityResultRegistry;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class WorkflowIntentLauncherFactoryImpl implements WorkflowIntentLauncher.Factory {
    private final WorkflowIntentLauncher_Factory delegateFactory;

    public WorkflowIntentLauncherFactoryImpl(WorkflowIntentLauncher_Factory workflowIntentLauncher_Factory) {
        this.delegateFactory = workflowIntentLauncher_Factory;
    }

    public static Provider<WorkflowIntentLauncher.Factory> create(WorkflowIntentLauncher_Factory workflowIntentLauncher_Factory) {
        return InstanceFactory.create(new WorkflowIntentLauncherFactoryImpl(workflowIntentLauncher_Factory));
    }

    @Override // com.ixsafen.android.sdk.workflow.internal.utils.WorkflowIntentLauncher.Factory
    public WorkflowIntentLauncher create(ActivityResultRegistry activityResultRegistry) {
        // The registry comes from the caller at runtime, since it is not one of the delegate's
        // injected providers.
        return this.delegateFactory.get(activityResultRegistry);
    }
}
