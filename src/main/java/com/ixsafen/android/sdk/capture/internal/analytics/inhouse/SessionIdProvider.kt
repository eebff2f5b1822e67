package com.ixsafen.android.sdk.capture.internal.analytics.inhouse

import com.ixsafen.android.sdk.capture.common.preferences.PreferencesManager
import com.ixsafen.android.sdk.capture.utils.TimeProvider
import com.ixsafen.android.sdk.capture.utils.UuidProvider

class SessionIdProvider(
    private val uuidProvider: UuidProvider,
    private val timeProvider: TimeProvider,
    private val preferencesManager: PreferencesManager
)
