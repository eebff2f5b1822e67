package com.ixsafen.android.sdk.capture.detector.rectangle

import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider

class RectangleDetector(
    private val rectangleTransformer: RectangleTransformer,
    private val schedulersProvider: SchedulersProvider
)
