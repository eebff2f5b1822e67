/*
 * Dagger factory for SegmentAnalytics. It keeps a Provider of the Segment Analytics client, and
 * each get resolves that provider and wraps the result in a new SegmentAnalytics. Unlike a
 * dependency-free factory, create returns a new factory on every call, because each one holds its
 * own provider.
 */
package com.ixsafen.android.sdk.capture.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.segment.analytics.Analytics;

public final class SegmentAnalytics_Factory implements Factory<SegmentAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  public SegmentAnalytics_Factory(
      Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SegmentAnalytics get() {
    return newInstance(analyticsProvider.get());
  }

  public static SegmentAnalytics_Factory create(
      Provider<Analytics> analyticsProvider) {
    return new SegmentAnalytics_Factory(analyticsProvider);
  }

  public static SegmentAnalytics newInstance(Analytics analytics) {
    return new SegmentAnalytics(analytics);
  }
}
