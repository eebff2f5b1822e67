package com.ixsafen.android.sdk.capture.detector.barcode

class BarcodeDetector
