package com.ixsafen.android.sdk.capture.common.preferences;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new PreferencesManager on every get(); the context is read from the contextProvider at call
 * time, not at construction.
 */
public final class PreferencesManager_Factory implements Factory<PreferencesManager> {
    private final Provider<Context> contextProvider;

    public PreferencesManager_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PreferencesManager_Factory create(Provider<Context> contextProvider) {
        return new PreferencesManager_Factory(contextProvider);
    }

    /**
     * Static entry point so callers holding a Context can build the manager without a contextProvider.
     */
    public static PreferencesManager newInstance(Context context) {
        return new PreferencesManager(context);
    }

    @Override // dagger.internal.Factory
    public PreferencesManager get() {
        return newInstance(this.contextProvider.get());
    }
}
