package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/** Firebase logging switches; stored in Prefs as JSON. */
public class FirebaseConfig {

    /**
     * False unless set, which is Java's default for a boolean field.
     */
    private boolean enableCrashTrackingUrl;

    public boolean isEnableCrashTrackingUrl() { return enableCrashTrackingUrl; }
}
