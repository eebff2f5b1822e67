package com.ixsafen.android.sdk.capture.internal.metadata

import com.ixsafen.android.sdk.capture.analytics.IdentityInteractor
import com.ixsafen.android.sdk.capture.internal.config.IxsafenRemoteConfig

class PhotoMetadataHelper(
    private val identityInteractor: IdentityInteractor,
    private val remoteConfig: IxsafenRemoteConfig
)
