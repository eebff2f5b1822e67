package com.ixsafen.android.sdk.capture.ui.camera

class OverlayMetrics

class OverlayView {
    interface Listener {
        fun onOverlayMetrics(overlayMetrics: OverlayMetrics)
    }
}
