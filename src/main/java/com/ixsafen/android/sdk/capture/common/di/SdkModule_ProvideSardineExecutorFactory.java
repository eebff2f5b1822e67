/*
 * Dagger factory that obtains the SardineExecutorInterface binding from an SdkModule, supplying an
 * Android Context and an SDK Token. Each get resolves both providers, context first and then
 * token, and asks the module again. A null module result raises NullPointerException.
 */
package com.ixsafen.android.sdk.capture.common.di;

import android.content.Context;

import com.ixsafen.android.sdk.capture.network.SardineExecutorInterface;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.ixsafen.api.client.token.Token;
import javax.inject.Provider;

public final class SdkModule_ProvideSardineExecutorFactory implements Factory<SardineExecutorInterface> {
  private final SdkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Token> tokenProvider;

  public SdkModule_ProvideSardineExecutorFactory(SdkModule module,
      Provider<Context> contextProvider, Provider<Token> tokenProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public SardineExecutorInterface get() {
    return provideSardineExecutor(module, contextProvider.get(), tokenProvider.get());
  }

  public static SdkModule_ProvideSardineExecutorFactory create(SdkModule module,
      Provider<Context> contextProvider, Provider<Token> tokenProvider) {
    return new SdkModule_ProvideSardineExecutorFactory(module, contextProvider, tokenProvider);
  }

  /**
   * This static form lets callers with an already-resolved context and token bypass the providers.
   * The module is passed explicitly because its provider method is an instance method.
   */
  public static SardineExecutorInterface provideSardineExecutor(SdkModule instance, Context context,
      Token sdkToken) {
    return Preconditions.checkNotNullFromProvides(instance.provideSardineExecutor(context, sdkToken));
  }
}
