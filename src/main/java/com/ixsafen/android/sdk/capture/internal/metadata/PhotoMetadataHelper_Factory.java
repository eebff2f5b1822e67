/*
 * Supplies PhotoMetadataHelper to Dagger, wiring in an IdentityInteractor and the
 * IxsafenRemoteConfig. The factory stores the two Providers given to create() and resolves them
 * only inside get(), identity interactor first. It then passes the results to newInstance(), which
 * is also the entry point when both objects are already available.
 */
package com.ixsafen.android.sdk.capture.internal.metadata;

import com.ixsafen.android.sdk.capture.analytics.IdentityInteractor;
import com.ixsafen.android.sdk.capture.internal.config.IxsafenRemoteConfig;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PhotoMetadataHelper_Factory implements Factory<PhotoMetadataHelper> {
  private final Provider<IdentityInteractor> identityInteractorProvider;

  private final Provider<IxsafenRemoteConfig> ixsafenRemoteConfigProvider;

  public PhotoMetadataHelper_Factory(Provider<IdentityInteractor> identityInteractorProvider,
      Provider<IxsafenRemoteConfig> ixsafenRemoteConfigProvider) {
    this.identityInteractorProvider = identityInteractorProvider;
    this.ixsafenRemoteConfigProvider = ixsafenRemoteConfigProvider;
  }

  public static PhotoMetadataHelper_Factory create(
      Provider<IdentityInteractor> identityInteractorProvider,
      Provider<IxsafenRemoteConfig> ixsafenRemoteConfigProvider) {
    return new PhotoMetadataHelper_Factory(identityInteractorProvider, ixsafenRemoteConfigProvider);
  }

  public static PhotoMetadataHelper newInstance(IdentityInteractor identityInteractor,
      IxsafenRemoteConfig ixsafenRemoteConfig) {
    return new PhotoMetadataHelper(identityInteractor, ixsafenRemoteConfig);
  }

  @Override
  public PhotoMetadataHelper get() {
    // Each call constructs a separate helper and this factory caches none, so any reuse has to
    // come from the scope of whatever Provider wraps it.
    return newInstance(identityInteractorProvider.get(), ixsafenRemoteConfigProvider.get());
  }
}
