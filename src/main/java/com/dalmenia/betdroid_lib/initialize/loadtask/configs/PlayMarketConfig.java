package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/** The app's Play Store settings: its brand name and the style of the rate-the-app sheet. */
public class PlayMarketConfig {

    /**
     * Each "%@" in a text is replaced by this name.
     */
    private String brandName;
    private NewRateMyAppStyleGuideConfig newRateMyAppStyleGuideConfig;

    /** The brand name the app's texts show in place of "%@". */
    public String getBrandName() { return brandName; }

    public NewRateMyAppStyleGuideConfig getNewRateMyAppStyleGuideConfig() { return newRateMyAppStyleGuideConfig; }
}
