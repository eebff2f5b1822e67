package com.ixsafen.android.sdk.capture.detector.face;

import com.ixsafen.android.sdk.ObjectFactory;

/**
 * Only one factory instance exists, held in InstanceHolder, yet each get() returns a fresh
 * FaceDetector.
 */
public final class FaceDetector_Factory implements ObjectFactory<FaceDetector> {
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
