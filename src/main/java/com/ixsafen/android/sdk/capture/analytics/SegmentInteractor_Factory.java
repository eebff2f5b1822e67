/*
 * Dagger factory for SegmentInteractor. Each get first resolves the AnalyticsApi provider, so the
 * new interactor wraps whichever implementation that binding returns at that moment. newInstance
 * lets callers pass an AnalyticsApi they already hold.
 */
package com.ixsafen.android.sdk.capture.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SegmentInteractor_Factory implements Factory<SegmentInteractor> {
  private final Provider<AnalyticsApi> analyticsApiProvider;

  public SegmentInteractor_Factory(Provider<AnalyticsApi> analyticsApiProvider) {
    this.analyticsApiProvider = analyticsApiProvider;
  }

  @Override
  public SegmentInteractor get() {
    return newInstance(analyticsApiProvider.get());
  }

  public static SegmentInteractor_Factory create(Provider<AnalyticsApi> analyticsApiProvider) {
    return new SegmentInteractor_Factory(analyticsApiProvider);
  }

  public static SegmentInteractor newInstance(AnalyticsApi analyticsApi) {
    return new SegmentInteractor(analyticsApi);
  }
}
