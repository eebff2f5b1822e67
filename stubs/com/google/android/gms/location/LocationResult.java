/*
 * Stand-in for Google Play services' fused location (com.google.android.gms:play-services-location):
 * a device service that cannot run on this host. Only the members LocationHelper calls; it hands
 * on to Android's LocationManager (which Robolectric lets a run set).
 */
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

public class LocationResult {

    private final List<Location> locations;

    LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public List<Location> getLocations() {
        return locations;
    }
}
