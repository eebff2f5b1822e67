package com.dalmenia.kibana.model;

import com.dalmenia.kibana.KinesisLogger;

/** Turns the app's events into Kibana events and hands them to the Kinesis logger. */
public class KibanaEventTracker {

    private static KibanaEventTracker instance;

    public static KibanaEventTracker getInstance() {
        if (instance == null) {
            instance = new KibanaEventTracker();
        }
        return instance;
    }

    private void log(String eventName, String url, String code, String description, String details) {
        KinesisLogger.getInstance().logKibanaEvent(new KibanaEventDetails(eventName, url, code, description, details));
    }

    public void sendWebViewError(String webViewDetails, String url, String errorCode, String description) {
        log("WebViewError", url, errorCode, description, webViewDetails);
    }

    public void sendWebViewSSLError(String webViewDetails, String url, String errorCode, String certificate, String error) {
        log("WebViewSSLError", url, errorCode, error, webViewDetails + " " + certificate);
    }

    /** The blocked-notifications alert: the user went to the notification settings. */
    public void logNFAlertsDialogGotoSettingsEvent() {
        log("NFAlertsDialogGotoSettings", null, null, null, "settings");
    }

    /** The blocked-notifications alert: the user closed it. */
    public void logNFAlertsDialogCloseEvent() {
        log("NFAlertsDialogClose", null, null, null, "cancel");
    }
}
