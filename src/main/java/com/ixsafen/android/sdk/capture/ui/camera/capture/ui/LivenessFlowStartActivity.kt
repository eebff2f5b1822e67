/*
 * Hosts a camera capture flow, with a presenter driving it and this activity doing the on-screen
 * and camera work. onCreate injects the liveness service, presenter and permissions manager,
 * builds a FlowFinderImpl and passes it to the presenter with the camera preview, then starts the
 * presenter with the launch intent. The presenter then calls back through CaptureFlow to swap
 * overlay fragments, request permissions, set camera requirements, theme and toolbar, and trigger
 * capture. Picture and video results come back through MediaCaptureCallback and are forwarded to
 * the presenter. Exits go through finishWithResult with codes 444, 445, 446 or RESULT_CANCELED.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import com.ixsafen.android.sdk.capture.IxsafenConfig
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.common.SdkController
import com.ixsafen.android.sdk.capture.common.permissions.RuntimePermissionsManager
import com.ixsafen.android.sdk.capture.flow.CaptureStepDataBundle
import com.ixsafen.android.sdk.capture.ui.BaseActivity
import com.ixsafen.android.sdk.capture.ui.ErrorDialogFeature
import com.ixsafen.android.sdk.capture.ui.camera.MediaCaptureCallback
import com.ixsafen.android.sdk.capture.ui.camera.OverlayMetrics
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.CameraRequirements
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.FlowFinderImpl
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.ToolbarConfig
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.FlowFragment
import com.ixsafen.android.sdk.capture.ui.camera.document.liveness.DocumentLivenessService
import com.ixsafen.android.sdk.capture.ui.camera.util.IntentHelper
import com.ixsafen.android.sdk.capture.ui.camera.view.CameraSource
import com.ixsafen.android.sdk.capture.ui.camera.view.CameraSourcePreview
import com.ixsafen.android.sdk.capture.upload.ErrorType
import com.ixsafen.android.sdk.capture.utils.runOnMeasured
import com.ixsafen.android.sdk.capture.utils.toVisible
import com.ixsafen.android.sdk.capture.utils.listeners.ActivityTitleSetterFragmentLifecycleCallbacks
import java.io.File
import javax.inject.Inject

class LivenessFlowStartActivity : BaseActivity(), CaptureFlow, MediaCaptureCallback {

    /**
     * The lateinit fields are filled by the inject call in onCreate. Reading any of them before
     * that throws UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var livenessService: DocumentLivenessService

    @Inject
    internal lateinit var presenter: CaptureFlowPresenter

    @Inject
    internal lateinit var runtimePermissionsManager: RuntimePermissionsManager

    /**
     * These getters call findViewById on every access. The !! throws if the id is missing, so they
     * only work after setContentView.
     */
    private val cameraPreview: CameraSourcePreview get() = findViewById<CameraSourcePreview>(R.id.cameraPreview)!!
    private val toolbar: Toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
    private val content: View get() = findViewById<View>(R.id.content)!!

    /**
     * Created and attached on first use. onDestroy calls release, which creates the feature if no
     * dialog was ever shown.
     */
    private val errorDialogFeature by lazy { ErrorDialogFeature().also { it.attach(this) } }

    /**
     * Read from the intent on every access, and only present if the intent was built by
     * createDocumentIntent.
     */
    override val ixsafenConfig: IxsafenConfig
        get() = IntentHelper.getIxsafenConfig(intent)

    override fun getCapturedFilesDir(): File = filesDir

    override fun getActivityLifecycle(): Lifecycle = lifecycle

    /**
     * The pair is width first, then height.
     */
    override fun getCameraViewMetrics(): Pair<Int, Int> {
        return cameraPreview.previewWidth to cameraPreview.previewHeight
    }

    // region CaptureFlow
    override fun showScreen(
        fragment: FlowFragment,
        tag: String,
        enterAnimation: Int?,
        exitAnimation: Int?,
    ) {
        // The replaced fragment is not added to the back stack. Back navigation is routed to the
        // presenter's current flow instead of the fragment manager.
        supportFragmentManager.beginTransaction().apply {
            // Custom animations are applied only when both ids are given. A single id on its own
            // is ignored.
            if (enterAnimation != null && exitAnimation != null) {
                setCustomAnimations(enterAnimation, exitAnimation)
            }
            replace(R.id.overlayContainer, fragment, tag).disallowAddToBackStack()
        }.setupFragmentForAccessibility().commit()
    }

    /**
     * Looks up the tag that was passed to showScreen.
     */
    override fun findScreenByTag(tag: String): Fragment? = supportFragmentManager.findFragmentByTag(tag)

    /**
     * The result arrives later through onPictureCaptured, or through onErrorTakingPicture, which
     * ignores it.
     */
    override fun captureImage() {
        cameraPreview
            .takePicture(null, this, true)
    }

    override fun startVideoCapture() {
        (presenter.cameraRequirement as? CameraRequirements.VideoCapture)?.also {
            cameraPreview.startVideo(
                this,
                presenter.outputFilePath,
                it.captureConfig
            )
            // The presenter is told only after the preview has been asked to start recording.
            presenter.startVideoRecording()
        }
    }

    override fun stopVideoCapture() {
        // Passes true here, while the timeout and cancel paths pass false.
        presenter.stopVideoRecording(true)
    }

    override fun cleanUpCaptureSession(vararg filePrefix: String) {
        presenter.cleanUpCaptureSession(*filePrefix)
    }

    /**
     * Loading is cleared first so the dialog is not hidden behind a spinner. getResourceName
     * throws for an id that is not a resource (for example 0), so the dialog then gets a null
     * message instead of crashing.
     */
    override fun showMessage(title: Int, message: Int, listener: ErrorDialogFeature.Listener?) {
        setLoading(false)
        val messageText = try {
            resources.getResourceName(message)
            getString(message)
        } catch (e: Exception) {
            null
        }
        showErrorMessage(title, messageText, listener)
    }

    override fun finishActivity() {
        // Goes through onBackPressed so a current flow can intercept the exit.
        onBackPressed()
    }

    override fun finishActivityWithResult(resultCode: Int, extra: Intent) {
        finishWithResult(resultCode, extra)
    }

    override fun showFilesNotFoundErrorDialog() {
        // Shows the no-video message. Its button sends a back event to the current flow through
        // restartFlow.
        errorDialogFeature.show(
            R.string.ixsafen_generic_error_title,
            getString(R.string.ixsafen_video_confirmation_error_no_video),
            R.string.ixsafen_video_confirmation_button_secondary,
        ) {
            restartFlow()
        }
    }

    override fun showFileUploadErrorDialog(errorType: ErrorType) {
        // Network and Generic errors show a message dialog. InvalidCertificate finishes with 445
        // and the message. TokenExpired finishes with 446.
        when (errorType) {
            is ErrorType.Network -> onUploadFailure()
            is ErrorType.InvalidCertificate -> onInvalidCertificateDetected(errorType.message)
            is ErrorType.TokenExpired -> onTokenExpired()
            is ErrorType.Generic -> onUploadError()
        }
    }

    override fun showLoadingProgress() {
        setLoading(true)
    }

    override fun hideLoadingProgress() {
        setLoading(false)
    }
    // endregion

    // region lifecycle
    override fun onBackPressed() {
        // The elvis falls back to the default behaviour when currentFlow is null, or when the
        // flow's onBackPressed itself evaluates to null.
        presenter.currentFlow?.onBackPressed() ?: super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ixsafen_activity_capture_refactored)
        // Injection runs after the layout is set and before the presenter or finder is used.
        SdkController.instance.getSdkComponent().inject(this)
        setSupportActionBar(toolbar)
        // The false argument registers the callbacks for this manager's fragments only, not for
        // nested child fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            ActivityTitleSetterFragmentLifecycleCallbacks(), false
        )

        // The finder's completion lambda ends the activity with whatever result and intent it
        // supplies.
        val finder = FlowFinderImpl(this, livenessService) { result, intent ->
            finishWithResult(result, intent)
        }

        // setUp has to come before start, because start depends on the view, finder and preview
        // that setUp receives.
        presenter.setUp(this, finder, cameraPreview)
        presenter.start(intent)
    }

    override fun onDestroy() {
        presenter.stop()
        errorDialogFeature.release()
        super.onDestroy()
    }

    override fun onPause() {
        // The camera is stopped before super.onPause. onResume sets the texture view up again.
        presenter.stopCamera()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Deferred until the preview has been measured, since the texture setup needs its size.
        setupTextureView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for other request codes are left to the superclass.
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            if (runtimePermissionsManager.werePermissionsGranted(grantResults)) {
                // Same steps as the already-granted path in requestForPermissions, plus a texture
                // view setup.
                content.toVisible(false)
                setupTextureView()
                presenter.onPermissionsGranted()
            } else {
                onPermissionsDenied()
            }
        }
    }

    override fun requestForPermissions(permissions: List<String>) {
        // Only permissions not already held are requested. For example, with [CAMERA,
        // RECORD_AUDIO] and CAMERA held, only RECORD_AUDIO is asked for. If both are held, no
        // dialog appears and the presenter is told at once.
        val nonGrantedPermissions = permissions
            .filterNot { runtimePermissionsManager.hasPermission(it) }
            .toTypedArray()

        if (nonGrantedPermissions.isEmpty()) {
            content.toVisible(false)
            presenter.onPermissionsGranted()
        } else {
            runtimePermissionsManager.requestPermissions(
                this@LivenessFlowStartActivity,
                nonGrantedPermissions,
                PERMISSIONS_REQUEST_CODE,
            )
        }
    }

    override fun setCameraRequirements(cameraRequirements: CameraRequirements) {
        presenter.updateCameraRequirement(cameraRequirements)
    }

    override fun setTheme(themeStyle: ThemeStyle) {
        when (themeStyle) {
            ThemeStyle.LIGHT -> setLightTheme()
            ThemeStyle.DARK -> setDarkTheme()
        }
    }

    override fun setToolbarConfig(toolbarConfig: ToolbarConfig) {
        // Does nothing without an action bar. The post delays the title and subtitle until the
        // toolbar's queued message runs.
        supportActionBar?.let { actionBar ->
            toolbar.post {
                actionBar.setTitle(toolbarConfig.titleResId)
                actionBar.subtitle = toolbarConfig.subtitle
            }
        }
    }
    // endregion

    // region PictureCallback
    override fun onErrorTakingPicture(exception: CameraSource.TakePictureException) = Unit

    override fun onPictureCaptured(imageData: ByteArray, width: Int, height: Int) {
        presenter.onPictureCaptured(imageData, width, height)
    }
    // endregion

    // region MediaVideoCallback
    override fun onVideoCaptured(
        showCaptureConfirmationDialog: Boolean,
        filePath: String,
    ) {
        presenter.onVideoCaptured(showCaptureConfirmationDialog, filePath)
    }

    override fun onVideoTimeoutExceeded() {
        // Recording is stopped before the dialog appears. The dialog's button calls finish() with
        // no result set, so the caller gets RESULT_CANCELED.
        presenter.stopVideoRecording(false)
        errorDialogFeature.show(
            R.string.ixsafen_video_capture_prompt_title_timeout,
            getString(
                R.string.ixsafen_doc_video_capture_prompt_detail_timeout,
                getString(R.string.ixsafen_document_video_recording_timeout),
            ),
            R.string.ixsafen_video_capture_prompt_button_timeout,
        ) {
            finish()
        }
    }

    override fun onVideoCanceled() {
        // A cancel stops recording the same way as a timeout, but shows no dialog.
        presenter.stopVideoRecording(false)
    }
    // endregion

    // region BaseActivity
    override fun onToolbarBackEvent(): Boolean {
        // Returns false when there is no current flow, so BaseActivity handles the toolbar back.
        // Otherwise the flow consumes the event.
        presenter.currentFlow?.also { it.onBackPressed() } ?: return false
        return true
    }

    override fun onTokenExpired() {
        // 446 marks an expired token.
        finishWithResult(446)
    }

    override fun onInvalidCertificateDetected(message: String) {
        // 445 carries the certificate message under the INVALID_CERTIFICATE_MESSAGE extra.
        finishWithResult(
            445,
            Intent().putExtra("INVALID_CERTIFICATE_MESSAGE", message),
        )
    }

    override fun onStopDuringExitWhenSentToBackgroundMode() {
        // Ends the flow with the exit code for being sent to the background
        finishWithResult(444)
    }
    // endregion

    override fun onOverlayMetrics(overlayMetrics: OverlayMetrics) {
        // Measured overlay frame rectangles go straight to the presenter.
        presenter.setMeasuredFrameRectangles(overlayMetrics)
    }

    override fun onStorageThresholdReached() {
        // The dialog's button routes through onBackPressed, so a current flow still gets the
        // event.
        errorDialogFeature.show(
            R.string.ixsafen_video_capture_error_storage_title,
            getString(R.string.ixsafen_video_capture_error_storage_detail)
        ) {
            onBackPressed()
        }

    }

    private fun FragmentTransaction.setupFragmentForAccessibility(): FragmentTransaction {
        // runOnCommit runs once the transaction is committed. The block takes the first fragment
        // in the manager's list, and requireView throws if that fragment has no view.
        runOnCommit {
            // Hides the fragment's view from accessibility, then makes it important again on the main thread
            val lastAddedFragment = supportFragmentManager.fragments.firstOrNull()
            lastAddedFragment?.let { fragment ->
                fragment.requireView().importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO
                // Posted to the main executor, so importance is restored on a later loop turn
                // rather than in this callback.
                ContextCompat.getMainExecutor(fragment.requireContext()).execute {
                    fragment.requireView().importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_YES
                }
            }
        }
        return this
    }

    private fun onPermissionsDenied() {
        // A denied permission ends the flow as cancelled.
        finishWithResult(Activity.RESULT_CANCELED)
    }

    private fun setupTextureView() {
        // The qualified receiver makes this the activity's preview, not whatever receiver
        // runOnMeasured supplies.
        cameraPreview.runOnMeasured { this@LivenessFlowStartActivity.cameraPreview.setupTextureView() }
    }

    private fun onUploadFailure() {
        val message = getString(R.string.ixsafen_generic_error_network_detail)
        // Upload failures and generic upload errors both use the network error title, through the
        // one-argument overload.
        showErrorMessage(message)
    }

    private fun onUploadError() {
        val message = getString(R.string.ixsafen_generic_error_doc_capture)
        showErrorMessage(message)
    }

    private fun restartFlow() {
        // With no current flow, this does nothing.
        presenter.currentFlow?.onBackPressed()
    }

    private fun showErrorMessage(
        @StringRes commonErrorRes: Int,
        message: String?,
        onPositiveButtonClick: ErrorDialogFeature.Listener?
    ) {
        errorDialogFeature.show(
            commonErrorRes,
            message,
            onPositiveButtonClick
        )
    }

    private fun showErrorMessage(message: String) {
        // Always uses the network error title and no button listener.
        showErrorMessage(
            commonErrorRes = R.string.ixsafen_generic_error_network_title,
            message = message,
            onPositiveButtonClick = null
        )
    }

    private fun setDarkTheme() {
        // Theme colours are applied only when an action bar exists. Without one, the status bar is
        // also left unchanged.
        supportActionBar?.let {
            changeBackArrowColor(R.color.ixsafen_white)
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.ixsafen_transparent))
            toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.ixsafen_white))
            toolbar.setSubtitleTextColor(ContextCompat.getColor(this, R.color.ixsafen_light_200))
            changeStatusBarColor(R.color.ixsafen_black)
        }
    }

    private fun setLightTheme() {
        supportActionBar?.let {
            changeBackArrowColor(R.color.ixsafenTextColorPrimary)
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.ixsafenColorPrimary))
            toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.ixsafenTextColorPrimary))
            toolbar.setSubtitleTextColor(
                ContextCompat.getColor(
                    this, R.color.ixsafenTextColorSecondary
                )
            )
            changeStatusBarColor(R.color.ixsafenColorPrimaryDark)
        }
    }

    private fun changeStatusBarColor(@ColorRes colorRes: Int) {
        window.apply {
            // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, the window does not draw statusBarColor.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(this@LivenessFlowStartActivity, colorRes)
        }
    }

    private fun changeBackArrowColor(@ColorRes colorRes: Int) {
        // SRC_ATOP tints the icon's visible pixels with the colour. If there is no navigation
        // icon, nothing is tinted.
        toolbar.navigationIcon?.setColorFilter(
            ContextCompat.getColor(this, colorRes),
            PorterDuff.Mode.SRC_ATOP
        )
    }

    companion object {
        /**
         * Matched in onRequestPermissionsResult to pick out this activity's own permission
         * requests.
         */
        const val PERMISSIONS_REQUEST_CODE = 100

        /**
         * Builds the launch intent with the config that ixsafenConfig reads back and the capture
         * step bundle.
         */
        fun createDocumentIntent(
            context: Context,
            ixsafenConfig: IxsafenConfig,
            captureStepDataBundle: CaptureStepDataBundle,
        ): Intent =
            IntentHelper.putCaptureStepDataBundle(
                IntentHelper.putIxsafenConfig(Intent(context, LivenessFlowStartActivity::class.java), ixsafenConfig),
                captureStepDataBundle
            )
    }
}
