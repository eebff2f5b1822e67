package com.dalmenia.betdroid_lib.gcm;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

/** A live-alert push: "livealert" holds the alert's parameters (JSON) for the live-alert screen. */
public class LiveAlertsMessageHandler implements GcmMessageHandler {

    @Override
    public void handleMessage(Context context, Bundle payload) {
        String value = payload.getString("livealert");
        // A push without an alert posts nothing; the JSON is passed on unparsed.
        if (!TextUtils.isEmpty(value)) {
            PushNotifier.post(context, payload, "live_alert_payload_key", value);
        }
    }
}
