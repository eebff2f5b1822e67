/*
 * Dagger factory for FaceDetector, which has no dependencies: create() returns one shared factory
 * held in InstanceHolder, and each get() call constructs a fresh FaceDetector through
 * newInstance().
 */
package com.ixsafen.android.sdk.capture.detector.face;

import dagger.internal.Factory;

public final class FaceDetector_Factory implements Factory<FaceDetector> {
  public static FaceDetector_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FaceDetector newInstance() {
    return new FaceDetector();
  }

  @Override
  public FaceDetector get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    private static final FaceDetector_Factory INSTANCE = new FaceDetector_Factory();

    private InstanceHolder() {}
  }
}
