package com.dalmenia.betdroid_lib.settings;

/** The user's betting settings, as the operator stores them. */
public class BettingSettings {

    private final String oddsFormat;
    private final boolean acceptOddsChanges;

    /**
     * Both values are kept as given. No odds format is checked here.
     */
    public BettingSettings(String oddsFormat, boolean acceptOddsChanges) {
        this.oddsFormat = oddsFormat;
        this.acceptOddsChanges = acceptOddsChanges;
    }
}
