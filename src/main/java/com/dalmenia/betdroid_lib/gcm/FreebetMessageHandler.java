package com.dalmenia.betdroid_lib.gcm;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

/** A free-bet push: "freebet" holds the offer's title; its tap opens the free bets. */
public class FreebetMessageHandler implements GcmMessageHandler {

    @Override
    public void handleMessage(Context context, Bundle payload) {
        String value = payload.getString("freebet");
        // A push without a free-bet title posts nothing; the title becomes the tap's extra.
        if (!TextUtils.isEmpty(value)) {
            PushNotifier.post(context, payload, "free_bet_payload_key", value);
        }
    }
}
