package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen

import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider
import com.ixsafen.android.sdk.capture.native_detector.NativeDetector
import com.ixsafen.android.sdk.capture.ui.camera.util.DocumentAutoCaptureHelper

class CaptureFragmentPresenter(
    private val nativeDetector: NativeDetector,
    private val documentAutoCaptureHelper: DocumentAutoCaptureHelper,
    private val schedulersProvider: SchedulersProvider
)
