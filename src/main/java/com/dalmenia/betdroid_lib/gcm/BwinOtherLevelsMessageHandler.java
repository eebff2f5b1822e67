package com.dalmenia.betdroid_lib.gcm;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

/** An OtherLevels campaign push: "url" holds the page (or bwinex:// link) its tap opens. */
public class BwinOtherLevelsMessageHandler implements GcmMessageHandler {

    @Override
    public void handleMessage(Context context, Bundle payload) {
        String value = payload.getString("url");
        // A push without a url posts nothing. The url is passed as is to the tap's extra.
        if (!TextUtils.isEmpty(value)) {
            PushNotifier.post(context, payload, "other_level_url_key", value);
        }
    }
}
