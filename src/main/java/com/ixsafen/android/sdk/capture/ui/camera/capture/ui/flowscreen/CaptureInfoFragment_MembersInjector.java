/*
 * Dagger members injector that sets a CaptureInfoFragment's presenter field from a
 * CaptureInfoPresenter provider, asking the provider once per injectMembers call; the static
 * injectPresenter does the field write and can be used alone.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CaptureInfoFragment_MembersInjector implements MembersInjector<CaptureInfoFragment> {
  private final Provider<CaptureInfoPresenter> presenterProvider;

  public CaptureInfoFragment_MembersInjector(Provider<CaptureInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CaptureInfoFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<CaptureInfoFragment> create(
      Provider<CaptureInfoPresenter> presenterProvider) {
    return new CaptureInfoFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(CaptureInfoFragment instance,
      CaptureInfoPresenter presenter) {
    // Overwrites any presenter already set on the fragment.
    instance.presenter = presenter;
  }
}
