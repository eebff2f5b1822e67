package com.ixsafen.android.sdk.capture.analytics

class SegmentInteractor(private val analyticsApi: AnalyticsApi)
