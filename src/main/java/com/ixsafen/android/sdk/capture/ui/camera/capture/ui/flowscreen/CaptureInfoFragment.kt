package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen

class CaptureInfoFragment : FlowFragment() {
    lateinit var presenter: CaptureInfoPresenter
}
