package com.dalmenia.betdroid_lib;

/** URL and text helpers of the library; a brand installs its own subclass at start. */
public class AppHelper {

    private static AppHelper instance = new AppHelper();

    public static void setInstance(AppHelper appHelper) {
        instance = appHelper;
    }
}
