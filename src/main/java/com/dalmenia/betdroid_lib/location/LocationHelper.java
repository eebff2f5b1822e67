/*
 * Drives location polling for the most recently registered activity through the fused location
 * provider. getRegionData builds the request, the settings request and the callback, then
 * requestLocation checks permission and startLocationUpdates checks device settings before updates
 * are registered. Each fix is stored in the shared static currentLocation and handed to
 * LocationFetchService for reverse geocoding. Once its accuracy passes, or once a delay expires,
 * it is sent as a GEO_LOCATION_POSITION JSON event to the home activity's web container. Settings
 * dialogs report back through onActivityResult, which restarts updates when the user accepts.
 */
package com.dalmenia.betdroid_lib.location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.EnablePlayServicesUpdate;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;
import com.dalmenia.betdroid_lib.util.Logger;
import com.dalmenia.betdroid_lib.util.PlayservicesUpdateHelper;
import com.dalmenia.betdroid_lib.util.Utility;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonObject;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class LocationHelper {

    /**
     * Passed to startResolutionForResult and matched in onActivityResult; the activity has to
     * forward its results here for the match to happen.
     */
    public static final int REQUEST_CHECK_SETTINGS = 8888;
    public static final int NEW_REQUEST_CHECK_SETTINGS = 88888;
    public static final int LOCATION_REQUEST_PERMISSIONS = 2222;
    private final int UPDATE_INTERVAL = 5 * 1000;  /* 5 secs */
    private final String ADDRESS_REQUEST_KEY = "address-request";
    private final String LOCATION_ADDRESS_KEY = "location-address";
    /**
     * Static, so the instance and the static getters all use the activity from the latest
     * getInstance call; it must be set before any method that uses it.
     */
    private static Activity mActivity = null;
    /**
     * One-shot guard for the Play services update prompt in onLocationResult; once it is true, the
     * prompt is not triggered again.
     */
    public static boolean isShown = false;

    private SettingsClient settingsClient;
    LocationCallback locationCallback;
    private FusedLocationProviderClient locationProviderClient;

    LocationRequest locationRequest;

    /**
     * Set true by getRegionData or restored by updateValuesFromBundle; getAddress starts the
     * geocoding service only while this is true.
     */
    private boolean isAddressRequested;
    private AddressResultReceiver addressResultReceiver;
    private String locationAddress;
    private SettingsClient mSettingsClient;
    private LocationSettingsRequest mLocationSettingsRequest;

    /**
     * Holds the latest fix from onLocationResult and is shared statically through
     * getCurrentLocation; it stays null until the first result arrives.
     */
    private static Location currentLocation = null;

    private static LocationHelper instance;
    private JsonObject mainJson;


    /**
     * One helper for the process; it works with the latest caller's activity, so a recreated
     * screen takes over from the one it replaces.
     */
    public static LocationHelper getInstance(Activity activity) {

        mActivity = activity;
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    public LocationHelper() {


    }

    /**
     * Reads locationRequest, so it must run after createLocationRequest; the built request is what
     * checkLocationSettings validates.
     */
    private void buildLocationSettingsRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        mLocationSettingsRequest = builder.build();
    }

    private void createLocationRequest() {

        // The configured polling interval is in seconds and is converted to milliseconds, e.g. 30
        // becomes 30000 ms; high accuracy is requested, batching is capped at 100 ms of delay, and
        // there is no wait for an accurate first fix.
        locationRequest = new LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, AppConfig.instance().getFeaturesConfig().getLocationPollingUpdateInterval() * 1000).setWaitForAccurateLocation(false).setMaxUpdateDelayMillis(100).build();
        // A non-positive interval stops polling; on the first call there is no callback to remove
        // yet, because getRegionData assigns it afterwards.
        if (AppConfig.instance().getFeaturesConfig().getLocationPollingUpdateInterval() <= 0 && locationCallback != null) {

            locationProviderClient.removeLocationUpdates(locationCallback);
        }
    }

    /**
     * Ignores its argument and geocodes the static currentLocation, which onLocationResult sets
     * just before calling it; with no Geocoder backend it shows a toast and skips the fetch.
     */
    private void getAddress(Location location) {
        if (!Geocoder.isPresent()) {
            Toast.makeText(BetdroidApplication.instance(), "Geocoder not present", Toast.LENGTH_LONG).show();
            return;
        } else {
            if (isAddressRequested) {
                if (currentLocation != null) {
                    startAddressFetcherService(mActivity);
                }
            }
        }
    }

    /**
     * Runs the Play services version check only when the config both enables it and flags an FCM
     * ID error; a null config does nothing.
     */
    private void initPlayServicesUpdateTask(final EnablePlayServicesUpdate enablePlayServicesUpdate) {

        if (enablePlayServicesUpdate != null && enablePlayServicesUpdate.isEnablePlayServices()) {

            if (enablePlayServicesUpdate.isFcmIdError()) {

                PlayservicesUpdateHelper.getInstance(mActivity).checkPlayServicesVersion(enablePlayServicesUpdate, mActivity);
            }
        }
    }

    public FusedLocationProviderClient getLocationProviderClient() {
        return locationProviderClient;
    }

    private void notifyLocationAvailability(Context inContext) {
        Intent intent = new Intent("start_intialization");
        intent.putExtra("extra", "location_fetch_done");
        LocalBroadcastManager.getInstance(inContext).sendBroadcast(intent);
    }

    /**
     * Builds the event JSON from the given fix and keeps it in mainJson for getMainJson, even when
     * it is not posted.
     */
    private void sendLocationInfo(Location currentLocation) {
        mainJson = new JsonObject();
        mainJson.addProperty("eventName", "GEO_LOCATION_POSITION");
        JsonObject parameters = new JsonObject();
        parameters.addProperty("latitude", currentLocation.getLatitude());
        parameters.addProperty("longitude", currentLocation.getLongitude());
        parameters.addProperty("altitude", currentLocation.getAltitude());
        parameters.addProperty("accuracy", currentLocation.getAccuracy());
        parameters.addProperty("heading", currentLocation.getBearing());
        parameters.addProperty("speed", currentLocation.getSpeed());
        // Location time is in epoch milliseconds and is sent as whole seconds, e.g. 12,345 ms
        // becomes 12.
        parameters.addProperty("time", currentLocation.getTime() / 1000);
        // The three accuracy getters need API 26, so older devices report 0 for all of them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            parameters.addProperty("altitudeAccuracy", currentLocation.getVerticalAccuracyMeters());
            parameters.addProperty("headingAccuracy", currentLocation.getBearingAccuracyDegrees());
            parameters.addProperty("speedAccuracy", currentLocation.getSpeedAccuracyMetersPerSecond());
        } else {

            parameters.addProperty("altitudeAccuracy", 0D);
            parameters.addProperty("headingAccuracy", 0D);
            parameters.addProperty("speedAccuracy", 0D);
        }

        mainJson.add("parameters", parameters);

        // Posts only while polling is enabled (interval above 0) and isCCBInitilized returns true;
        // the cast requires the current activity to be a HomeActivityWrapper.
        if (AppConfig.instance().getFeaturesConfig().getLocationPollingUpdateInterval() > 0 && BetdroidApplication.instance().isCCBInitilized()) {
            ((HomeActivityWrapper) mActivity).webContainer.postEvent(mainJson.toString());
        }
    }

    private void startAddressFetcherService(Context inContext) {
        Intent intent = new Intent(inContext, LocationFetchService.class);
        // A fresh receiver is created on every call, bound to a Handler on the calling thread's
        // looper; the extra keys must match the ones LocationFetchService reads.
        addressResultReceiver = new AddressResultReceiver(new Handler(), isAddressRequested);
        intent.putExtra("com.norvomex.RECEIVER", addressResultReceiver);
        intent.putExtra("com.norvomex.LOCATION_DATA_EXTRA", currentLocation);
        inContext.startService(intent);
    }

    /**
     * Each key is read only when present, so a missing key keeps the current value.
     */
    private void updateValuesFromBundle(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (savedInstanceState.keySet().contains(ADDRESS_REQUEST_KEY)) {
                isAddressRequested = savedInstanceState.getBoolean(ADDRESS_REQUEST_KEY);
            }
            if (savedInstanceState.keySet().contains(LOCATION_ADDRESS_KEY)) {
                locationAddress = savedInstanceState.getString(LOCATION_ADDRESS_KEY);
                Logger.i(Logger.Type.DynaconInit, "Address: " + locationAddress);
            }
        }
    }

    /**
     * Rebuilds the client, the request, the settings request and the callback on every call; the
     * callback must be assigned before requestLocation, because startLocationUpdates registers it.
     */
    public void getRegionData() {
        locationProviderClient = LocationServices.getFusedLocationProviderClient(mActivity);
        createLocationRequest();
        buildLocationSettingsRequest();
        isAddressRequested = true;
        mSettingsClient = LocationServices.getSettingsClient(mActivity);
        locationCallback = new LocationCallback() {

            @Override
            public void onLocationAvailability(LocationAvailability locationAvailability) {
                super.onLocationAvailability(locationAvailability);
                if (locationAvailability.isLocationAvailable()) {
                    Logger.i(Logger.Type.DynaconInit, "Location is available");
                } else {
                    Logger.i(Logger.Type.DynaconInit, "Location is unavailable");
                }
            }

            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                try {
                    EnablePlayServicesUpdate enablePlayServicesUpdate = null;
                    if (AppConfig.instance().getFeaturesConfig() != null) {
                        enablePlayServicesUpdate = AppConfig.instance().getFeaturesConfig().getEnablePlayServicesUpdate();
                    }
                    // A null result or a null location list counts as a location error; if the
                    // config flags geolocation errors, the update prompt is triggered once.
                    if (!isShown && (locationResult == null || locationResult.getLocations() == null)) {
                        if (enablePlayServicesUpdate != null && enablePlayServicesUpdate.isGeoLocationError()) {
                            isShown = true;
                            initPlayServicesUpdateTask(enablePlayServicesUpdate);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Exceptions here, including get(0) on an empty location list, are printed, and
                // the callback then returns normally.
                try {
                    Logger.i(Logger.Type.DynaconInit, "Location result is available");
                    if (locationResult == null) {
                        return;
                    }
                    // Only the first location of a batched result is used.
                    setCurrentLocation(locationResult.getLocations().get(0));
                    getAddress(getCurrentLocation());
                    Logger.i(Logger.Type.DynaconInit, getCurrentLocation().toString());

                    // && binds before ||, so a fix is rejected when moving with accuracy worse
                    // than 200 m, or with accuracy worse than 400 m in any case. For example,
                    // speed 1.5 with accuracy 250 is rejected, speed 0 with accuracy 250 passes,
                    // and accuracy 450 is rejected.
                    boolean locationNotGoodToPass = getCurrentLocation().getSpeed() > 0 && getCurrentLocation().getAccuracy() > 200 ||
                            getCurrentLocation().getAccuracy() > 400;
                    if (!locationNotGoodToPass) {
                        forwardLocationInfo(getCurrentLocation());
                    } else {

                        // A rejected fix is still forwarded, but only after the configured GPS
                        // pool delay and a restart request, so currentLocation may hold a newer
                        // fix by then.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                stopAndRequestLocationUpdates();
                                forwardLocationInfo(getCurrentLocation());
                            }
                        }, AppConfig.instance().getFeaturesConfig().getLocationGpsPoolTime());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        Logger.i(Logger.Type.DynaconInit, "before fetching addressLocation");
        requestLocation();
    }

    /**
     * Handles the result of the settings resolution (REQUEST_CHECK_SETTINGS).
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the settings-resolution code is handled; any other request code or result code is
        // ignored.
        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        Logger.e(Logger.Type.Applanguage, "User agreed to make required location settings changes.");
                        // Checks settings again and registers updates now that the user has
                        // accepted.
                        startLocationUpdates();
                        break;
                    case Activity.RESULT_CANCELED:
                        Logger.e(Logger.Type.Applanguage, "User chose not to make required location settings changes.");
                        break;
                }
                break;
        }
    }

    public void requestLocation() {
        // Without permission this only asks for it and starts no updates, so updates begin only on
        // a later call.
        if (Utility.checkLocationPermission(mActivity)) {
            startLocationUpdates();
        } else {
            Utility.checkAndRequestLocationPermission(mActivity);
        }
    }

    /**
     * Requires getRegionData to have set the settings client, the settings request, the location
     * request and the callback. The listeners are tied to mActivity, so they run on the main
     * thread and are removed when that activity stops.
     */
    public void startLocationUpdates() {
        mSettingsClient
                .checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(mActivity, new OnSuccessListener<LocationSettingsResponse>() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        //noinspection MissingPermission
                        getLocationProviderClient().requestLocationUpdates(locationRequest,
                                locationCallback, Looper.myLooper());
                    }
                })
                .addOnFailureListener(mActivity, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Treats every failure as an ApiException; status codes other than the two
                        // below are ignored.
                        int statusCode = ((ApiException) e).getStatusCode();
                        switch (statusCode) {
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                Logger.e(Logger.Type.Applanguage, "Location settings are not satisfied. Attempting to upgrade " +
                                        "location settings ");
                                try {
                                    // Show the dialog by calling startResolutionForResult(), and check the
                                    // result in onActivityResult().
                                    ResolvableApiException rae = (ResolvableApiException) e;
                                    // The dialog's result returns to the activity under
                                    // REQUEST_CHECK_SETTINGS.
                                    rae.startResolutionForResult(getActivity(), REQUEST_CHECK_SETTINGS);
                                } catch (Exception sie) {
                                    Logger.e(Logger.Type.Applanguage, "PendingIntent unable to execute request.");
                                }
                                break;
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                Logger.e(Logger.Type.Applanguage, "Location settings are inadequate, and cannot be " +
                                        "fixed here. Fix in Settings.");
                                // The settings cannot be resolved in-app here, so the system
                                // location settings screen is opened instead.
                                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                                getActivity().startActivity(intent);
                                Toast.makeText(getActivity(), "Location settings are inadequate, and cannot be fixed here. Fix in Settings.", Toast.LENGTH_LONG).show();

                        }
                    }
                });
    }


    /**
     * Requests again only after the removal completes, so the pending removal cannot undo the new
     * registration of the same callback; the permission and settings checks run again.
     */
    public void stopAndRequestLocationUpdates() {

        locationProviderClient.removeLocationUpdates(locationCallback).addOnCompleteListener(mActivity, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                Logger.e(Logger.Type.DynaconInit, "Location updates stop");
                requestLocation();
            }
        });

    }

    /**
     * Removes the callback without requesting again; it depends on getRegionData having set
     * locationProviderClient.
     */
    public void stopLocationUpdates() {

        locationProviderClient.removeLocationUpdates(locationCallback).addOnCompleteListener(mActivity, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                Logger.e(Logger.Type.DynaconInit, "Location updates stop");
            }
        });

    }

    public static Location getCurrentLocation() {
        return currentLocation;
    }

    public static Activity getActivity() {
        return mActivity;
    }

    /**
     * Any caller can replace the fix that getAddress and the delayed forward read.
     */
    public static void setCurrentLocation(Location currentLocation) {
        LocationHelper.currentLocation = currentLocation;
    }

    private void forwardLocationInfo(Location locationResult) {

        sendLocationInfo(locationResult);
    }

    public JsonObject getMainJson() {
        return mainJson;
    }

    /**
     * Each call performs the full setup again through getRegionData.
     */
    public void startLocationPool() {
        getRegionData();
    }
}
