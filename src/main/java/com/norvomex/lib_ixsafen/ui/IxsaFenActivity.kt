/*
 * Runs one document capture with the Ixsafen client and returns the result to the activity that
 * started it. onCreate reads sdkToken and document from the launching intent; initializeIxsaFen
 * maps the document type to one capture step followed by FINAL, and startFlow launches the
 * client's flow under request code 1231. onActivityResult passes the outcome to the client, whose
 * listener either returns the captures through startCheck or finishes with no result on exit or
 * error. client is shared state that must be set before a result arrives.
 */
package com.norvomex.lib_ixsafen.ui

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.ixsafen.android.sdk.capture.ExitCode
import com.ixsafen.android.sdk.capture.Ixsafen
import com.ixsafen.android.sdk.capture.IxsafenConfig
import com.ixsafen.android.sdk.capture.IxsafenFactory
import com.ixsafen.android.sdk.capture.errors.IxsafenException
import com.ixsafen.android.sdk.capture.ui.options.FlowStep
import com.ixsafen.android.sdk.capture.ui.options.stepbuilder.DocumentCaptureStepBuilder
import com.ixsafen.android.sdk.capture.upload.Captures

class IxsaFenActivity : AppCompatActivity() {

    /**
     * Matched exactly, case-sensitive, against the companion constants to choose the capture step.
     */
    var documentType: String? = null
    /**
     * Assigned in onCreate only when the intent has extras; startFlow reads it only on that same
     * path.
     */
    lateinit var sdkToken: String
    /**
     * Created in initializeIxsaFen or, after recreation, in onCreate; onActivityResult asserts it
     * is non-null.
     */
    private var client: Ixsafen? = null

    /**
     * Each branch builds a single capture step followed by FINAL; a type outside the constants
     * finishes the screen without a result.
     */
    private fun initializeIxsaFen(type: String) {
        client = IxsafenFactory.create(this).client
        // lateinit lets each branch assign the array once; the else branch returns before it would
        // be read.
        lateinit var flowStepsWithOptions: Array<FlowStep>
        when (type) {
            PASSPORT -> {
                val passportOptions = DocumentCaptureStepBuilder
                    .forPassport()
                    .build()
                flowStepsWithOptions = arrayOf(
                    passportOptions,
                    FlowStep.FINAL
                )
            }
            NATIONAL -> {
                val nicOptions = DocumentCaptureStepBuilder
                    .forNationalIdentity()
                    .build()
                flowStepsWithOptions = arrayOf(
                    nicOptions,
                    FlowStep.FINAL
                )
            }
            GENERIC -> {
                val genericOptions = DocumentCaptureStepBuilder
                    .forGenericDocument()
                    .build()
                flowStepsWithOptions = arrayOf(
                    genericOptions,
                    FlowStep.FINAL
                )
            }
            LICENSE -> {
                val licenseOptions = DocumentCaptureStepBuilder
                    .forDrivingLicence()
                    .build()
                flowStepsWithOptions = arrayOf(
                    licenseOptions,
                    FlowStep.FINAL
                )
            }
            VISA -> {
                val visaOptions = DocumentCaptureStepBuilder
                    .forVisa()
                    .build()
                flowStepsWithOptions =
                    arrayOf(
                        visaOptions,
                        FlowStep.FINAL
                    )
            }
            RESIDENT_PERMIT -> {
                val residenceOptions = DocumentCaptureStepBuilder
                    .forResidencePermit()
                    .build()
                flowStepsWithOptions =
                    arrayOf(
                        residenceOptions,
                        FlowStep.FINAL
                    )
            }
            else -> {
                finish()
                return
            }
        }

        startFlow(flowStepsWithOptions)
    }

    /**
     * Packs the whole captures object plus the front and back document ids and the type into the
     * result intent.
     */
    private fun startCheck(captures: Captures) {
        val intent = Intent()
        intent.putExtra("KYC_DATA",captures)
        // The ids are null when no document or side was captured; the type becomes the text "null"
        // when absent, because toString is called on a nullable value.
        intent.putExtra("Front_id",captures.document?.front?.id)
        intent.putExtra("Back_id",captures.document?.back?.id)
        intent.putExtra("Doc_Type",captures.document?.type.toString())
        // The result code is 1231 rather than RESULT_OK, so the caller must check for that value.
        setResult(1231, intent)
        finish()
    }

    private fun startFlow(stepsWithOptions: Array<FlowStep>) {
        val config: IxsafenConfig = IxsafenConfig.builder(this)
            .withSDKToken(sdkToken)
            .withCustomFlow(stepsWithOptions)
            .build()
        // The flow's outcome comes back through onActivityResult; when client is null nothing is
        // launched.
        client?.startActivityForResult(this, 1231, config)
    }


    /**
     * Every result is handed to the client regardless of requestCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        client!!.handleActivityResult(
            resultCode, intent,
            object : Ixsafen.IxsafenResultListener {
                override fun userCompleted(captures: Captures) {
                    startCheck(captures)
                }

                // Any exit code, such as the user leaving the flow, ends this screen with no
                // result set.
                override fun userExited(exitCode: ExitCode) {
                    finish()
                }

                override fun onError(exception: IxsafenException) {
                    exception.printStackTrace()
                    finish()
                }
            })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent != null && intent.extras != null) {
            // toString turns a missing token into the text "null" rather than failing.
            sdkToken = intent?.extras?.getString("sdkToken").toString()
            // Without a document extra documentType stays null and the screen finishes without a
            // result.
            documentType = intent?.extras!!.getString("document")
        }
        // A screen recreated while its capture runs keeps waiting for that capture's result.
        if (savedInstanceState != null) {
            client = IxsafenFactory.create(this).client
        } else if (documentType != null) {
            initializeIxsaFen(documentType!!)
        } else {
            finish()
        }
    }

    /**
     * Any document value not equal to one of these strings ends the screen in initializeIxsaFen.
     */
    private companion object {
        const val PASSPORT = "passport"
        const val NATIONAL = "national_identity_card"
        const val GENERIC = "generic"
        const val LICENSE = "driving_licence"
        const val VISA = "visa"
        const val RESIDENT_PERMIT = "residentPermit"
    }
}
