package com.ixsafen.android.sdk.capture.ui.proofOfAddress.verifyAddress;

import dagger.internal.Factory;

/**
 * Nothing is injected, so one shared factory serves all, and each get returns a new view model.
 */
public final class PoaVerifyAddressViewModel_Factory implements Factory<PoaVerifyAddressViewModel> {
  @Override
  public PoaVerifyAddressViewModel get() {
    return newInstance();
  }

  public static PoaVerifyAddressViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PoaVerifyAddressViewModel newInstance() {
    return new PoaVerifyAddressViewModel();
  }

  /**
   * The holder defers creating the instance until create is first called, relying on the JVM's
   * class-initialisation locking.
   */
  private static final class InstanceHolder {
    private static final PoaVerifyAddressViewModel_Factory INSTANCE = new PoaVerifyAddressViewModel_Factory();
  }
}
