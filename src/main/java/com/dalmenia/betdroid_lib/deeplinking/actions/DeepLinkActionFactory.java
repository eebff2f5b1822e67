package com.dalmenia.betdroid_lib.deeplinking.actions;

import android.net.Uri;

import com.dalmenia.betdroid_lib.util.StringHelper;

/** Deep-link actions of the app's own links. */
public class DeepLinkActionFactory {

    /** The page a OneLink navigation link (bwinex://navigation?url=...) leads to. */
    public static String getAppsFlyerOnelinkUrl(Uri uri) {
        // The parameter name is matched ignoring case, so "URL=" is read the same as "url=".
        return StringHelper.getQueryParameterIgnoreCase(uri, "url");
    }
}
