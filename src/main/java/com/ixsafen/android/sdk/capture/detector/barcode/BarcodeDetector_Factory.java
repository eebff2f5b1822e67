/*
 * Supplies BarcodeDetector instances to Dagger. The detector takes no dependencies, so one shared
 * factory serves every caller, while get() builds a new detector on every call.
 */
package com.ixsafen.android.sdk.capture.detector.barcode;

import dagger.internal.Factory;

public final class BarcodeDetector_Factory implements Factory<BarcodeDetector> {
  public static BarcodeDetector_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BarcodeDetector newInstance() {
    return new BarcodeDetector();
  }

  @Override
  public BarcodeDetector get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    private static final BarcodeDetector_Factory INSTANCE = new BarcodeDetector_Factory();

    private InstanceHolder() {}
  }
}
