package com.dalmenia.betdroid_lib.deeplinking.actions;

/** Names of the app's own intent extras. */
public class WrapperAction {
    /** The deep-link URL the home screen navigates the page to. */
    public static final String DEEP_LINK = "com.dalmenia.betdroid_lib.DEEP_LINK";
}
