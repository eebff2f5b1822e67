package com.ixsafen.android.sdk.capture.common.preferences

import android.content.Context

class PreferencesManager(private val context: Context)
