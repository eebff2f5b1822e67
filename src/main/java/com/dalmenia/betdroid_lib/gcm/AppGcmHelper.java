/*
 * Obtains a Firebase Cloud Messaging token, registers it with the point-of-sale backend when a
 * user is logged in, and caches it both in a static field and in private shared preferences.
 * registerOnGCM initialises Firebase, posts a sticky REGISTRATION_STARTED event and requests the
 * token. On success it passes the token through registerWithToken to registerForFCM, which makes
 * the backend call in the background, then stores the token and posts a sticky
 * REGISTRATION_FINISHED event. A failed fetch posts REGISTRATION_FINISHED with false and stores
 * nothing, and readers go through getRegistrationId, which prefers the in-memory copy.
 */
package com.dalmenia.betdroid_lib.gcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.eventbus.GcmEvent;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.login.Session;
import com.dalmenia.betdroid_lib.pos.PosManager;
import com.dalmenia.betdroid_lib.util.Logger;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import app.async.AsyncTask;

public class AppGcmHelper {

    /**
     * Key under which the token is kept in the "app_gcm_prefs" preferences file.
     */
    public static final String REG_ID = "regId";

    private static final int BROADCAST_NOTIFICATION_DELAY_MS = 500;

    /**
     * In-memory copy of the token, written only by setRegistrationId; clearRegistrationId leaves
     * it untouched, so getRegistrationId keeps returning it after a clear.
     */
    private static String gcmRegistrationID;

    /**
     * Removes only the persisted token, and apply() writes it out asynchronously.
     */
    public static void clearRegistrationId(Context context) {
        getGCMPreferences(context).edit().remove(REG_ID).apply();
    }

    private static SharedPreferences getGCMPreferences(Context context) {
        return context.getSharedPreferences("app_gcm_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Uses the static field when it is non-empty, otherwise reads preferences, falling back to the
     * empty string when nothing is stored.
     */
    public static String getRegistrationId(Context context) {
        if((gcmRegistrationID!=null) && (!TextUtils.isEmpty(gcmRegistrationID))) {
            Logger.i("fcm@@", "gcmRegistrationID!=null-"+gcmRegistrationID);
            return gcmRegistrationID;
        }else {
            SharedPreferences prefs = getGCMPreferences(context);
            Log.i("fcm@@", "shared-pref-"+prefs.getString(REG_ID, ""));
            return prefs.getString(REG_ID, "");
        }
    }

    /**
     * True only for a non-empty token, so an empty string from preferences counts as unregistered.
     */
    public static boolean isRegistered(Context context) {
        String registrationId = getRegistrationId(context);
        return registrationId != null && !registrationId.isEmpty();
    }

    /**
     * The backend registration runs only for a logged-in user; otherwise the token is just stored
     * for later. The success flag of the finished event is true whenever the token is non-null.
     */
    private static void registerForFCM(final Context context, final String regId) {
        new AsyncTask<String, Void, String>() {
            @Override
            public String doInBackground(String... params) {
                String registrationID = params[0];

                if (Authorize.instance().isLoggedIn()) {
                    Session session = Session.instance();

                    // User is already logged in, re-register directly for PUSH notification
                    PosManager.instance().registerForPushNotifications(session.getPosSession(), registrationID);
                }

                return registrationID;
            }

            @Override
            public void onPostExecute(String registrationId) {
                // Storing happens after the background step, whether or not the backend call was
                // made.
                setRegistrationId(context, registrationId);

                BetdroidApplication app = BetdroidApplication.instance();

                app.getEventBus().sendEventSticky(
                        new GcmEvent(GcmEvent.EventType.REGISTRATION_FINISHED,
                                registrationId != null, registrationId));
            }

        }.execute(regId);
    }

    public static void registerOnGCM(final Context context) {
        Logger.d("FCM-regiId", "intial");
        // Firebase is initialised first so that FirebaseMessaging.getInstance below has a default
        // app to use.
        FirebaseApp.initializeApp(context);

        BetdroidApplication app = BetdroidApplication.instance();

        // Sticky, so a subscriber that registers later still receives the latest registration
        // state.
        app.getEventBus().sendEventSticky(
                new GcmEvent(GcmEvent.EventType.REGISTRATION_STARTED, true));

        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        // On failure no token is stored and the cached value stays as it was.
                        if (!task.isSuccessful()) {
                            BetdroidApplication.instance().getEventBus().sendEventSticky(
                                    new GcmEvent(GcmEvent.EventType.REGISTRATION_FINISHED, false));
                            return;
                        }
                        // Get new FCM registration token
                        String token = task.getResult();
                        Log.e("FCM-regiId", token);
                        registerWithToken(context, token);
                    }
                });
    }

    public static void setRegistrationId(Context context, String registrationId) {
        gcmRegistrationID = registrationId;
        SharedPreferences prefs = getGCMPreferences(context);
        prefs.edit().putString(REG_ID, registrationId).apply();
    }

    /**
     * Writes the in-memory token back into preferences through the application context; does
     * nothing when no token is held.
     */
    public static void updateKeys(){
        String state="in update key "+gcmRegistrationID+""+" "+BetdroidApplication.instance().isValidSate();
        Logger.a("state ",state);
        if((gcmRegistrationID!=null) && (!TextUtils.isEmpty(gcmRegistrationID))) {
            setRegistrationId(BetdroidApplication.instance(), gcmRegistrationID);
        }
    }

    public static void registerWithToken(Context context, String token) {
        registerForFCM(context, token);
    }

    /**
     * Any result other than SUCCESS, such as missing or outdated services, gives false.
     */
    public static boolean isGooglePlayServicesAvailable(Context context) {
        GoogleApiAvailabilityLight gAPI = GoogleApiAvailabilityLight.getInstance();
        return gAPI.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }
}
