/*
 * Dagger factory for EnterpriseAnalytics, which needs no dependencies, so every get or newInstance
 * builds a new object, while create always returns one shared factory.
 */
package com.ixsafen.android.sdk.capture.analytics;

import dagger.internal.Factory;

public final class EnterpriseAnalytics_Factory implements Factory<EnterpriseAnalytics> {
  @Override
  public EnterpriseAnalytics get() {
    return newInstance();
  }

  public static EnterpriseAnalytics_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EnterpriseAnalytics newInstance() {
    return new EnterpriseAnalytics();
  }

  /**
   * The holder class puts off building the shared factory until create first reads INSTANCE.
   */
  public static final class InstanceHolder {
    private static final EnterpriseAnalytics_Factory INSTANCE = new EnterpriseAnalytics_Factory();

    private InstanceHolder() {}
  }
}
