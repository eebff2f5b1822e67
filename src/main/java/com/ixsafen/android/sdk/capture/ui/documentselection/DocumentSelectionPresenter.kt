package com.ixsafen.android.sdk.capture.ui.documentselection

import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.trackers.ScreenTracker

class DocumentSelectionPresenter(private val screenTracker: ScreenTracker)
