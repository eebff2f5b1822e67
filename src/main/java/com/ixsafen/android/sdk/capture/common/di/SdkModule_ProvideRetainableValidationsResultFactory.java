/*
 * Dagger factory for RetainableValidationsResult. It has no provider dependencies and only
 * forwards each get to the stored SdkModule's method. That method's behaviour therefore decides
 * whether state is shared between callers.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.capture.internal.validation.RetainableValidationsResult;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvideRetainableValidationsResultFactory implements Factory<RetainableValidationsResult> {
  private final SdkModule module;

  public SdkModule_ProvideRetainableValidationsResultFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public RetainableValidationsResult get() {
    return provideRetainableValidationsResult(module);
  }

  public static SdkModule_ProvideRetainableValidationsResultFactory create(SdkModule module) {
    return new SdkModule_ProvideRetainableValidationsResultFactory(module);
  }

  public static RetainableValidationsResult provideRetainableValidationsResult(SdkModule instance) {
    // The non-null check runs on every call, so a module returning null fails at injection time
    // instead of later at use.
    return Preconditions.checkNotNullFromProvides(instance.provideRetainableValidationsResult());
  }
}
