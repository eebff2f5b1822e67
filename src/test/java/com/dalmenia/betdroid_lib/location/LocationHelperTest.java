package com.dalmenia.betdroid_lib.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.ResultReceiver;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.start.Page;
import com.dalmenia.start.PageRecorder;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Location sent to the page by LocationHelper on the home screen, and the address lookup. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = {PageRecorder.class, LocationHelperTest.Geocoding.class})
public class LocationHelperTest {

    /** The device's geocoder: every point lies in one town. */
    @Implements(Geocoder.class)
    public static class Geocoding {
        /**
         * Reporting the geocoder as present makes the address lookup use it.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * A static flag shared across tests. Whoever sets it must reset it.
         */
        static boolean offline;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) throws IOException {
            // Throws as a real lookup would without a network.
            if (offline) {
                throw new IOException("no network");
            }
            Address address = new Address(Locale.US);
            address.setLocality("Atlantic City");
            address.setAdminArea("New Jersey");
            address.setPostalCode("08401");
            return Collections.singletonList(address);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

    @Before
    public void freshHelper() throws Exception {
        // the helper lives for the process; each test starts a new app
        Field instance = LocationHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private void setFix(double latitude, double longitude, float accuracy, float speed) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(accuracy);
        fix.setSpeed(speed);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);
    }

    private Page startedPage(boolean permitted) {
        if (permitted) {
            // Without this grant the helper asks for permission with request code 77 and sends no
            // fix.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        Page page = new Page();
        page.load();
        return page;
    }

    // Drains all new messages and keeps only the parameters of position messages.
    private static List<JSONObject> positions(Page page) throws Exception {
        List<JSONObject> positions = new ArrayList<>();
        for (String message : page.newMessages()) {
            JSONObject json = new JSONObject(message);
            if (json.getString("eventName").equals("GEO_LOCATION_POSITION")) {
                positions.add(json.getJSONObject("parameters"));
            }
        }
        return positions;
    }

    private static void wait(Page page, int seconds) {
        // Moves the main looper's clock forward so timed polls run, then lets the page handle what
        // they sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        page.settle();
    }

    @Test
    public void eachPollSendsTheDevicesFixToThePage() throws Exception {
        setFix(39.36, -74.43, 20, 0);
        Page page = startedPage(true);
        List<JSONObject> sent = positions(page);
        // Loading the page sends exactly one fix.
        assertEquals(1, sent.size());
        assertEquals(39.36, sent.get(0).getDouble("latitude"), 1e-9);
        assertEquals(-74.43, sent.get(0).getDouble("longitude"), 1e-9);
        assertEquals(20, sent.get(0).getDouble("accuracy"), 1e-6);

        setFix(40.22, -74.76, 30, 0);
        // One 10 s wait gives exactly one more fix, and it carries the new coordinates.
        wait(page, 10);
        sent = positions(page);
        assertEquals(1, sent.size());
        assertEquals(40.22, sent.get(0).getDouble("latitude"), 1e-9);
    }

    @Test
    public void aFixWorseThanTheAccuracyRuleIsHeldBackForThePoolTime() throws Exception {
        // An accuracy of 250 fails the accuracy rule. The fix is still sent after 5 s, with its
        // own accuracy.
        setFix(39.36, -74.43, 250, 3);
        Page page = startedPage(true);
        assertTrue(positions(page).isEmpty());
        wait(page, 5);
        List<JSONObject> sent = positions(page);
        assertEquals(250, sent.get(0).getDouble("accuracy"), 1e-6);
    }

    @Test
    public void withoutPermissionItAsksAndSendsNoFix() throws Exception {
        setFix(39.36, -74.43, 20, 0);
        Page page = startedPage(false);
        wait(page, 10);
        assertTrue(positions(page).isEmpty());
        assertEquals(77, shadowOf(page.activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void acceptingTheSettingsDialogStartsUpdates() throws Exception {
        // With both providers off, the helper asks through a settings dialog and sends nothing
        // until the user answers.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        setFix(39.36, -74.43, 20, 0);
        Page page = startedPage(true);
        assertTrue(positions(page).isEmpty());
        int requestCode = shadowOf(page.activity).getLastIntentSenderRequest().requestCode;

        // GPS must be enabled before the result arrives, or accepting starts no updates.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(page.activity).callOnActivityResult(requestCode, Activity.RESULT_OK, null);
        page.settle();
        assertEquals(39.36, positions(page).get(0).getDouble("latitude"), 1e-9);
    }

    @Test
    public void anAddressLookupStoresTheAddressAndAnnouncesItOrRepliesItsFailure() {
        List<String> done = new ArrayList<>();
        // Collects the extra of every broadcast with this action, which marks a finished lookup.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                done.add(intent.getStringExtra("extra"));
            }
        }, new IntentFilter("start_intialization"));
        setFix(39.36, -74.43, 20, 0);
        startedPage(true);
        Intent lookup = shadowOf(app).getNextStartedService();
        assertEquals(LocationFetchService.class.getName(), lookup.getComponent().getClassName());
        List<Integer> failures = new ArrayList<>();
        // Replaces the receiver under the key the service reads, so failure codes are captured.
        lookup.putExtra("com.norvomex.RECEIVER", new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                failures.add(resultCode);
            }
        });
        LocationFetchService service = Robolectric.buildIntentService(LocationFetchService.class, lookup).create().get();
        // Runs the lookup on the test thread so the results are ready right after the looper
        // idles.
        service.onHandleIntent(lookup);
        shadowOf(Looper.getMainLooper()).idle();
        String stored = new Gson().toJson(BetdroidApplication.instance().getGpsLocationData());
        // The stored location holds the geocoder's town and postal code.
        assertTrue(stored, stored.contains("\"city\":\"Atlantic City\"") && stored.contains("\"postalCode\":\"08401\""));
        assertEquals(Collections.singletonList("location_fetch_done"), done);

        // Reset straight after the call so a failing assertion cannot leave the geocoder offline.
        Geocoding.offline = true;
        service.onHandleIntent(lookup);
        Geocoding.offline = false;
        shadowOf(Looper.getMainLooper()).idle();
        // A failed lookup replies with code 1 and sends no second broadcast.
        assertEquals(Collections.singletonList(1), failures);
        assertEquals(1, done.size());
    }

    @Test
    public void aScreenThatReplacesTheFirstGetsTheFixesOnItsPage() {
        setFix(39.36, -74.43, 20, 0);
        Page first = startedPage(true);
        // After the first screen is destroyed, fixes must reach the web view of the second screen.
        first.controller.pause().stop().destroy();
        Page second = new Page();
        second.load();
        setFix(40.22, -74.76, 30, 0);
        wait(second, 10);
        String last = shadowOf(second.webView()).getLastEvaluatedJavascript();
        assertTrue(last, last.contains("GEO_LOCATION_POSITION") && last.contains("40.22"));
    }
}
