package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/** Play's in-app review: whether it is offered, and the days it stays away after being shown. */
public class EnableInAppRating {
    private boolean enableInAppRating;
    /**
     * Despite the name, this is in days, for example 30 keeps the review away for a month.
     */
    private int inAppDynaconRatingCount;

    public boolean isEnableInAppRating() { return enableInAppRating; }

    public int getInAppDynaconRatingCount() { return inAppDynaconRatingCount; }
}
