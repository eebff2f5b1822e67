package com.velvetec.client;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Message;

/**
 * Warms up the location providers: asks each enabled provider for one fix and sends each fix to
 * the handler (what = WARM_UP_LOCATION, obj = the Location, data "source" = who asked).
 */
public final class LocationWarmUp {
    public static final int WARM_UP_LOCATION = 1;

    public static void BuildConfig(Context context, final Handler handler, final String source) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only enabled providers are asked. With none enabled, nothing is ever sent.
        for (String provider : manager.getProviders(true)) {
            manager.requestSingleUpdate(provider, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    // Each fix is its own message. Callbacks run on the handler's looper, and each
                    // provider that answers sends one message.
                    Message message = handler.obtainMessage(WARM_UP_LOCATION, location);
                    message.getData().putString("source", source);
                    handler.sendMessage(message);
                }
            }, handler.getLooper());
        }
    }
}
