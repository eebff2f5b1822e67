package com.dalmenia.betdroid_lib;

import android.content.Context;

/** The app's start-up manager; a brand installs it from its Application. */
public class InitializeManager {

    private static InitializeManager instance;

    public static void setInstance(InitializeManager initializeManager) {
        instance = initializeManager;
    }

    /** True when the Play Store installed the app. */
    public static boolean isAppFromPlayMarket(Context context) {
        // getInstallerPackageName gives null for a sideloaded install; the constant-first equals
        // turns that into false.
        return "com.android.vending".equals(context.getPackageManager().getInstallerPackageName(context.getPackageName()));
    }
}
