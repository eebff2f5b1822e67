package com.ixsafen.android.sdk.capture.utils

class UuidProvider
