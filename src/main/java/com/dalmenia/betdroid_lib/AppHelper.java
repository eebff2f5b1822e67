package com.dalmenia.betdroid_lib;

import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/** URL and text helpers of the library; a brand installs its own subclass at start. */
public class AppHelper {

    /**
     * Starts as the plain helper; setInstance replaces it, and the last call wins.
     */
    private static AppHelper instance = new AppHelper();

    public static void setInstance(AppHelper appHelper) {
        instance = appHelper;
    }

    /** The host of the URL, for example "sports.example.com"; null when it has none. */
    public static String getDomainName(String url) {
        return Uri.parse(url).getHost();
    }

    /** True when the list holds value, ignoring case. */
    public static boolean containsCaseInsensitive(String value, ArrayList<String> list) {
        for (String item : list) {
            // A null value matches no item.
            if (item.equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    /** The URL with its host replaced by newHost; port, path, query and fragment are kept. */
    public static String replaceHostInUrl(String url, String newHost) {
        Uri uri = Uri.parse(url);
        String authority = uri.getPort() == -1 ? newHost : newHost + ":" + uri.getPort();
        return uri.buildUpon().encodedAuthority(authority).build().toString();
    }

    /** The time as "yyyy-MM-dd HH:mm:ss" in the device's time zone. */
    public static String formatTime(Date time) {
        // A new formatter on every call, as SimpleDateFormat must not be shared across threads;
        // Locale.US keeps the digits ASCII.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(time);
    }
}
