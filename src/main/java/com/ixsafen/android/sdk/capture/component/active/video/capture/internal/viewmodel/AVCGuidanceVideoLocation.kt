package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel

/** Where a guidance video is served from. */
data class AVCGuidanceVideoLocation(val url: String)
