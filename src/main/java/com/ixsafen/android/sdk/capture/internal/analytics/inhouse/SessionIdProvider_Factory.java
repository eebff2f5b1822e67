/*
 * Assembles a SessionIdProvider for Dagger from a UuidProvider, a TimeProvider and a
 * PreferencesManager. create() and the constructor only store the Providers, and resolution is
 * deferred to get(). get() pulls one value from each and passes them, in that order, to
 * newInstance(). Callers that already hold concrete objects can call newInstance() directly and
 * skip the Provider layer.
 */
package com.ixsafen.android.sdk.capture.internal.analytics.inhouse;

import com.ixsafen.android.sdk.capture.common.preferences.PreferencesManager;
import com.ixsafen.android.sdk.capture.utils.TimeProvider;
import com.ixsafen.android.sdk.capture.utils.UuidProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionIdProvider_Factory implements Factory<SessionIdProvider> {
  private final Provider<UuidProvider> uuidProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public SessionIdProvider_Factory(Provider<UuidProvider> uuidProvider,
      Provider<TimeProvider> timeProvider, Provider<PreferencesManager> preferencesManagerProvider) {
    this.uuidProvider = uuidProvider;
    this.timeProvider = timeProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static SessionIdProvider_Factory create(Provider<UuidProvider> uuidProvider,
      Provider<TimeProvider> timeProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new SessionIdProvider_Factory(uuidProvider, timeProvider, preferencesManagerProvider);
  }

  public static SessionIdProvider newInstance(UuidProvider uuidProvider, TimeProvider timeProvider,
      PreferencesManager preferencesManager) {
    return new SessionIdProvider(uuidProvider, timeProvider, preferencesManager);
  }

  @Override
  public SessionIdProvider get() {
    // A new SessionIdProvider is built on every call; whether the three arguments are shared
    // instances depends on how their Providers were bound.
    return newInstance(uuidProvider.get(), timeProvider.get(), preferencesManagerProvider.get());
  }
}
