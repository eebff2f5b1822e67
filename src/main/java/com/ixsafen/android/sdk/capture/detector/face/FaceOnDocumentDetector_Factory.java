/*
 * Hands Dagger FaceOnDocumentDetector objects that take no injected inputs; create() always
 * returns the same factory, and get() builds a new detector per call.
 */
package com.ixsafen.android.sdk.capture.detector.face;

import dagger.internal.Factory;

public final class FaceOnDocumentDetector_Factory implements Factory<FaceOnDocumentDetector> {
  public static FaceOnDocumentDetector_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FaceOnDocumentDetector newInstance() {
    return new FaceOnDocumentDetector();
  }

  @Override
  public FaceOnDocumentDetector get() {
    return newInstance();
  }

  /**
   * The JVM initializes this holder class once, on first access from create(), so INSTANCE is
   * built lazily.
   */
  public static final class InstanceHolder {
    private static final FaceOnDocumentDetector_Factory INSTANCE = new FaceOnDocumentDetector_Factory();

    private InstanceHolder() {}
  }
}
