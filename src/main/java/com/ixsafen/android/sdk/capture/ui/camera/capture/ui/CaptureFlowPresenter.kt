package com.ixsafen.android.sdk.capture.ui.camera.capture.ui

import android.content.Intent
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider
import com.ixsafen.android.sdk.capture.ui.camera.OverlayMetrics
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.BaseFlow
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.CameraRequirements
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.FlowFinder
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessInteractor
import com.ixsafen.android.sdk.capture.ui.camera.view.CameraSourcePreview
import com.ixsafen.android.sdk.capture.utils.ImageUtils
import java.io.File

/**
 * Runs the flow the finder picks for the launching intent and passes the camera's results to it.
 */
class CaptureFlowPresenter(
    private val livenessInteractor: LivenessInteractor,
    private val imageUtils: ImageUtils,
    private val schedulersProvider: SchedulersProvider
) {
    /**
     * setUp must run before start or any call that reads these fields, or the read throws.
     */
    private lateinit var captureFlow: CaptureFlow
    private lateinit var flowFinder: FlowFinder
    private lateinit var cameraSourcePreview: CameraSourcePreview
    /**
     * Null until setMeasuredFrameRectangles is called.
     */
    private var overlayMetrics: OverlayMetrics? = null

    var currentFlow: BaseFlow? = null
        private set

    /**
     * Null until updateCameraRequirement is called.
     */
    var cameraRequirement: CameraRequirements? = null
        private set

    /**
     * Gives a new name on every read, e.g. IXSAFEN_DL_VID_1234.mp4 at 1234 ms. Keep the value
     * instead of reading it twice.
     */
    val outputFilePath: String
        get() = File(captureFlow.capturedFilesDir, "IXSAFEN_DL_VID_${System.currentTimeMillis()}.mp4").path

    fun setUp(captureFlow: CaptureFlow, flowFinder: FlowFinder, cameraSourcePreview: CameraSourcePreview) {
        this.captureFlow = captureFlow
        this.flowFinder = flowFinder
        this.cameraSourcePreview = cameraSourcePreview
    }

    fun start(intent: Intent) {
        // Each start replaces the current flow with a new one built from the intent.
        currentFlow = flowFinder.findFlow(intent)
        currentFlow?.start()
    }

    fun stop() {
        // The flow is stopped before the camera.
        currentFlow?.stop()
        stopCamera()
    }

    fun stopCamera() = cameraSourcePreview.stop()

    fun onPermissionsGranted() {
        currentFlow?.onPermissionsGranted()
    }

    fun updateCameraRequirement(cameraRequirements: CameraRequirements) {
        cameraRequirement = cameraRequirements
    }

    fun setMeasuredFrameRectangles(overlayMetrics: OverlayMetrics) {
        this.overlayMetrics = overlayMetrics
    }

    fun onPictureCaptured(imageData: ByteArray, width: Int, height: Int) {
        currentFlow?.onPictureCaptured(imageData, width, height)
    }

    fun startVideoRecording() = Unit

    /**
     * shouldNotify is passed on to the preview unchanged.
     */
    fun stopVideoRecording(shouldNotify: Boolean) = cameraSourcePreview.stopVideo(shouldNotify)

    fun onVideoCaptured(showCaptureConfirmationDialog: Boolean, filePath: String) {
        currentFlow?.onVideoCaptured(showCaptureConfirmationDialog, filePath)
    }

    fun cleanUpCaptureSession(vararg filePrefix: String) =
        livenessInteractor.deleteCaptures(captureFlow.capturedFilesDir, *filePrefix)
}
