package com.ixsafen.android.sdk.capture.native_detector

class NativeDetector
