/*
 * Turns a JSON message from web content into a launch of the capture screen. messageFromWeb checks
 * that eventName equals initiateIxsaFen, copies non-empty sdkToken and document strings from the
 * parameters object into fields, then starts IxsaFenActivity with both as extras under request
 * code 1231.
 */
package com.norvomex.lib_ixsafen.handlers

import android.app.Activity
import android.content.Intent
import android.text.TextUtils

import com.norvomex.lib_ixsafen.ui.IxsaFenActivity

import org.json.JSONException
import org.json.JSONObject

class IxsaFenHandler(context: Activity) {

    private val TAG = "IxsaFenHandler"
    private val mActivity: Activity = context
    private var sdkToken: String? = null
    private var document: String? = null

    /**
     * Any error reading eventName, including a missing key, yields false, so the message is
     * ignored.
     */
    private fun isIxsafenEvent(json: JSONObject): Boolean {
        return try {
            val eventName = json.get("eventName")
            eventName == "initiateIxsaFen"
        } catch (e: JSONException) {
            e.printStackTrace()
            false
        } catch (e: Exception) {
            return false
        }

    }

    /**
     * An omitted or empty key leaves the field's earlier value in place, so a repeated event can
     * reuse the previous token or document.
     */
    fun messageFromWeb(json: JSONObject) {

        if (!isIxsafenEvent(json)) {
            return
        }
        try {
            // A missing parameters object throws JSONException, which is caught below, so no
            // screen is launched.
            val params = json.getJSONObject("parameters")
            if (params.has("sdkToken")) {
                if (!TextUtils.isEmpty(params.getString("sdkToken"))) {
                    sdkToken = params.getString("sdkToken")
                }
            }
            if (params.has("document")) {
                if (!TextUtils.isEmpty(params.getString("document"))) {
                    document = params.getString("document")
                }
            }
            setupIxsaFenClient()

        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    private fun setupIxsaFenClient(){
        val intent = Intent(mActivity, IxsaFenActivity::class.java)
        intent.putExtra("sdkToken", sdkToken)
        intent.putExtra("document", document)
        // The caller's activity receives the capture result under request code 1231.
        mActivity.startActivityForResult(intent, 1231)
    }
}
