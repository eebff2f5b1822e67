/*
 * Builds RectangleDetector for Dagger from a RectangleTransformer and a SchedulersProvider. The
 * factory keeps the two Providers rather than resolved values, so nothing is looked up until get()
 * runs. newInstance() is the direct constructor path when both dependencies are already in hand.
 */
package com.ixsafen.android.sdk.capture.detector.rectangle;

import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RectangleDetector_Factory implements Factory<RectangleDetector> {
  private final Provider<RectangleTransformer> transformerProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public RectangleDetector_Factory(Provider<RectangleTransformer> transformerProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.transformerProvider = transformerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static RectangleDetector_Factory create(
      Provider<RectangleTransformer> transformerProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new RectangleDetector_Factory(transformerProvider, schedulersProvider);
  }

  public static RectangleDetector newInstance(RectangleTransformer transformer,
      SchedulersProvider schedulersProvider) {
    return new RectangleDetector(transformer, schedulersProvider);
  }

  @Override
  public RectangleDetector get() {
    // Both providers are queried on each call, transformer first, so whether the dependencies are
    // shared is decided by the providers passed to create().
    return newInstance(transformerProvider.get(), schedulersProvider.get());
  }
}
