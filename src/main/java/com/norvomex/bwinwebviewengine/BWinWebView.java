package com.norvomex.bwinwebviewengine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;

/** The WebView that shows the betting site, with JavaScript and DOM storage on. */
public class BWinWebView extends WebView {

    @SuppressLint("SetJavaScriptEnabled")
    public BWinWebView(Context context) {
        super(context);
        // Both settings apply from construction, before any page is loaded.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }
}
