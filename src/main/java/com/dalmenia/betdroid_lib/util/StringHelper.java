package com.dalmenia.betdroid_lib.util;

import android.net.Uri;
import android.text.TextUtils;

/** String and query-string helpers. */
public class StringHelper {

    /** The decoded value of the query parameter whose name matches, ignoring case; null if none. */
    public static String getQueryParameterIgnoreCase(Uri uri, String name) {
        // Names are matched ignoring case, but the value is read back under the name's own
        // spelling. If names differ only in case, the first in query order wins.
        for (String key : uri.getQueryParameterNames()) {
            if (key.equalsIgnoreCase(name)) {
                return uri.getQueryParameter(key);
            }
        }
        return null;
    }

    /** The still-encoded value of the query parameter whose name matches, ignoring case; null if none. */
    public static String getQueryEncodingParameterIgnoreCase(Uri uri, String name) {
        String query = uri.getEncodedQuery();
        if (query == null) {
            return null;
        }
        // Splits by hand so the value stays percent-encoded. The limit of 2 makes "a=1=2" give
        // "1=2"; a bare "a" gives the empty string.
        for (String pair : query.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts[0].equalsIgnoreCase(name)) {
                return parts.length > 1 ? parts[1] : "";
            }
        }
        return null;
    }

    public static boolean isEmptyString(String value) {
        return TextUtils.isEmpty(value);
    }
}
