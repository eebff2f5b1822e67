package com.dalmenia.betdroid_lib.gcm;

import android.content.Context;
import android.os.Bundle;

/** Acts on a received push message (its data as a Bundle); each handler picks its own kind. */
public interface GcmMessageHandler {
    /**
     * Payload values can be absent, and each handler checks its key before posting.
     */
    void handleMessage(Context context, Bundle payload);
}
