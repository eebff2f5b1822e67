package com.ixsafen.android.sdk.capture.detector.rectangle

class RectangleTransformer
