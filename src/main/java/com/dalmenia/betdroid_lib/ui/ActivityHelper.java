package com.dalmenia.betdroid_lib.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/** Facts about the running app for reports. */
public class ActivityHelper {

    /** The app and device, e.g. "Borgata/4.2.0 (Android 14; Pixel 7)". */
    public static String agentString(Context context) {
        String version;
        try {
            // A null versionName would appear as "null" in the string.
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The report is still built without package info, with "-" as the version.
            version = "-";
        }
        return context.getApplicationInfo().loadLabel(context.getPackageManager()) + "/" + version
                + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }
}
