/*
 * Stand-in for Google Play services' fused location (com.google.android.gms:play-services-location):
 * a device service that cannot run on this host. Only the members LocationHelper calls; it hands
 * on to Android's LocationManager (which Robolectric lets a run set).
 */
package com.google.android.gms.location;

public class LocationAvailability {

    private final boolean available;

    LocationAvailability(boolean available) {
        this.available = available;
    }

    public boolean isLocationAvailable() {
        return available;
    }
}
