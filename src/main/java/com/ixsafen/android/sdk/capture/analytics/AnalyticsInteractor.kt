package com.ixsafen.android.sdk.capture.analytics

class AnalyticsInteractor
