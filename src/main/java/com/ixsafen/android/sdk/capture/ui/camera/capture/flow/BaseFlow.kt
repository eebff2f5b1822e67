package com.ixsafen.android.sdk.capture.ui.camera.capture.flow

import com.ixsafen.android.sdk.capture.document.DocumentConfigurationManager

/**
 * A capture flow the screen runs: it asks the screen for what it needs and takes the captures.
 */
abstract class BaseFlow {
    /**
     * JvmField exposes this to Java as a plain field. It stays null until assigned.
     */
    @JvmField
    var documentConfigurationManager: DocumentConfigurationManager? = null

    abstract fun start()

    abstract fun onPermissionsGranted()

    abstract fun onPictureCaptured(imageData: ByteArray, width: Int, height: Int)

    abstract fun onVideoCaptured(showCaptureConfirmationDialog: Boolean, filePath: String)

    abstract fun onBackPressed()

    abstract fun stop()
}
