package com.ixsafen.android.sdk.capture

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ixsafen.android.sdk.capture.common.SdkController
import com.ixsafen.android.sdk.capture.errors.IxsafenException
import com.ixsafen.android.sdk.capture.flow.CaptureStepDataBundle
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.LivenessFlowStartActivity
import com.ixsafen.android.sdk.capture.ui.camera.util.IntentHelper
import com.ixsafen.android.sdk.capture.ui.options.stepbuilder.DocumentCaptureStep
import com.ixsafen.android.sdk.capture.upload.Captures
import com.ixsafen.android.sdk.capture.upload.Document
import com.ixsafen.android.sdk.capture.upload.DocumentSide

class IxsafenFactory private constructor(context: Context) {

    /**
     * Keeps only the application context, so the client can outlive the calling activity without
     * holding it.
     */
    val client: Ixsafen = IxsafenClient(context.applicationContext)

    companion object {
        @JvmStatic
        fun create(context: Context) = IxsafenFactory(context)
    }
}

internal class IxsafenClient(private val context: Context) : Ixsafen {

    override fun startActivityForResult(activity: Activity, requestCode: Int, config: IxsafenConfig) {
        // Uses the first document step. If there is none, first() throws NoSuchElementException
        // before anything starts.
        val step = config.flowSteps.filterIsInstance<DocumentCaptureStep>().first()
        // Replaces the component of any earlier flow. getSdkComponent() throws until this has run,
        // so it comes before the launch.
        SdkController.instance.init(context, config)
        activity.startActivityForResult(
            LivenessFlowStartActivity.createDocumentIntent(activity, config, CaptureStepDataBundle(step.documentType)),
            requestCode
        )
    }

    override fun handleActivityResult(resultCode: Int, intent: Intent?, listener: Ixsafen.IxsafenResultListener) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                // RESULT_OK requires result data; a null intent throws NullPointerException here.
                val response = IntentHelper.getDocumentLivenessResponse(intent!!)
                val type = IntentHelper.getCaptureStepDataBundle(intent).documentType
                listener.userCompleted(
                    Captures(Document(response.frontSide?.let(::DocumentSide), response.backSide?.let(::DocumentSide), type))
                )
            }
            Activity.RESULT_CANCELED -> listener.userExited(ExitCode.USER_LEFT_ACTIVITY)
            // Codes 444 to 446 are the capture screen's own results. For 445 the message comes
            // from the INVALID_CERTIFICATE_MESSAGE extra, which may be absent and then is null.
            444 -> listener.userExited(ExitCode.SENT_TO_BACKGROUND)
            445 -> listener.onError(IxsafenException(intent?.getStringExtra("INVALID_CERTIFICATE_MESSAGE")))
            446 -> listener.onError(IxsafenException("SDK token expired"))
            else -> listener.onError(IxsafenException("Unknown result code $resultCode"))
        }
    }
}
