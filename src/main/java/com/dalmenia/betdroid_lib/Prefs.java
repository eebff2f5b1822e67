package com.dalmenia.betdroid_lib;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The app's stored values, one SharedPreferences file. Values without a setter here are written
 * under the same keys by the configuration the operator delivers.
 */
public class Prefs {

    /**
     * Changing this name loses every stored value: the setters and the operator's configuration
     * both write to this file.
     */
    public static final String PREFS_NAME = "betdroid_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        // Uses the Application's context, so these overloads work only after
        // BetdroidApplication.onCreate has set its instance.
        return prefs(BetdroidApplication.getContext());
    }

    private static JSONObject json(String value) {
        try {
            // A missing value and unparseable JSON both come back as null.
            return value == null ? null : new JSONObject(value);
        } catch (JSONException e) {
            return null;
        }
    }

    /** Writes the operator's configuration under its keys: a boolean as such, any other value as text. */
    public static void putClientConfig(Context context, JsonObject config) {
        SharedPreferences.Editor editor = prefs(context).edit();
        // Keys absent from the config keep their stored values; nothing is removed.
        for (Map.Entry<String, JsonElement> entry : config.entrySet()) {
            JsonElement value = entry.getValue();
            // Booleans must be stored as booleans so the isX() getters can read them. getBoolean
            // on a key stored as text throws ClassCastException.
            if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isBoolean()) {
                editor.putBoolean(entry.getKey(), value.getAsBoolean());
            } else {
                // Strings are stored bare, other primitives as text (5 as "5"), and objects and
                // arrays as JSON text, which the payload and UTM getters parse back. JSON null
                // becomes the text "null".
                editor.putString(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        }
        // apply() writes to disk in the background, but reads made right after already see the new
        // values.
        editor.apply();
    }

    public static String getAppInstanceId(Context context) { return prefs(context).getString("app_instance_id", ""); }

    public static String getAppLoggeFirebaseData(Context context) { return prefs(context).getString("firebase_config", null); }

    public static JSONObject getAttrCampaignPayloadJson() { return json(prefs().getString("attr_campaign_payload", null)); }

    public static JSONObject getCampaignPayloadJson() { return json(prefs().getString("campaign_payload", null)); }

    public static String getEncryptedUserCredentials(Context context) { return prefs(context).getString("encrypted_user_credentials", null); }

    public static String getFastLoginSelVal(Context context) { return prefs(context).getString("fast_login_sel_val", "DEFAULT"); }

    public static void setFastLoginSelVal(Context context, String value) { prefs(context).edit().putString("fast_login_sel_val", value).apply(); }

    /**
     * -1 when no date was ever stored.
     */
    public static long getLastInAppRatingShownDate(Context context) { return prefs(context).getLong("last_in_app_rating_shown_date", -1L); }

    public static void setLastInAppRatingShownDate(Context context, long date) { prefs(context).edit().putLong("last_in_app_rating_shown_date", date).apply(); }

    public static String getLastLoginDateTime(Context context) { return prefs(context).getString("last_login_date_time", ""); }

    public static String getLastStateCode(Context context) { return prefs(context).getString("last_state_code", ""); }

    public static String getLastUsername(Context context) { return prefs(context).getString("last_username", ""); }

    public static String getNoThanksDate(Context context) { return prefs(context).getString("no_thanks_date", ""); }

    public static void setNoThanksDate(Context context, String date) { prefs(context).edit().putString("no_thanks_date", date).apply(); }

    /**
     * Lower-cased on read; "" when unset.
     */
    public static String getNoWebviewKeyword(Context context) { return prefs(context).getString("no_webview_keyword", "").toLowerCase(); }

    public static String getSSLConfigData(Context context) { return prefs(context).getString("ssl_config", null); }

    public static String getTrackingPlaceHolder(Context context) { return prefs(context).getString("tracking_place_holder", ""); }

    public static Map<String, String> getUTMParamtersMap() {
        Map<String, String> map = new HashMap<>();
        JSONObject utm = json(prefs().getString("utm_parameters", null));
        if (utm != null) {
            // Each value is read as text, so a nested object comes back as its JSON text. A
            // missing or unparseable entry leaves the map empty.
            for (Iterator<String> keys = utm.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, utm.optString(key));
            }
        }
        return map;
    }

    public static String getWebViewNotFoundDlgTitle(Context context) { return prefs(context).getString("webview_not_found_title", null); }

    public static String getWebViewNotFoundDlgText(Context context) { return prefs(context).getString("webview_not_found_text", null); }

    public static String getWebViewNotFoundDlgButton(Context context) { return prefs(context).getString("webview_not_found_button", null); }

    public static String getUpdateWebviewUrl(Context context) { return prefs(context).getString("update_webview_url", null); }

    public static void incrementCancelCount(Context context, boolean reset) {
        SharedPreferences p = prefs(context);
        // reset stores 0; otherwise the stored count (0 if absent) plus one, so absent becomes 1
        // and 1 becomes 2.
        p.edit().putInt("rate_app_cancel_count", reset ? 0 : p.getInt("rate_app_cancel_count", 0) + 1).apply();
    }

    public static boolean isAutoLogin(Context context) { return prefs(context).getBoolean("auto_login", false); }

    public static boolean isEnablePromoWebViewDebug(Context context) { return prefs(context).getBoolean("promo_webview_debug", false); }

    public static boolean isEnableTouchID(Context context) { return prefs(context).getBoolean("touch_id", false); }

    public static boolean isEnableWebViewDebug(Context context) { return prefs(context).getBoolean("webview_debug", false); }

    public static boolean isEnableWebViewReload(Context context) { return prefs(context).getBoolean("webview_reload", false); }

    public static boolean isEpcotEnabled(Context context) { return prefs(context).getBoolean("epcot_enabled", false); }

    public static boolean isFingerprintLogin(Context context) { return prefs(context).getBoolean("fingerprint_login", false); }

    public static void setFingerprintLogin(Context context, boolean enabled) { prefs(context).edit().putBoolean("fingerprint_login", enabled).apply(); }

    public static boolean isRenderProcessEnabled(Context context) { return prefs(context).getBoolean("render_process", false); }

    public static boolean isSettingsiconEnabled(Context context) { return prefs(context).getBoolean("settings_icon", false); }

    public static boolean isWebviewNotFound(Context context) { return prefs(context).getBoolean("webview_not_found", false); }

    public static void setRateAppPending(Context context, boolean pending) { prefs(context).edit().putBoolean("rate_app_pending", pending).apply(); }

    public static void setRatingGiven(Context context, boolean given) { prefs(context).edit().putBoolean("rating_given", given).apply(); }

    /** True once the user closed the notification primer, which then stays away. */
    public static boolean isOsPrimerDismissed(Context context) { return prefs(context).getBoolean("os_primer_dismissed", false); }

    public static void setOsPrimerDismissed(Context context, boolean dismissed) { prefs(context).edit().putBoolean("os_primer_dismissed", dismissed).apply(); }
}
