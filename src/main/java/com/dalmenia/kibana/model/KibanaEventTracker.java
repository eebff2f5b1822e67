package com.dalmenia.kibana.model;

import com.dalmenia.kibana.KinesisLogger;

/** Turns the app's events into Kibana events and hands them to the Kinesis logger. */
public class KibanaEventTracker {

    /**
     * Holds no state, so two instances created by racing threads behave alike.
     */
    private static KibanaEventTracker instance;

    public static KibanaEventTracker getInstance() {
        if (instance == null) {
            instance = new KibanaEventTracker();
        }
        return instance;
    }

    /**
     * Every event goes through here; absent values travel on as null.
     */
    private void log(String eventName, String url, String code, String description, String details) {
        KinesisLogger.getInstance().logKibanaEvent(new KibanaEventDetails(eventName, url, code, description, details));
    }

    public void sendWebViewError(String webViewDetails, String url, String errorCode, String description) {
        log("WebViewError", url, errorCode, description, webViewDetails);
    }

    public void sendWebViewSSLError(String webViewDetails, String url, String errorCode, String certificate, String error) {
        // The error text fills errorDescription, and the certificate is appended to details after
        // a space. A null certificate appears as "null".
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

    /** The rate-the-app sheet was closed: clickAction how (KibanaEnumType.ClickActionType), screen on which screen. */
    public void logNewRTACloseEvent(String clickAction, String screen) {
        // clickAction goes into errorDescription and screen into details; pass the enum names, for
        // example ClickActionType.BackButtonCancel.name().
        log("NewRTAClose", null, null, clickAction, screen);
    }

    public void logNewRTAInAppRating() {
        log("NewRTAInAppRating", null, null, null, null);
    }

    public void logNewRTADialogLikeEvent() {
        log("NewRTADialogLike", null, null, null, null);
    }

    public void logNewRTADialogDisLikeEvent() {
        log("NewRTADialogDisLike", null, null, null, null);
    }

    public void logNewRTAFeedBackSubmittedEvent(String rating) {
        // The rating travels as the details text.
        log("NewRTAFeedBackSubmitted", null, null, null, rating);
    }
}
