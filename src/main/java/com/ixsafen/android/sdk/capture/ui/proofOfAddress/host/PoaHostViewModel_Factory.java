package com.ixsafen.android.sdk.capture.ui.proofOfAddress.host;

import dagger.internal.Factory;

/**
 * Stateless, so all callers share one factory, and get makes a fresh view model each time.
 */
public final class PoaHostViewModel_Factory implements Factory<PoaHostViewModel> {
  @Override
  public PoaHostViewModel get() {
    return newInstance();
  }

  public static PoaHostViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PoaHostViewModel newInstance() {
    return new PoaHostViewModel();
  }

  /**
   * Initialised lazily and thread-safely through JVM class loading on the first create call.
   */
  private static final class InstanceHolder {
    private static final PoaHostViewModel_Factory INSTANCE = new PoaHostViewModel_Factory();
  }
}
