package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/** Style of the rate-the-app sheet; colours are "#RRGGBB", the dismiss time is in seconds (0: default). */
public class NewRateMyAppStyleGuideConfig {
    private boolean roundedCornersForButtons;
    /**
     * In seconds. For example, 3 closes the confirmation after 3 s, and 0 uses the default.
     */
    private int confirmationScreenDismissTime;
    /**
     * Colours are "#RRGGBB" strings, for example "#FFCC00"; they are kept unparsed.
     */
    private String emptyStarColor;
    private String ratingFillColor;
    private String rtaPositiveButtonTextColor;
    private String rtaPositiveButtonColor;
    /**
     * Null unless set.
     */
    private UnifiedAppStyles unifiedAppStyles;

    public boolean isRoundedCornersForButtons() { return roundedCornersForButtons; }

    public int getConfirmationScreenDismissTime() { return confirmationScreenDismissTime; }

    public String getEmptyStarColor() { return emptyStarColor; }

    public String getRatingFillColor() { return ratingFillColor; }

    public String getRtaPositiveButtonTextColor() { return rtaPositiveButtonTextColor; }

    public String getRtaPositiveButtonColor() { return rtaPositiveButtonColor; }

    public UnifiedAppStyles getUnifiedAppStyles() { return unifiedAppStyles; }
}
