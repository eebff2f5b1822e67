package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/** The app's Play Store settings: the style of the rate-the-app sheet. */
public class PlayMarketConfig {
    private NewRateMyAppStyleGuideConfig newRateMyAppStyleGuideConfig;

    public NewRateMyAppStyleGuideConfig getNewRateMyAppStyleGuideConfig() { return newRateMyAppStyleGuideConfig; }
}
