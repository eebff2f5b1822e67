package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/** Feature switches of the app. */
public class FeaturesConfig {

    private boolean enableIxsafenSDK;
    private boolean enableLexisNexisSDK;
    private boolean enableVenmo;
    private boolean enablePushNotificationCCB;

    public boolean isEnableIxsafenSDK() { return enableIxsafenSDK; }

    public boolean isEnableLexisNexisSDK() { return enableLexisNexisSDK; }

    public boolean isEnableVenmo() { return enableVenmo; }

    public boolean isEnablePushNotificationCCB() { return enablePushNotificationCCB; }
}
