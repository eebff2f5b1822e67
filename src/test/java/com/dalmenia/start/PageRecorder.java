package com.dalmenia.start;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps every script the app evaluates in a WebView (Robolectric keeps only the last one). */
@Implements(WebView.class)
public class PageRecorder extends ShadowWebView {

    /**
     * Static and shared by every WebView, so Page clears it for each new home screen. A
     * copy-on-write list lets scripts be added while a reader walks it.
     */
    public static final List<String> scripts = new CopyOnWriteArrayList<>();

    @Implementation
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        scripts.add(script);
        // Keeps Robolectric's own record of the last script.
        super.evaluateJavascript(script, callback);
    }
}
