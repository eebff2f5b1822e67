package com.dalmenia.betdroid_lib.gcm;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

/** A bet-result push: "betresult" holds the settled bet (JSON) the bet screen shows. */
public class BetResultMessageHandler implements GcmMessageHandler {

    @Override
    public void handleMessage(Context context, Bundle payload) {
        String value = payload.getString("betresult");
        // A push without a bet result posts nothing. The JSON is passed on unparsed under its own
        // extra key.
        if (!TextUtils.isEmpty(value)) {
            PushNotifier.post(context, payload, "betresult_payload_key", value);
        }
    }
}
