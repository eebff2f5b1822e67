package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/** General settings: the site the home screen shows and its environment. */
public class GeneralConfig {

    private String siteUrl;
    private String environment;
    private String apkUrl;
    private String posBaseUrl;

    public String getSiteUrl() { return siteUrl; }

    public String getEnvironment() { return environment; }

    public String getApkUrl() { return apkUrl; }

    public String getPosBaseUrl() { return posBaseUrl; }
}
