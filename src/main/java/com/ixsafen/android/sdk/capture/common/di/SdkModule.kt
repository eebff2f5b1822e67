package com.ixsafen.android.sdk.capture.common.di

import com.google.gson.Gson
import com.ixsafen.android.sdk.capture.config.EnterpriseConfig
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider
import com.ixsafen.android.sdk.capture.internal.validation.RetainableValidationsResult

class SdkModule @JvmOverloads constructor(private val enterpriseConfig: EnterpriseConfig = EnterpriseConfig()) {
    fun provideSchedulersProvider() = SchedulersProvider()

    fun provideEnterpriseConfig() = enterpriseConfig

    fun provideGson() = Gson()

    fun provideRetainableValidationsResult() = RetainableValidationsResult()
}
