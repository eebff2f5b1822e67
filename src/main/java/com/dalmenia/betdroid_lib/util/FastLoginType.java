package com.dalmenia.betdroid_lib.util;

/** The user's answer to the fast-login dialog; its name() is stored in Prefs. */
public enum FastLoginType {
    /**
     * Renaming a constant changes its stored name, so values saved before no longer match.
     */
    DEFAULT, CLOSE, USE_FAST_LOGIN, NO_THANKS
}
