/*
 * Dagger factory that obtains EnterpriseConfig from the SdkModule instance it was created with.
 * Each get calls the module method again. Whether the same config object comes back each time
 * depends entirely on SdkModule.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.capture.config.EnterpriseConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvideEnterpriseConfigFactory implements Factory<EnterpriseConfig> {
  private final SdkModule module;

  public SdkModule_ProvideEnterpriseConfigFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public EnterpriseConfig get() {
    return provideEnterpriseConfig(module);
  }

  public static SdkModule_ProvideEnterpriseConfigFactory create(SdkModule module) {
    return new SdkModule_ProvideEnterpriseConfigFactory(module);
  }

  public static EnterpriseConfig provideEnterpriseConfig(SdkModule instance) {
    // A null result from the module becomes a NullPointerException here rather than a null
    // binding.
    return Preconditions.checkNotNullFromProvides(instance.provideEnterpriseConfig());
  }
}
