package com.ixsafen.android.sdk.capture.ui.camera.util

class DocumentAutoCaptureHelper
