package com.ixsafen.android.sdk.capture.detector.mrz

class MRZDetector
