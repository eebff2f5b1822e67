/*
 * Dagger members injector that sets a CaptureFragment's presenter field from a
 * CaptureFragmentPresenter provider, asking the provider once per injectMembers call; the static
 * injectPresenter does the field write and can be used alone.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CaptureFragment_MembersInjector implements MembersInjector<CaptureFragment> {
  private final Provider<CaptureFragmentPresenter> presenterProvider;

  public CaptureFragment_MembersInjector(Provider<CaptureFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CaptureFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<CaptureFragment> create(
      Provider<CaptureFragmentPresenter> presenterProvider) {
    return new CaptureFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(CaptureFragment instance,
      CaptureFragmentPresenter presenter) {
    // Overwrites any presenter already set on the fragment.
    instance.presenter = presenter;
  }
}
