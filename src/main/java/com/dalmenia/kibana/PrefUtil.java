package com.dalmenia.kibana;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The telemetry's stored values live in the app's default preferences. */
class PrefUtil {

    /**
     * Uses the app's own default file, so keys written here must not collide with the app's keys.
     */
    static SharedPreferences getDefaultSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
