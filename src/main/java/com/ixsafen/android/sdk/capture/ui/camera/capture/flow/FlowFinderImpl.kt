package com.ixsafen.android.sdk.capture.ui.camera.capture.flow

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.flow.CaptureStepDataBundle
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.CaptureFlow
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.ThemeStyle
import com.ixsafen.android.sdk.capture.ui.camera.document.liveness.DocumentLivenessResponse
import com.ixsafen.android.sdk.capture.ui.camera.document.liveness.DocumentLivenessService
import com.ixsafen.android.sdk.capture.ui.camera.document.liveness.FileUploadListener
import com.ixsafen.android.sdk.capture.ui.camera.util.IntentHelper
import com.ixsafen.android.sdk.capture.upload.ErrorType
import java.util.UUID

internal class FlowFinderImpl(
    private val captureFlow: CaptureFlow,
    private val livenessService: DocumentLivenessService,
    private val onFinish: (Int, Intent) -> Unit
) : FlowFinder {
    /**
     * Every intent gets a document liveness flow, built with the step bundle the intent carries.
     */
    override fun findFlow(intent: Intent): BaseFlow =
        DocumentLivenessFlow(captureFlow, livenessService, IntentHelper.getCaptureStepDataBundle(intent), onFinish)
}

/**
 * Takes the document's front and back as soon as the camera gives frames, uploads them and
 * finishes with the uploaded media ids.
 */
internal class DocumentLivenessFlow(
    private val captureFlow: CaptureFlow,
    private val livenessService: DocumentLivenessService,
    private val bundle: CaptureStepDataBundle,
    private val onFinish: (Int, Intent) -> Unit
) : BaseFlow(), FileUploadListener {
    /**
     * Ties both sides' files of this run together by name, and is passed on to the upload.
     */
    private val sessionId = UUID.randomUUID().toString()
    /**
     * 0 is the front and 1 the back. It indexes PREFIXES and TITLES.
     */
    private var side = 0

    override fun start() {
        captureFlow.setTheme(ThemeStyle.DARK)
        // Capturing begins only in onPermissionsGranted, once the camera permission is given.
        captureFlow.requestForPermissions(listOf(Manifest.permission.CAMERA))
    }

    override fun onPermissionsGranted() = captureSide(0)

    private fun captureSide(side: Int) {
        this.side = side
        captureFlow.setToolbarConfig(ToolbarConfig(TITLES[side]))
        captureFlow.captureImage()
    }

    override fun onPictureCaptured(imageData: ByteArray, width: Int, height: Int) {
        // For example, the back is saved as IXSAFEN_DL_IMG_2_<sessionId>.jpg, replacing an earlier
        // shot of the same side.
        java.io.File(captureFlow.capturedFilesDir, "${PREFIXES[side]}$sessionId.jpg").writeBytes(imageData)
        if (side == 0) {
            captureSide(1)
        } else {
            // The listener is set before the upload starts, since the upload's outcome is reported
            // to it.
            captureFlow.showLoadingProgress()
            livenessService.fileUploadListener = this
            livenessService.uploadDocLivenessFiles(captureFlow.capturedFilesDir, sessionId, bundle.documentType)
        }
    }

    /**
     * This flow takes only pictures, so a video result is ignored.
     */
    override fun onVideoCaptured(showCaptureConfirmationDialog: Boolean, filePath: String) = Unit

    override fun onBackPressed() {
        // Back on the back side deletes that side's photo and returns to the front. Back on the
        // front cancels the flow.
        if (side == 1) {
            captureFlow.cleanUpCaptureSession(PREFIXES[1])
            captureSide(0)
        } else {
            captureFlow.finishActivityWithResult(Activity.RESULT_CANCELED, Intent())
        }
    }

    override fun stop() = livenessService.stop()

    override fun onFilesNotFound() = captureFlow.showFilesNotFoundErrorDialog()

    override fun onFileUploadFailed(errorType: ErrorType) {
        captureFlow.hideLoadingProgress()
        captureFlow.showFileUploadErrorDialog(errorType)
    }

    override fun onFilesUploaded(response: DocumentLivenessResponse) {
        captureFlow.hideLoadingProgress()
        // Both sides' photos are deleted once the upload has succeeded.
        captureFlow.cleanUpCaptureSession(*PREFIXES)
        val data = IntentHelper.putDocumentLivenessResponse(Intent(), response)
        // The result carries the upload response and the bundle the flow started with.
        onFinish(Activity.RESULT_OK, IntentHelper.putCaptureStepDataBundle(data, bundle))
    }

    private companion object {
        /**
         * Both arrays follow side order: index 0 is the front and 1 the back.
         */
        val PREFIXES = arrayOf("IXSAFEN_DL_IMG_1_", "IXSAFEN_DL_IMG_2_")
        val TITLES = intArrayOf(R.string.ixsafen_doc_capture_front_title, R.string.ixsafen_doc_capture_back_title)
    }
}
