package com.dalmenia.betdroid_lib;

/** The start-up manager of the single-app build; a brand installs it from its Application. */
public class SingleInitializeManager {

    private static SingleInitializeManager instance;

    /**
     * Replaces any earlier instance; the last call wins.
     */
    public static void setInstance(SingleInitializeManager singleInitializeManager) {
        instance = singleInitializeManager;
    }
}
