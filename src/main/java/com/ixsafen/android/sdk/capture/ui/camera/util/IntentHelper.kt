package com.ixsafen.android.sdk.capture.ui.camera.util

import android.content.Intent
import com.ixsafen.android.sdk.capture.IxsafenConfig
import com.ixsafen.android.sdk.capture.flow.CaptureStepDataBundle
import com.ixsafen.android.sdk.capture.ui.camera.document.liveness.DocumentLivenessResponse

/**
 * Each getter must read the key its matching put wrote, so a renamed key breaks both sides at
 * once.
 */
internal object IntentHelper {
    private const val KEY_CONFIG = "ixsafen_config"
    private const val KEY_CAPTURE_STEP = "capture_step_data_bundle"
    private const val KEY_DOCUMENT_LIVENESS = "document_liveness_response"

    /**
     * The cast is not nullable, so a missing or differently typed extra throws here instead of
     * yielding null.
     */
    fun getIxsafenConfig(intent: Intent) = intent.getSerializableExtra(KEY_CONFIG) as IxsafenConfig

    fun putIxsafenConfig(intent: Intent, config: IxsafenConfig): Intent = intent.putExtra(KEY_CONFIG, config)

    fun getCaptureStepDataBundle(intent: Intent) = intent.getSerializableExtra(KEY_CAPTURE_STEP) as CaptureStepDataBundle

    fun putCaptureStepDataBundle(intent: Intent, bundle: CaptureStepDataBundle): Intent =
        intent.putExtra(KEY_CAPTURE_STEP, bundle)

    /**
     * Throws NullPointerException when the extra is absent.
     */
    fun getDocumentLivenessResponse(intent: Intent) =
        intent.getParcelableExtra<DocumentLivenessResponse>(KEY_DOCUMENT_LIVENESS)!!

    fun putDocumentLivenessResponse(intent: Intent, response: DocumentLivenessResponse): Intent =
        intent.putExtra(KEY_DOCUMENT_LIVENESS, response)
}
