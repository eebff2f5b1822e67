package com.dalmenia.betdroid_lib.gcm;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

/** An auto cash-out push: "autoCashoutType" says which cash-out happened; its tap opens my bets. */
public class AutoCashOutMessageHandler implements GcmMessageHandler {

    @Override
    public void handleMessage(Context context, Bundle payload) {
        String value = payload.getString("autoCashoutType");
        // A null or empty value posts nothing. The payload key is also used as the tap's extra
        // key.
        if (!TextUtils.isEmpty(value)) {
            PushNotifier.post(context, payload, "autoCashoutType", value);
        }
    }
}
