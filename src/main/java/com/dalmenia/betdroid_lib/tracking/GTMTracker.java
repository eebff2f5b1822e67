package com.dalmenia.betdroid_lib.tracking;

import android.content.Context;

import com.dalmenia.betdroid_lib.util.Logger;

/** The app's Tag Manager events, written to the log as "event: value". */
public class GTMTracker {

    public enum RateTheApp { RateTheAppClose, RateTheAppFbClose, RateTheAppSubmit, RateTheAppLike }

    private static GTMTracker instance;

    /**
     * The first call creates the one shared instance. synchronized stops two threads from each
     * creating one.
     */
    public static synchronized GTMTracker getInstance(Context context) {
        if (instance == null) {
            instance = new GTMTracker();
        }
        return instance;
    }

    public void onRateTheAppEvent(RateTheApp event) {
        // For example "rate_the_app: RateTheAppSubmit", tagged "other".
        Logger.i(Logger.Type.other, "rate_the_app: " + event.name());
    }
}
