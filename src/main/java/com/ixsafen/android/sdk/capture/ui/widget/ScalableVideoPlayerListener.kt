package com.ixsafen.android.sdk.capture.ui.widget

interface ScalableVideoPlayerListener {
    fun onVideoStarted()
    fun onVideoPaused()
    fun onVideoFinished()
    fun onVideoError()
}
