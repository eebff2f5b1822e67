/*
 * Routes the web page's "gPayAvailability" and "initiategPay" messages to Google Pay. When Google
 * Pay is switched off in the config, an availability query gets an immediate reply with
 * gpayAllowed false. Otherwise the message's "parameters" object is parsed with Gson into a
 * request and passed to GpayActivity, which is started for a result under request codes defined on
 * HomeActivityWrapper. A JSONException while reading the message is answered with either the
 * not-allowed reply or an error payload.
 */
package com.dalmenia.betdroid_lib.wrapper_handler

import webbridge.WebEventHandler

import android.content.Intent

import com.dalmenia.betdroid_lib.brandconfig.AppConfig
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper
import com.dalmenia.betdroid_lib.util.Logger
import com.google.gson.Gson
import com.norvomex.lib_googlePay.models.GpayAvailabilityRequest
import com.norvomex.lib_googlePay.models.GpayPaymentRequest
import com.norvomex.lib_googlePay.ui.GpayActivity

import org.json.JSONException
import org.json.JSONObject

class GPayHandler(context: HomeActivityWrapper) : WebEventHandler() {

    private val mActivity: HomeActivityWrapper

    init {
        this.mActivity = context
    }

    /**
     * get() returns Any, so the comparison is an exact, case-sensitive equals. A missing eventName
     * raises JSONException and gives false.
     */
    private fun isGooglePayAvailableEvent(event: JSONObject): Boolean {
        try {
            return event.get("eventName").equals("gPayAvailability")
        } catch (e: JSONException) {
            e.printStackTrace()
            return false
        }
    }

    private fun isGooglePayPaymentEvent(event: JSONObject): Boolean {
        try {
            return event.get("eventName").equals("initiategPay")
        } catch (e: JSONException) {
            e.printStackTrace()
            return false
        }
    }
    /**
     * Fixed reply sent through the inherited webContainerCallback; it always reports that Google
     * Pay is not allowed.
     */
    fun sendGpayAvailabilityStatus(){
        val status = "{\n" +
                "    \"eventName\": \"gPayAvailabilityStatus\",\n" +
                "    \"parameters\": {\n" +
                "      \"gpayAllowed\": false\n" +
                "    }\n" +
                "  }"
        webContainerCallback.postEvent(status)

    }


    /**
     * Builds {"eventName":"gPayErrorResponse","parameters":{"errorCode":100,"errorMessage":...}}.
     */
    private fun sendPaymentStatusError() {
        val payload = JSONObject()
            payload.put("eventName", "gPayErrorResponse")
                val error = JSONObject()
                    error.put("errorCode", 100)
                    error.put("errorMessage", "Gpay Technical error")
                payload.put("parameters",error)
        webContainerCallback.postEvent(payload.toString())
    }

    override fun messageFromWeb(message: JSONObject) {
        val isAvailEvent = isGooglePayAvailableEvent(message)
        val isPayEvent = isGooglePayPaymentEvent(message)

        if (!(isAvailEvent || isPayEvent)){
            return
        }
        try {
            // The later availability branch is reached only when featuresConfig and the gPay
            // config are non-null and enabled, so reading isEnableProdEnv there does not hit null.
            if (isAvailEvent && (AppConfig.instance().featuresConfig == null || AppConfig.instance().featuresConfig.getgPayConfig() == null || !AppConfig.instance().featuresConfig.getgPayConfig().isEnableGpay)) {
                sendGpayAvailabilityStatus()
            } else if(isAvailEvent){
                val parser = Gson()
                val params = message.getJSONObject("parameters").toString()
                val reqObj = parser.fromJson(params, GpayAvailabilityRequest::class.java)
                val intent = Intent(mActivity, GpayActivity::class.java)
                intent.putExtra("gpayAvailabilityRequest", reqObj)
                // The config's isEnableProdEnv boolean is passed to GpayActivity as
                // "gpayEnvironment".
                intent.putExtra("gpayEnvironment",AppConfig.instance().featuresConfig.getgPayConfig().isEnableProdEnv)
                mActivity.startActivityForResult(intent, HomeActivityWrapper.GPAY_AVAILABILITY_REQUEST_CODE)
            }else if(isPayEvent) {
                val parser = Gson()
                val params = message.getJSONObject("parameters").toString()
                val reqObj = parser.fromJson(params, GpayPaymentRequest::class.java)
                val intent = Intent(mActivity, GpayActivity::class.java)
                intent.putExtra("gpayPaymentRequest", reqObj)
                intent.putExtra("gpayEnvironment",AppConfig.instance().featuresConfig.getgPayConfig().isEnableProdEnv)
                mActivity.startActivityForResult(intent, HomeActivityWrapper.GPAY_PAYMENT_REQUEST_CODE)
            }
        }catch (e: JSONException) {
            Logger.e("gpayHandlerFailed", "" + e.message)
            if (isAvailEvent) {
                sendGpayAvailabilityStatus()
            } else {
                sendPaymentStatusError()
            }
        }
    }

    /**
     * Always false, so this handler never claims a CCB.
     */
    override fun isValidCCB(ccb: String?): Boolean {
        return false
    }
}
