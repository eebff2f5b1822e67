package com.ixsafen.android.sdk.capture.common.di

import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider

class SdkModule {
    fun provideSchedulersProvider() = SchedulersProvider()
}
