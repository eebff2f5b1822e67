package com.ixsafen.android.sdk.capture.detector.face

class FaceDetector
