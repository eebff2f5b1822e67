/*
 * Builds WorkflowIntentLauncher objects from three injected dependencies plus an
 * ActivityResultRegistry given per call. It implements no interface, and its get takes the
 * registry as an argument: get reads the Context, IxsafenConfig and Navigator providers and passes
 * them with the registry to newInstance, which calls the constructor.
 */
package com.ixsafen.android.sdk.workflow.internal.utils;

import android.content.Context;

import androidx.activity.result.ActivityResultRegistry;

import com.ixsafen.android.sdk.capture.IxsafenConfig;
import com.ixsafen.android.sdk.capture.internal.navigation.Navigator;
import javax.inject.Provider;

public final class WorkflowIntentLauncher_Factory {
    private final Provider<Context> contextProvider;
    private final Provider<IxsafenConfig> currentConfigProvider;
    private final Provider<Navigator> navigatorProvider;

    public WorkflowIntentLauncher_Factory(Provider<Context> contextProvider, Provider<IxsafenConfig> currentConfigProvider, Provider<Navigator> navigatorProvider) {
        this.contextProvider = contextProvider;
        this.currentConfigProvider = currentConfigProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Argument order must match the WorkflowIntentLauncher constructor: context, config,
     * navigator, then registry.
     */
    public static WorkflowIntentLauncher newInstance(Context context, IxsafenConfig ixsafenConfig, Navigator navigator, ActivityResultRegistry activityResultRegistry) {
        return new WorkflowIntentLauncher(context, ixsafenConfig, navigator, activityResultRegistry);
    }

    public static WorkflowIntentLauncher_Factory create(Provider<Context> contextProvider, Provider<IxsafenConfig> currentConfigProvider, Provider<Navigator> navigatorProvider) {
        return new WorkflowIntentLauncher_Factory(contextProvider, currentConfigProvider, navigatorProvider);
    }

    public WorkflowIntentLauncher get(ActivityResultRegistry activityResultRegistry) {
        // Providers are read at each call, so a launcher made later receives whatever config the
        // currentConfigProvider supplies at that time.
        return newInstance(this.contextProvider.get(), this.currentConfigProvider.get(), this.navigatorProvider.get(), activityResultRegistry);
    }
}
