/*
 * Stand-in for Google Play services' fused location (com.google.android.gms:play-services-location):
 * a device service that cannot run on this host. Only the members LocationHelper calls; it hands
 * on to Android's LocationManager (which Robolectric lets a run set).
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Polls the device's last known fix every request interval and hands it to the callback. */
public class FusedLocationProviderClient {

    private final LocationManager locationManager;
    private final Map<LocationCallback, Handler> polls = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        Handler handler = new Handler(looper);
        Runnable poll = new Runnable() {
            @Override
            public void run() {
                Location best = null;
                // Only last known fixes are read here, unlike Play services, which asks the
                // providers for new ones.
                for (String provider : locationManager.getProviders(true)) {
                    Location fix = locationManager.getLastKnownLocation(provider);
                    if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                        best = fix;
                    }
                }
                callback.onLocationAvailability(new LocationAvailability(best != null));
                if (best != null) {
                    callback.onLocationResult(new LocationResult(Collections.singletonList(best)));
                }
                handler.postDelayed(this, request.getIntervalMillis());
            }
        };
        polls.put(callback, handler);
        handler.post(poll);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        Handler handler = polls.remove(callback);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        return Tasks.forResult(null);
    }
}
