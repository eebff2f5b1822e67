package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/** The app's store listing. */
public class PlayMarketConfig {

    private String brandName;

    /** The brand name the app's texts show in place of "%@". */
    public String getBrandName() { return brandName; }
}
