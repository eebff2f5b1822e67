package com.ixsafen.android.sdk.capture.internal.navigation

class Navigator
