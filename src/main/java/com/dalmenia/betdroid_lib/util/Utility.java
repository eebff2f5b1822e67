/*
 * Static helpers for an Android app. They cover runtime permission checks that either report that
 * a permission is held or start the system request, locking and unlocking the screen orientation,
 * and building URLs by filling placeholders from the session, the current locale and stored
 * campaign data. The rest format numbers and times and back the login, SSL-error, notification and
 * VPN checks. The only shared mutable state is the static listPermissionsNeeded: the two-argument
 * camera check resets it before it opens the pre-prompt dialog, and that dialog's buttons then add
 * to it, so showRationaleAndAddPermission expects to run after that reset. A check method returns
 * true when every permission it asks about is already granted. It returns false when a system
 * request was started or skipped, and the grant result then comes back through the activity's
 * onRequestPermissionsResult with the request code passed here.
 */
package com.dalmenia.betdroid_lib.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.Surface;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.common.base.Splitter;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.SSLErrorConfig;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FeaturesConfig;
import com.dalmenia.betdroid_lib.login.AutoLoginHelper;
import com.dalmenia.betdroid_lib.login.PosSession;
import com.dalmenia.betdroid_lib.login.Session;
import com.dalmenia.betdroid_lib.login.fingerprint.Fingerprint;
import com.dalmenia.betdroid_lib.pos.PrePromptDialogsContent;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;
import com.dalmenia.betdroid_lib.ui.fragment.FastLoginDialogFragment;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class Utility {
    /**
     * Accepts a '#' followed by exactly 6 or 8 hex digits in either case, so "#1A2B3C" and
     * "#801A2B3C" match while "#FFF" and "1A2B3C" do not.
     */
    private static String colorCodeRegex = "^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{8})$";
    /**
     * Shared across calls, but only the two-argument camera check and the pre-prompt dialog
     * buttons touch it; the other check methods declare a local list with the same name, which
     * hides this field inside them.
     */
    static List<String> listPermissionsNeeded = new ArrayList<>();
    static HashMap<String, Pair<String, Boolean>> notes = new HashMap<String, Pair<String, Boolean>>();
    /**
     * Lookup keys into the pre-prompt parameters map that comes with the site data; each
     * constant's value is the key text itself.
     */
    private static String positive_btn_text = "positive_btn_text";
    private static String negative_btn_text = "negative_btn_text";
    private static String camera_dialog_desc = "camera_dialog_desc";
    private static String camera_dialog_title = "camera_dialog_title";
    private static String location_dialog_desc = "location_dialog_desc";
    private static String location_dialog_title = "location_dialog_title";
    private static String storage_dialog_desc  = "storage_dialog_desc";
    private static String storage_dialog_title = "storage_dialog_title";

    /**
     * Public keys for the generic pre-prompt title and description in that same parameters map; a
     * permission-specific key can override them in showRationaleAndAddPermission.
     */
    public static final String PRE_PROMPT_DIALOG_DESC  = "pre_prompt_dialog_desc";
    public static final String PRE_PROMPT_DIALOG_TITLE = "pre_prompt_dialog_title";
    /**
     * Goes by the code rather than the name: it checks only CAMERA and, if that is missing,
     * requests it under request code 3 and returns false; true means CAMERA is already granted.
     */
    public static boolean checkAndRequestStoragePermissions(Activity activity) {
        int permissionCamera = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
            if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.CAMERA);
            }

            if (!listPermissionsNeeded.isEmpty()) {
                // The request is asynchronous, so returning false tells the caller to wait for the
                // permission result callback instead of going on.
                ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 3);
                return false;
            }
            return true;
    }

    /**
     * Same CAMERA check as above but under request code 4, which lets the result handler tell the
     * two callers apart.
     */
    public static boolean checkAndRequestCameraPermissions(Activity activity) {
        int permissionCamera = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 4);
            return false;
        }
        return true;
    }

    /**
     * Resets the shared static list first, so the pre-prompt dialog's positive button later
     * requests only what this call put there. When CAMERA is missing and the features config turns
     * the camera pre-prompt on, the explanatory dialog is shown and the dialog issues the request
     * with the same requestCode. A null features config skips the dialog and requests at once.
     * Both not-granted paths return false.
     */
    public static boolean checkAndRequestCameraPermissions(Activity activity, int requestCode) {
        int permissionCamera = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        // The list is emptied and then replaced by a new one. The dialog callbacks read the static
        // field only when clicked, so they see the new list.
        listPermissionsNeeded.clear();
        listPermissionsNeeded = new ArrayList<>();
        if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
            FeaturesConfig featuresConfig = AppConfig.instance().getFeaturesConfig();
            // Show the pre-prompt dialog first when it is enabled
            if (featuresConfig != null && featuresConfig.isEnableCameraPrePrompt()) {
                // CAMERA is already in the list at this point; the positive button's contains
                // check keeps it from being added twice.
                showRationaleAndAddPermission(Manifest.permission.CAMERA, activity, requestCode);
                return false;
            }
            ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), requestCode);
            return false;
        }
        return true;
    }

    /**
     * Checks POST_NOTIFICATIONS. With isPush false it only reports false and shows no system
     * prompt, which lets callers test the state quietly; with isPush true it requests under code
     * 87.
     */
    public static boolean checkAndRequestNotificationPermission(Activity activity, boolean isPush) {

            int permissionNotification        = ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS);
            List<String> listPermissionsNeeded = new ArrayList<>();
            if (permissionNotification != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.POST_NOTIFICATIONS);

            }
            if (!listPermissionsNeeded.isEmpty()) {
                if (isPush) {
                    ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 87);
                }
                return false;
            }
        return true;
    }
    /**
     * Runtime permissions do not exist below API 23, so there is never a rationale to show there.
     * Otherwise this is true if either location permission was denied before in a way that still
     * allows explaining and asking again.
     */
    public static boolean checkLocationRequestPermissionRationale(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        return (activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
                || activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION));
    }
    /**
     * Coarse and fine location are checked one by one so that only the missing ones are requested.
     * For example, with coarse granted and fine denied, only ACCESS_FINE_LOCATION goes to the
     * system under the home wrapper's location request code.
     */
    public static boolean checkAndRequestLocationPermission(Activity activity) {

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), HomeActivityWrapper.LOCATION_PERMISSION_REQUEST_CODE);
            return false;
        }
        return true;
    }

    /**
     * Same test as checkAndRequestLocationPermission without any request; true only when both
     * coarse and fine location are granted.
     */
    public static boolean checkLocationPermission(Activity activity) {

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Checks CHANGE_WIFI_STATE and requests it under request code 3, the same code
     * checkAndRequestStoragePermissions uses, so a result handler cannot tell the two apart by
     * code alone. The pre-prompt dialog's negative button also calls this.
     */
    public static boolean checkAndRequestPermissions(Activity activity) {
        int permissionWifiStateChange     = ContextCompat.checkSelfPermission(activity, Manifest.permission.CHANGE_WIFI_STATE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionWifiStateChange != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CHANGE_WIFI_STATE);
        }

        Logger.i(Logger.Type.singleApp, "permisssion");
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 3);
            return false;
        }
        return true;
    }

    /**
     * BLUETOOTH_CONNECT and BLUETOOTH_SCAN exist only from Android 12 (API 31), so older versions
     * skip the check and return true. With isPush false the method only reports false; with true
     * it requests whichever of the two is missing under code 78.
     */
    public static boolean checkAndRequestBluetoothPermission(Activity activity, boolean isPush) {

       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
           List<String> listPermissionsNeeded = new ArrayList<>();

           if (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
               listPermissionsNeeded.add(Manifest.permission.BLUETOOTH_CONNECT);
           }

           if (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
               listPermissionsNeeded.add(Manifest.permission.BLUETOOTH_SCAN);
           }

           if (!listPermissionsNeeded.isEmpty()) {
               if(isPush){
               ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),78);
               }
               return false;
           }
       }
        return true;
    }

    /**
     * SCREEN_ORIENTATION_USER hands rotation back to the sensor and the user's auto-rotate
     * setting, which undoes lockOrientation.
     */
    public static void unlockOrientation(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }

    /**
     * Pins the activity to its current orientation. Rotations 180 and 270 map to the reverse
     * portrait or reverse landscape constants, and portrait at 90 (a landscape-first device) to
     * reverse portrait, so the screen does not flip when locked. Any other
     * orientation value leaves the request unchanged.
     */
    public static void lockOrientation(Activity activity) {

        // orientation comes from the configuration (portrait or landscape), while rotation is the
        // display's turn away from the device's natural orientation; the two together choose the
        // constant.
        int orientation = activity.getResources().getConfiguration().orientation;
        int rotation = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        // Example: a phone turned into landscape with rotation 90 maps to
        // SCREEN_ORIENTATION_LANDSCAPE, and the same phone turned the other way (rotation 270,
        // landscape) maps to SCREEN_ORIENTATION_REVERSE_LANDSCAPE.
        switch (rotation) {
            case Surface.ROTATION_180:
            case Surface.ROTATION_270:
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // portrait at 270 is a landscape-first device held upright
                    activity.setRequestedOrientation(rotation == Surface.ROTATION_270 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                }
                break;
            case Surface.ROTATION_0:
            case Surface.ROTATION_90:
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // portrait at 90 is a landscape-first device held upside down
                    activity.setRequestedOrientation(rotation == Surface.ROTATION_90 ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Scans the key set in order and returns the first key whose value equals the given one, or
     * null when none matches. With duplicate values, the key returned depends on the map's
     * iteration order. A key mapped to null throws NullPointerException when equals is called on
     * it.
     */
    public static Object getKeyFromValue(Map hm, Object value) {
        for (Object o : hm.keySet()) {
            if (hm.get(o).equals(value)) {
                return o;
            }
        }
        return null;
    }

    /**
     * A null colorCode throws NullPointerException. Examples: "#FF0000" gives true, "FF0000" gives
     * false because the '#' is missing.
     */
    public static boolean isValidColor(String colorCode) {

        if (colorCode.length() > 0 && colorCode.matches(colorCodeRegex)) {
            return true;
        }
        return false;
    }



    /**
     * Physical pixel width of the current display metrics. It follows the current orientation, so
     * it swaps with the height on rotation.
     */
    public static float getDeviceWidth(Resources resources) {
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        return displayMetrics.widthPixels;
    }
    public static float getDeviceHeight(Resources resources) {
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        return displayMetrics.heightPixels;
    }


    /**
     * dp = px / (densityDpi / 160). At 480 dpi the factor is 3, so 300 px becomes 100 dp. The
     * float cast keeps 240 dpi at a factor of 1.5 instead of the integer result 1.
     */
    public static float convertPixelsToDp(float px, Resources resources) {
        return px / ((float) resources.getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Method to construct the url using standardized query param
     *
     * @param tempUrl A string
     */
    public static String constructURL(String tempUrl) {
        try {
            Uri uri = Uri.parse(tempUrl);
            Uri.Builder builder = uri.buildUpon();
            builder.appendQueryParameter("sessionKey", Session.instance().getSsoTokenString());
            Logger.e(Logger.Type.Applanguage,"HomeActivityWrapper Construct URL curr lang:::"+ LocaleHelper.getCurrentLanguage());
            String finalLang="";
            // The placeholder test runs on the builder's text after sessionKey was added, so
            // {LANG} found anywhere in the URL, including the query, takes the replace branch.
            if(builder.toString().contains("{LANG}")){
                finalLang = builder.build().toString().replace("{LANG}", LocaleHelper.getCurrentLanguage());
            }
            else {
                finalLang = builder.appendQueryParameter("lang", LocaleHelper.getCurrentLanguage()).build().toString();
            }
            return finalLang;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same language handling as constructURL but without a sessionKey and without the try, so a
     * failure inside the Uri calls reaches the caller.
     */
    public static String constructURLStateSwitch(String tempUrl) {
        Uri uri = Uri.parse(tempUrl);
        Uri.Builder builder = uri.buildUpon();
        Logger.e(Logger.Type.Applanguage,"HomeActivityWrapper Construct URL curr lang:::"+ LocaleHelper.getCurrentLanguage());
        String finalLang="";
        if(builder.toString().contains("{LANG}")){
            finalLang = builder.build().toString().replace("{LANG}", LocaleHelper.getCurrentLanguage());
        }
        else {
            finalLang = builder.appendQueryParameter("lang", LocaleHelper.getCurrentLanguage()).build().toString();
        }
        return finalLang;

    }

    /**
     * Fills the tracking placeholder with the campaign payload values and appends the UTM parameters.
     */
    public static String constructTrackingURL(boolean isAttributionFetchSuccess, HomeActivityWrapper mHomeActivityWrapper) {

        // Stays null unless a non-empty template and a non-empty payload are both present, so null
        // is the "no tracking URL" result.
        String finalUrl = null;
        String dyanconString = Prefs.getTrackingPlaceHolder(BetdroidApplication.instance());
        JSONObject appsflyerDataJson = null;

        // A successful attribution fetch selects the attribution payload; otherwise the stored
        // campaign payload is used.
        if(isAttributionFetchSuccess == false){
            appsflyerDataJson= Prefs.getCampaignPayloadJson();
        } else {
            appsflyerDataJson= Prefs.getAttrCampaignPayloadJson();
        }

        try {

            if (dyanconString != null && !dyanconString.isEmpty()) {
                // Without campaign payload data no tracking url is built.
                if(appsflyerDataJson ==null || appsflyerDataJson.length() ==0){
                    // Records on the wrapper that the tracking URL came out empty, matching the
                    // null return value.
                    mHomeActivityWrapper.setEmptyTrackingUrlLoaded(true);
                    return null;
                }

                    // Each placeholder takes the matching payload field, or an empty string if the
                    // field is absent. replaceAll removes one double quote at each end, so a
                    // stored value "\"123\"" turns "{wmid}" into 123.
                    if (dyanconString.contains("{wmid}")) {
                        dyanconString = dyanconString.replace("{wmid}",
                                appsflyerDataJson.has("WMID") ?
                                        appsflyerDataJson.get("WMID").toString().replaceAll("^\"|\"$", "") : "");
                    }

                    if (dyanconString.contains("{btag}")) {
                        dyanconString = dyanconString.replace("{btag}",
                                appsflyerDataJson.has("BTAG") ?
                                        appsflyerDataJson.get("BTAG").toString().replaceAll("^\"|\"$", "") : "");
                    }

                    if (dyanconString.contains("{tdpeh}")) {
                        dyanconString = dyanconString.replace("{tdpeh}",
                                appsflyerDataJson.has("TDPEH") ?
                                        appsflyerDataJson.get("TDPEH").toString().replaceAll("^\"|\"$", "") : "");
                    }
                    // dynamic campaign parameter
                    if (dyanconString.contains("{campaign}")) {
                        dyanconString = dyanconString.replace("{campaign}",
                                appsflyerDataJson.has("CAMPAIGNNAME") ?
                                        appsflyerDataJson.get("CAMPAIGNNAME").toString().replaceAll("^\"|\"$", "") : "");
                    }

                finalUrl = dyanconString;
                Logger.e(Logger.Type.appsflyer, "Appsflyer Dyancon-finalUrl"+finalUrl);
                // Stored UTM parameters are joined with "&", so the template is expected to carry
                // a "?" already. For example, "...?a=1" plus {utm_source=x} becomes
                // "...?a=1&utm_source=x".
                Map<String,String> map = Prefs.getUTMParamtersMap();
                if(!map.isEmpty()){
                    String queryString = Utility.maptoQueryString(map);
                    if(!TextUtils.isEmpty(queryString)){
                        finalUrl=finalUrl+"&"+queryString ;
                    }
                }
                mHomeActivityWrapper.setEmptyTrackingUrlLoaded(false);
            }else{
                mHomeActivityWrapper.setEmptyTrackingUrlLoaded(true);
            }
        } catch (JSONException e) {
            // A JSONException returns whatever finalUrl holds, which is still null if it was
            // thrown during the replacements.
            Logger.e(Logger.Type.appsflyer, "Appsflyer Dyancon-finalUrl"+"--null");
            return finalUrl;
        }

        return finalUrl;
    }

    /**
     * Copies each extra into a JSON object as it stands. A value that JSONObject.put rejects, such
     * as a NaN double, is logged and left out, and a null value leaves its key out, so the JSON
     * can hold fewer keys than the bundle.
     */
    public static String convertBundleToJson(Bundle bundle) {
        JSONObject json = new JSONObject();
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            try {
                json.put(key, bundle.get(key)); // put throws a JSONException
            } catch (JSONException e) {
                Logger.e(Logger.Type.Exception, Log.getStackTraceString(e));
            }
        }
        return json.toString();
    }

    public static void openNotificationSettings(Context context){
        Intent intent = new Intent();
        // NEW_TASK lets this start from a non-activity context such as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8 the settings screen reads the package from the official extra. Older
            // versions read the "app_package" and "app_uid" extras instead, so those are set on
            // the else path.
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
        }
        else {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        }
        context.startActivity(intent);
    }

    /**
     * Splits the URL into parts and rebuilds it with the multi-argument URI constructor, which
     * quotes illegal characters: a space in the path becomes "%20". That constructor also always
     * quotes '%', so an input already holding "%20" comes out as "%2520". A malformed URL or any
     * other failure returns null.
     */
    public static String encodeValue(String value) {
        try {
            URL url = new URL(value);
            URI uri = new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(), url.getPath(), url.getQuery(), url.getRef());
            url = uri.toURL();
            return url.toString();
        } catch (MalformedURLException ex) {
            ex.printStackTrace();
        } catch (URISyntaxException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            return null;
        }
        return null;
    }

    /**
     * Replaces the session and language placeholders of the url.
     */
    public static String fixUrl(String url) {
        PosSession posSession = Session.instance().getPosSession();
        String ssoToken = null;
        String sessionToken = null;
        String userToken = null;
        int workFlowType = -1;
        if (posSession != null) {
            ssoToken = posSession.getSsoTokenString();
            sessionToken = posSession.getPosTokens().getSessionToken();
            userToken = posSession.getPosTokens().getUserToken();
            workFlowType = BetdroidApplication.instance().getWorkFlowType();
        }
        if (url.contains("{SSO}")) {
            url = url.replace("{SSO}", TextUtils.isEmpty(ssoToken) ? "" : ssoToken);
        }
        if (url.contains("{LANG}")) {
            url = url.replace("{LANG}", LocaleHelper.getCurrentLanguage());
        }
        if (url.contains("{WORKFLOWTYPE}")) {
            url = url.replace("{WORKFLOWTYPE}", String.valueOf(workFlowType));
        }
        if (url.contains("{USERTOKEN}")) {
            url = url.replace("{USERTOKEN}", TextUtils.isEmpty(userToken) ? "" : userToken);
        }
        if (url.contains("{SESSIONTOKEN}")) {
            url = url.replace("{SESSIONTOKEN}", TextUtils.isEmpty(sessionToken) ? "" : sessionToken);
        }
        return url;
    }

    /**
     * The pattern needs at least one integer digit and exactly five fraction digits with no
     * grouping, so 3.14159265 becomes "3.14159" and 0.5 becomes "0.50000". The decimal separator
     * follows the default locale.
     */
    public static synchronized String formatTime(double time) {
        return new DecimalFormat("####0.00000").format(time);
    }

    /**
     * BigDecimal.valueOf goes through Double.toString, so 2.675 at 2 places becomes 2.68 with
     * HALF_UP instead of the 2.67 that binary rounding gives. Negative places throw
     * IllegalArgumentException, and NaN or infinity makes valueOf throw NumberFormatException.
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        BigDecimal bd = BigDecimal.valueOf(value);
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    /**
     * -1 marks "no timestamp" and gives 0 days. Otherwise it returns whole days elapsed, cut
     * toward zero: a timestamp 36 hours old gives 1, and a future timestamp gives a negative
     * count.
     */
    public static int getNumberOfDays(long milliSeconds) {
        long millis;
        if(milliSeconds == -1 ) {
            millis = 0;
        } else {
            millis = System.currentTimeMillis() - milliSeconds;
            return (int) TimeUnit.DAYS.convert(millis, TimeUnit.MILLISECONDS);
        }

        // Reached only for the -1 case, where millis is 0, so this always evaluates to 0.
        return (int) millis / (24 * 60 * 60 * 1000);
    }

    /**
     * "abc" becomes "ab"; an empty string makes substring throw StringIndexOutOfBoundsException.
     */
    public static String removeLastChar(String s) {
        return removeLastChars(s, 1);
    }

    private static String removeLastChars(String s, int chars) {
        return s.substring(0, s.length() - chars);
    }

    /**
     * The dialog shows only when the features config exists, the touch-ID preference and the
     * biometric-alert flag are both on, neither auto login nor fingerprint login is already
     * chosen, and the device's fingerprint support is enabled. The saved choice is parsed with
     * valueOf, so a stored name that is not a FastLoginType constant throws
     * IllegalArgumentException. After NO_THANKS the dialog comes back only once TimeHelper reports
     * that the stored date is the configured number of days away.
     */
    public static void displayFastLoginDlg(HomeActivity homeActivity, String message) {
        final FeaturesConfig featureConfigObj = AppConfig.instance().getFeaturesConfig();
        final int dialogDisplayDuration = featureConfigObj == null ? 0 : featureConfigObj.getNoThanksFastLoginDays();

        // Only if global toggle for fast login is on AND ClientState toggle is ON.
        if ((AppConfig.instance().getFeaturesConfig() != null) && (Prefs.isEnableTouchID(BetdroidApplication.instance()) && (AppConfig.instance().getFeaturesConfig().isEnableBiometricAlert()))) {

            Logger.i(Logger.Type.Login, "saved " + Prefs.getFastLoginSelVal(homeActivity) + " toggle " + Prefs.isFingerprintLogin(homeActivity));
            // If fast login toggle is not already on
            // If fast login is available on the device
            if (!Prefs.isAutoLogin(homeActivity) && !Prefs.isFingerprintLogin(homeActivity) && Fingerprint.instance().isEnabled()) {
                FastLoginType fastLoginType = FastLoginType.valueOf(Prefs.getFastLoginSelVal(homeActivity));

                switch (fastLoginType) {
                    case DEFAULT:
                        showFastLoginDialog(homeActivity, message);
                        break;

                    case CLOSE:
                        showFastLoginDialog(homeActivity, message);
                        break;

                    case USE_FAST_LOGIN:
                        showFastLoginDialog(homeActivity, message);
                        break;

                    case NO_THANKS:
                        String currentDate = Prefs.getNoThanksDate(homeActivity);
                        if (TimeHelper.isDifferenceInDays("dd-MM-yyyy", currentDate, dialogDisplayDuration)) {
                            showFastLoginDialog(homeActivity, message);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Text is chosen in layers: resource defaults for the buttons, then the generic pre-prompt
     * keys from the site data, then keys for the specific permission. In the permission switch
     * getString returns null for a missing key and overwrites the generic text, so for CAMERA
     * without camera_dialog_desc the description falls back to the resource string even when the
     * generic key is set. Permissions outside the switch keep the generic text.
     */
    public static void showRationaleAndAddPermission(String permission, Activity activity, int requestCode){
        String positiveBtnText = activity.getString(R.string.pre_prompt_positive_btn_text);
        String negativeBtnText = activity.getString(R.string.pre_prompt_negative_btn_text);

        String permissionDialogDesc =null;
        String permissionDialogTitle =null;


        if (BetdroidApplication.instance().getSiteCoreData() != null) {
            PrePromptDialogsContent prePromptDialog = BetdroidApplication.instance().getSiteCoreData().getPrePromptDialogsContent();
            if (prePromptDialog != null) {
                HashMap<String, String> parameters = prePromptDialog.getParameters();
                if (parameters != null) {
                    if (parameters.containsKey(positive_btn_text) && !parameters.get(positive_btn_text).isEmpty()) {
                        positiveBtnText = parameters.get(positive_btn_text);
                    }
                    if (parameters.containsKey(negative_btn_text) && !parameters.get(negative_btn_text).isEmpty()) {
                        negativeBtnText = parameters.get(negative_btn_text);
                    }
                    if (parameters.containsKey(PRE_PROMPT_DIALOG_DESC) && !parameters.get(PRE_PROMPT_DIALOG_DESC).isEmpty()) {
                        permissionDialogDesc = parameters.get(PRE_PROMPT_DIALOG_DESC);
                    }
                    if (parameters.containsKey(PRE_PROMPT_DIALOG_TITLE) && !parameters.get(PRE_PROMPT_DIALOG_TITLE).isEmpty()) {
                        permissionDialogTitle = parameters.get(PRE_PROMPT_DIALOG_TITLE);
                    }
                    switch (permission){
                        case Manifest.permission.CAMERA:
                            permissionDialogDesc =getString(camera_dialog_desc, parameters);
                            permissionDialogTitle =getString(camera_dialog_title, parameters);
                            break;
                        case Manifest.permission.ACCESS_FINE_LOCATION:
                            permissionDialogDesc =getString(location_dialog_desc, parameters);
                            permissionDialogTitle =getString(location_dialog_title, parameters);
                            break;
                        case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                        case Manifest.permission.READ_MEDIA_IMAGES:
                            permissionDialogDesc =getString(storage_dialog_desc, parameters);
                            permissionDialogTitle =getString(storage_dialog_title, parameters);
                            break;
                    }
                }
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if(permissionDialogDesc==null){
            permissionDialogDesc =activity.getString(R.string.pre_prompt_dialog_desc);
        }
        if(permissionDialogTitle ==null){
            permissionDialogTitle =activity.getString(R.string.pre_prompt_dialog_title);
        }
        // Add the buttons
        builder.setTitle(permissionDialogTitle).setMessage(permissionDialogDesc).setPositiveButton(positiveBtnText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Adds to the shared static list that checkAndRequestCameraPermissions(activity,
                // requestCode) cleared before showing this dialog, unless it is there already,
                // then requests everything in it.
                if (!listPermissionsNeeded.contains(permission)) {
                    listPermissionsNeeded.add(permission);
                }
                dialog.dismiss();
                if (!listPermissionsNeeded.isEmpty()) {
                    ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), requestCode);
                }
            }
        }).setNegativeButton(negativeBtnText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                listPermissionsNeeded.add(permission);
                Utility.checkAndRequestPermissions(activity);
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }
    /**
     * Returns null for a missing or empty value, which lets callers fall back to defaults; a key
     * mapped to null throws NullPointerException.
     */
    private static String getString(String key, HashMap<String, String> parameters){
        String temp = null;
        if(parameters.containsKey(key) && !parameters.get(key).isEmpty()){
            temp = parameters.get(key);
        }
        return temp;

    }

    /**
     * Shows the fragment under the tag "fast_dialog_fragment". Failures such as the
     * IllegalStateException thrown after the activity has saved its state are caught and printed,
     * so the dialog is just skipped.
     */
    public static void showFastLoginDialog(HomeActivity homeActivity, String requestFrom) {

        try {
            // Create an instance of the dialog fragment and show it
            FastLoginDialogFragment fastLoginDialogFrag = new FastLoginDialogFragment(homeActivity, requestFrom);
            String DIALOG_FRAG_FAST_LOGIN = "fast_dialog_fragment";
            fastLoginDialogFrag.show(homeActivity.getSupportFragmentManager(), DIALOG_FRAG_FAST_LOGIN);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Loads the saved encrypted credentials into memory as a side effect. It returns true only
     * when the stored string is non-empty and the loaded credentials turn out non-null.
     */
    public static boolean isUserDataSaved(Context context) {
        if(Prefs.getEncryptedUserCredentials(context)!=null && !TextUtils.isEmpty(Prefs.getEncryptedUserCredentials(context))) {
            AutoLoginHelper.getInstance().loadCredentialsToInMemory();
            if (AutoLoginHelper.getInstance().getInMemoryCredentials() != null)
                return true;
        }
        return false;
    }

    /**
     * The stored value is the last login time in epoch milliseconds as text, and an empty one
     * means "not timed out". The config timeout is in seconds, so 3600 means 3,600,000 ms. Text
     * that is not a number throws NumberFormatException.
     */
    public static boolean isAutoLoginSessionTimeOut(Context context) {
        String savedLoginSessionTimeOut = Prefs.getLastLoginDateTime(context);
        if(savedLoginSessionTimeOut.equalsIgnoreCase("")){
            return false;
        }
        // Convert seconds to milli seconds
        if(System.currentTimeMillis() - Long.parseLong(savedLoginSessionTimeOut) > AppConfig.instance().getFeaturesConfig().getAutoClearCredentialsTimeout()*1000 ){
            // SESSION_TIMOUT - expires.
            return true;
        }else {
            // SESSION_TIMOUT - not expired.
            return false;
        }
    }

    /**
     * A VPN is looked for only when an active network is connected or connecting. The platform API
     * check runs first, with SystemHelper.checkVpn as the fallback. Any exception counts as no
     * VPN.
     */
    public static boolean isVpnConnected(Context context) {
        boolean vpnCheck = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean connected = false;
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                connected = true;
            }
            if (connected) {
                if (SystemHelper.vpnCheckAndroidApi(connectivityManager)) {
                    vpnCheck = true;
                } else {
                    vpnCheck = SystemHelper.checkVpn();
                }
            }
        }catch (Exception e){}
        return vpnCheck;
    }

    public static String getQueryStringValue(String url, String key) {

        // Returns the first decoded value for the key, or null when it is absent; an opaque URI
        // such as a mailto link makes getQueryParameter throw UnsupportedOperationException.
        return Uri.parse(url).getQueryParameter(key);
    }

    //Url encoding the params
    public static String maptoQueryString(Map<String, String> map) {
        StringBuilder string = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (string.length() > 0) {
                string.append("&");
            }
            try {
                string.append(URLEncoder.encode(entry.getKey(), "utf-8")).append("=").append(URLEncoder.encode(entry.getValue(), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return string.toString();
    }
    /**
     * A path "/a/b" gives ["a", "b"]; an empty path gives one empty string, because splitting ""
     * yields [""]. A malformed URL gives an empty array.
     */
    public static String[] getUrlSegment(String urlString){
        try {
            URL url = new URL(urlString);
           return url.getPath().replaceFirst("/","").split("/");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return new String[]{};
    }
    /**
     * Fetches the query parameters of the URL as a map
     */
    public static Map<String, String> getQueryParamsfromNoNProtocol(String leadPageUrl) {
        String[]  query = leadPageUrl.split("\\?");
       if(query.length>1){
           String required = query[1];
          return  Splitter.on('&').trimResults().withKeyValueSeparator('=').split(required);
       }
        return null;
    }

    /**
     * The dialog appears only when a config exists and turns it on. The "-*host_name*-" marker in
     * the message is replaced by the host, or by the full failing URL when the host cannot be
     * parsed.
     */
    public static void showSslErrorDialog(WebView webView, SslError error, SSLErrorConfig sslErrorConfigObj) {

            if (sslErrorConfigObj != null) {
                if (sslErrorConfigObj.isShowSSLDialog()) {
                    String sslErrorDialogMsg = webView.getContext().getString(R.string.ssl_error_dialog_message);
                    String sslHostName = Utility.getSslErrorHostName(error);
                    sslHostName = (sslHostName != null) ? sslHostName : error.getUrl();
                    sslErrorDialogMsg = sslErrorDialogMsg.replace("-*host_name*-", sslHostName);
                    UiHelper.showInfoDialogWithOkButton(webView.getContext(), sslErrorDialogMsg);
                }
            }
    }

    /**
     * Returns null when the failing URL cannot be parsed as a URL.
     */
    public static String getSslErrorHostName(SslError error){
        try {
            URL mUrl = new URL(error.getUrl());
            return mUrl.getHost();
        } catch (MalformedURLException ex) {

        }
        return null;
    }

    /**
     * Returns the strings "Yes" or "No" rather than a boolean; it reflects the app-level
     * notification switch for the application context.
     */
    public static String checkNotificationStatus() {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(BetdroidApplication.getContext());
        if (notificationManagerCompat.areNotificationsEnabled()) {
            return "Yes";
        } else {
            return "No";
        }
    }


    /**
     * An app that is not standalone builds product_brand_state from the brand config and the last
     * stored state code, so P, B and S give "P_B_S"; a standalone app reads the key from a string
     * resource.
     */
    public static String getAwsDomainKey() {
        String domainKey = "";
        if (!BetdroidApplication.instance().getBrandConfig().isStandAloneApp()) {
            domainKey = BetdroidApplication.instance().getBrandConfig().getProduct() +
                    "_" + BetdroidApplication.instance().getBrandConfig().getBrandName() +
                    "_" + Prefs.getLastStateCode(BetdroidApplication.instance());

        } else {
            domainKey= BetdroidApplication.instance().getString(R.string.aws_evasion_domain_key);
        }
        return domainKey;
    }

    /**
     * Append the state code to the url host name, if url contains genericURLHost
     */
    public static String getStateWiseDeepLinkUrl(String url) {
        try {
            String host = AppHelper.getDomainName(url);
            Logger.e("appsflyer_test", AppHelper.getDomainName(url) + "-host");
            if (AppHelper.containsCaseInsensitive(host, (ArrayList) AppConfig.instance().getPortalConfig().getGenericUrlHosts())) {
                String mainHostPart = host.split("\\.", 2)[0];
                String remainingHostPart = host.split("\\.", 2)[1];
                StringBuffer hostBuffer = new StringBuffer();
                hostBuffer.append(mainHostPart);
                hostBuffer.append(".");
                hostBuffer.append(Prefs.getLastStateCode(BetdroidApplication.instance())); // Appending with state code.
                hostBuffer.append(".");
                hostBuffer.append(remainingHostPart);
                url = AppHelper.replaceHostInUrl(url, hostBuffer.toString());
            }
        }catch(Exception e){
            e.printStackTrace();
            // On any failure null is returned, and callers keep the URL they had.
            url = null;
        }
        return url;
    }

}
