package com.ixsafen.android.sdk.capture.common.di

import android.content.Context
import com.google.gson.Gson
import com.ixsafen.android.sdk.capture.config.EnterpriseConfig
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider
import com.ixsafen.android.sdk.capture.internal.validation.RetainableValidationsResult
import com.ixsafen.android.sdk.capture.network.SardineExecutor
import com.ixsafen.android.sdk.capture.network.SardineExecutorInterface
import com.ixsafen.api.client.token.Token

class SdkModule @JvmOverloads constructor(private val enterpriseConfig: EnterpriseConfig = EnterpriseConfig()) {
    /**
     * Each call returns a new instance. Sharing comes only from the DoubleCheck wrapper in
     * SdkComponent.
     */
    fun provideSchedulersProvider() = SchedulersProvider()

    fun provideEnterpriseConfig() = enterpriseConfig

    fun provideGson() = Gson()

    fun provideRetainableValidationsResult() = RetainableValidationsResult()

    fun provideSardineExecutor(context: Context, sdkToken: Token): SardineExecutorInterface =
        SardineExecutor().apply { initializeSardine(sdkToken, context) }
}
