/*
 * Dagger factory for MRZDetector, which needs no constructor arguments; one factory object is
 * shared through InstanceHolder, and every get() returns a newly constructed detector.
 */
package com.ixsafen.android.sdk.capture.detector.mrz;

import dagger.internal.Factory;

public final class MRZDetector_Factory implements Factory<MRZDetector> {
  public static MRZDetector_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MRZDetector newInstance() {
    return new MRZDetector();
  }

  @Override
  public MRZDetector get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    private static final MRZDetector_Factory INSTANCE = new MRZDetector_Factory();

    private InstanceHolder() {}
  }
}
