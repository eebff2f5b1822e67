package com.ixsafen.android.sdk.capture.analytics

class IdentityInteractor
