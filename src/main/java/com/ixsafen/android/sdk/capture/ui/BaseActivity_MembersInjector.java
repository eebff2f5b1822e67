package com.ixsafen.android.sdk.capture.ui;

import com.ixsafen.android.sdk.capture.config.ConfigurationInteractor;

/**
 * Sets the injectable field BaseActivity declares; subclass injectors call it first.
 */
public final class BaseActivity_MembersInjector {
  private BaseActivity_MembersInjector() {
  }

  public static void injectConfigurationInteractor(BaseActivity instance,
      ConfigurationInteractor configurationInteractor) {
    // Writes the field directly, so it must stay non-private in BaseActivity.
    instance.configurationInteractor = configurationInteractor;
  }
}
