package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/** Feature switches of the app. */
public class FeaturesConfig {

    private boolean enableIxsafenSDK;
    private boolean enableLexisNexisSDK;
    private boolean enableVenmo;
    private boolean enablePushNotificationCCB;
    /**
     * The nested configs stay null unless set, so read them after a null check.
     */
    private GPayConfig gPayConfig;

    public boolean isEnableIxsafenSDK() { return enableIxsafenSDK; }

    public boolean isEnableLexisNexisSDK() { return enableLexisNexisSDK; }

    public boolean isEnableVenmo() { return enableVenmo; }

    public boolean isEnablePushNotificationCCB() { return enablePushNotificationCCB; }

    public GPayConfig getgPayConfig() { return gPayConfig; }

    private boolean enableEpcotFeature;
    private boolean enableCameraPrePrompt;
    private boolean enableBiometricAlert;
    /**
     * For example, 7 keeps the fast-login dialog away for a week after "no thanks".
     */
    private int noThanksFastLoginDays;
    /**
     * In seconds, held as a long. For example, 86400 expires the credentials a day after the last
     * login.
     */
    private long autoClearCredentialsTimeout;

    public boolean isEnableEpcotFeature() { return enableEpcotFeature; }

    public boolean isEnableCameraPrePrompt() { return enableCameraPrePrompt; }

    public boolean isEnableBiometricAlert() { return enableBiometricAlert; }

    /** Days the fast-login dialog stays away after "no thanks". */
    public int getNoThanksFastLoginDays() { return noThanksFastLoginDays; }

    /** Seconds after the last login at which saved credentials expire. */
    public long getAutoClearCredentialsTimeout() { return autoClearCredentialsTimeout; }

    /**
     * In seconds. For example, 30 polls every half minute; 0 or a negative value turns polling
     * off.
     */
    private int locationPollingUpdateInterval;
    /**
     * In milliseconds, unlike the seconds above. For example, 5000 sends a rejected fix after 5 s.
     */
    private long locationGpsPoolTime;
    private EnablePlayServicesUpdate enablePlayServicesUpdate;

    /** Seconds between location polls; 0 or less: no polling. */
    public int getLocationPollingUpdateInterval() { return locationPollingUpdateInterval; }

    /** Milliseconds after which a fix rejected for its accuracy is sent anyway. */
    public long getLocationGpsPoolTime() { return locationGpsPoolTime; }

    public EnablePlayServicesUpdate getEnablePlayServicesUpdate() { return enablePlayServicesUpdate; }

    private boolean enableRTA3;
    /**
     * Null unless set, like the other nested configs.
     */
    private EnableInAppRating enableInAppRating;

    /** The third style of the rate-the-app sheet (Lottie thank-you, unified styles). */
    public boolean isEnableRTA3() { return enableRTA3; }

    public EnableInAppRating getEnableInAppRating() { return enableInAppRating; }
}
