package com.dalmenia.betdroid_lib.web;

import android.app.Activity;
import android.content.Context;

/** The application's browser controller, bound to the activity that shows the site. */
public class BrowserController {

    private final Context context;
    /**
     * Holds the activity strongly, so the controller must not outlive it or the activity cannot be
     * collected.
     */
    private final Activity activity;

    public BrowserController(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }
}
