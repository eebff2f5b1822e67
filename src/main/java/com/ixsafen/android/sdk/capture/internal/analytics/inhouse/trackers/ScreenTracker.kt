package com.ixsafen.android.sdk.capture.internal.analytics.inhouse.trackers

class ScreenTracker
