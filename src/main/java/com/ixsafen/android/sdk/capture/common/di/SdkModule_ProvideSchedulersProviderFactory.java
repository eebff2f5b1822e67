/*
 * Dagger factory that hands out the SchedulersProvider from the stored SdkModule. Every get
 * re-invokes the module's provider method.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvideSchedulersProviderFactory implements Factory<SchedulersProvider> {
  private final SdkModule module;

  public SdkModule_ProvideSchedulersProviderFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public SchedulersProvider get() {
    return provideSchedulersProvider(module);
  }

  public static SdkModule_ProvideSchedulersProviderFactory create(SdkModule module) {
    return new SdkModule_ProvideSchedulersProviderFactory(module);
  }

  public static SchedulersProvider provideSchedulersProvider(SdkModule instance) {
    // Wraps the module call in Dagger's non-null check, so a null SchedulersProvider throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulersProvider());
  }
}
