/*
 * Answers the web page's "isNotificationEnabled" query when push notifications are enabled in the
 * feature config. If Utility.checkNotificationStatus reports "Yes", it posts back an event saying
 * so, with the last id received. Otherwise it shows a dialog that offers to open the notification
 * settings. The dialog's texts come from string resources and can be overridden by SiteCoreData
 * parameters. Dialog load, settings and close actions are each reported to Kibana and/or Firebase.
 * The id and dialog fields keep their values between messages.
 */
package com.dalmenia.betdroid_lib.wrapper_handler

import webbridge.WebEventHandler
import webcontainer.WebContainer

import android.app.AlertDialog
import android.text.TextUtils

import com.dalmenia.betdroid_lib.BetdroidApplication
import com.dalmenia.betdroid_lib.R
import com.dalmenia.betdroid_lib.brandconfig.AppConfig
import com.dalmenia.betdroid_lib.gcm.FirebaseEventHelper
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.PlayMarketConfig
import com.dalmenia.betdroid_lib.pos.OSPrimersPopUpContent
import com.dalmenia.betdroid_lib.pos.SiteCoreData
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper
import com.dalmenia.betdroid_lib.ui.dialog.CustomAlertDialog
import com.dalmenia.betdroid_lib.util.DialogButtonClickListener
import com.dalmenia.betdroid_lib.util.Utility
import com.dalmenia.kibana.model.KibanaEventTracker

import org.json.JSONException
import org.json.JSONObject

class DeviceNotificationsHandler(context: HomeActivityWrapper, mWebContainer: WebContainer) : WebEventHandler() {

    private val TAG = "DeviceNotificationsHandler"

    private val mActivity: HomeActivityWrapper
    /**
     * Keeps its value across messages. A message without an id reuses the previous one, and before
     * any id arrives the reply contains the text null.
     */
    private var id: String? = null
    private val webContainer: WebContainer
    private lateinit var customAlertDialog: AlertDialog

    /**
     * These are the keys looked up in the popup content parameters to replace the resource texts.
     * MATCH_ALERT_CLOSE replaces the cancel label.
     */
    val MATCH_ALERT_SETTINGS = "match_alert_settings"
    val MATCH_ALERT_CLOSE = "match_alert_close"
    val MATCH_ALERTS = "match_alert_title"
    val MATCH_ALERT_DESC = "match_alert_description"

    init {
        this.mActivity = context
        this.webContainer = mWebContainer
    }

    /**
     * The event name match ignores case. A missing eventName raises JSONException and any other
     * exception is swallowed; both cases return false.
     */
    private fun isNotificationEvent(event: JSONObject): Boolean {
        try {
            val eventName = event.get("eventName").toString()
            return eventName.equals("isNotificationEnabled", true)

        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: Exception) {

        }
        return false
    }

    override fun messageFromWeb(message: JSONObject) {

        if (!isNotificationEvent(message)) {
            return
        }
        // When the feature config is null or the flag is off, the message gets no reply at all.
        if (!(AppConfig.instance().featuresConfig == null) && AppConfig.instance().featuresConfig.isEnablePushNotificationCCB()) {
            try {
                // Only the exact string "Yes" counts as enabled; any other value shows the dialog.
                if (Utility.checkNotificationStatus().equals("Yes")) {
                    if (message.has("id") && !TextUtils.isEmpty(message.getString("id"))) {
                        id = message.getString("id")
                    }
                    // The reply JSON is built by string concatenation, so the id is inserted
                    // without any escaping.
                    webContainer.postEvent("{\"eventName\":\"isNotificationEnabled\", \"parameters\":{\"notificationEnabled\":\"Yes\",\"id\":\"" + id + "\"}}")
                } else {
                    var title: String = mActivity.resources.getString(R.string.match_alert_title)
                    var desc: String = mActivity.resources.getString(R.string.match_alert_description)
                    var settings: String = mActivity.resources.getString(R.string.match_alert_settings)
                    var cancel: String = mActivity.resources.getString(R.string.match_alert_cancel)

                    val playMarketConfig: PlayMarketConfig = AppConfig.instance().playMarketConfig
                    // "%@" in the description is replaced by the brand name, and the same is done
                    // for an override description.
                    desc = desc.replace("%@", playMarketConfig.brandName)
                    if (BetdroidApplication.instance().siteCoreData != null) {
                        val siteCoreData: SiteCoreData = BetdroidApplication.instance().siteCoreData!!
                        val osPrimersPopUpContent: OSPrimersPopUpContent ?= siteCoreData.osPrimersPopUpContent
                        if (osPrimersPopUpContent != null) {
                            val paramsList: HashMap<String, String> ?= osPrimersPopUpContent.parameters
                            // An override applies only when its key is present and its value is
                            // non-empty. For example, {"match_alert_title": ""} keeps the resource
                            // title.
                            if (paramsList!!.containsKey(MATCH_ALERTS)) {
                                val titleText = paramsList.get(MATCH_ALERTS)
                                if (!titleText!!.isEmpty()) {
                                    title = titleText
                                }
                            }

                            if (paramsList.containsKey(MATCH_ALERT_DESC)) {
                                var descriptionText = paramsList.get(MATCH_ALERT_DESC)
                                if (!descriptionText!!.isEmpty()) {
                                    desc = descriptionText.replace("%@", playMarketConfig.brandName)
                                }
                            }

                            if (paramsList.containsKey(MATCH_ALERT_SETTINGS)) {
                                val settingsText = paramsList.get(MATCH_ALERT_SETTINGS)
                                if (!settingsText!!.isEmpty()) {
                                    settings = settingsText
                                }
                            }
                            if (paramsList.containsKey(MATCH_ALERT_CLOSE)) {
                                val cancelText = paramsList.get(MATCH_ALERT_CLOSE)
                                if (!cancelText!!.isEmpty()) {
                                    cancel = cancelText
                                }
                            }
                        }
                    }

                    // The dialog is kept in a field so the negative listener can dismiss it. The
                    // positive listener opens the settings without calling dismiss.
                    customAlertDialog = CustomAlertDialog.Builder(mActivity)
                            .title(title)
                            .message(desc)
                            .positiveButton(settings)
                            .negativeButton(cancel)
                            .setListener(object : DialogButtonClickListener {
                                override fun onPositiveButtonClick() {
                                    Utility.openNotificationSettings(mActivity)
                                    KibanaEventTracker.getInstance().logNFAlertsDialogGotoSettingsEvent()
                                    FirebaseEventHelper.sendPromptNotificationEvents("notification_popup_click", "click", "settings")
                                }

                                override fun onNegativeButtonClick() {
                                    FirebaseEventHelper.sendPromptNotificationEvents("notification_popup_close", "close", "cancel")
                                    KibanaEventTracker.getInstance().logNFAlertsDialogCloseEvent()
                                    customAlertDialog.dismiss()
                                }
                            }).build()
                            .create()
                    customAlertDialog.show()
                    // The load event is sent only after show() has been called.
                    FirebaseEventHelper.sendPromptNotificationEvents("notification_popup_load", "load", "pop up load")
                }

            } catch (e: JSONException) {
                // Catches the JSONException that getString can throw while reading the id.
                e.printStackTrace()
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
