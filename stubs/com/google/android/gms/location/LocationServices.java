/*
 * Stand-in for Google Play services' fused location (com.google.android.gms:play-services-location):
 * a device service that cannot run on this host. Only the members LocationHelper calls; it hands
 * on to Android's LocationManager (which Robolectric lets a run set).
 */
package com.google.android.gms.location;

import android.app.Activity;

public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }

    public static SettingsClient getSettingsClient(Activity activity) {
        return new SettingsClient(activity);
    }
}
