package com.dalmenia.betdroid_lib;

/** The app's start-up manager; a brand installs it from its Application. */
public class InitializeManager {

    private static InitializeManager instance;

    public static void setInstance(InitializeManager initializeManager) {
        instance = initializeManager;
    }
}
