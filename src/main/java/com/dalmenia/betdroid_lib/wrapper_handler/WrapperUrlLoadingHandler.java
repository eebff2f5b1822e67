package com.dalmenia.betdroid_lib.wrapper_handler;

import android.app.Activity;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

/** Opens addresses outside the home WebView. */
public class WrapperUrlLoadingHandler {

    public static void launchUrlInChromeTab(Activity activity, String url) {
        // Custom Tabs fall back to a plain browser. With no browser at all, launchUrl throws
        // ActivityNotFoundException.
        new CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse(url));
    }
}
