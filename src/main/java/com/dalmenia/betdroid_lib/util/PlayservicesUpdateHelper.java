package com.dalmenia.betdroid_lib.util;

import android.app.Activity;
import android.content.Intent;

import com.dalmenia.betdroid_lib.initialize.loadtask.configs.EnablePlayServicesUpdate;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

/** Offers the Google Play services update when the device's version is missing, too old or off. */
public class PlayservicesUpdateHelper {

    /**
     * Created on the first call and then reused for the life of the process.
     */
    private static PlayservicesUpdateHelper instance;

    public static PlayservicesUpdateHelper getInstance(Activity activity) {
        if (instance == null) {
            instance = new PlayservicesUpdateHelper();
        }
        return instance;
    }

    /** Opens the store page (or settings screen) that resolves the Play services state, when one does. */
    public void checkPlayServicesVersion(EnablePlayServicesUpdate enablePlayServicesUpdate, Activity activity) {
        GoogleApiAvailabilityLight availability = GoogleApiAvailabilityLight.getInstance();
        int status = availability.isGooglePlayServicesAvailable(activity);
        Logger.i(Logger.Type.DynaconInit, "Play services status " + status);
        // SUCCESS needs nothing. For errors the user cannot resolve, no screen opens, and the
        // method does nothing beyond the log line.
        if (status != ConnectionResult.SUCCESS && availability.isUserResolvableError(status)) {
            Intent intent = availability.getErrorResolutionIntent(activity, status, null);
            // getErrorResolutionIntent may return null when no screen resolves the status, and
            // startActivity with a null intent would throw.
            if (intent != null) {
                activity.startActivity(intent);
            }
        }
    }
}
