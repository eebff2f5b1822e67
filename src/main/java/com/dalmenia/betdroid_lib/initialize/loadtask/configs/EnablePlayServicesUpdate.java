package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/** When to offer a Google Play services update: on, and after which failures (push id, location). */
public class EnablePlayServicesUpdate {

    /**
     * The master switch. The two flags after it choose which failures offer the update.
     */
    private boolean enablePlayServices;
    private boolean fcmIdError;
    private boolean geoLocationError;

    public boolean isEnablePlayServices() { return enablePlayServices; }

    public boolean isFcmIdError() { return fcmIdError; }

    public boolean isGeoLocationError() { return geoLocationError; }
}
