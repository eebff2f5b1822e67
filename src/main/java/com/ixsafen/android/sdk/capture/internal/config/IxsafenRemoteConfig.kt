package com.ixsafen.android.sdk.capture.internal.config

class IxsafenRemoteConfig
