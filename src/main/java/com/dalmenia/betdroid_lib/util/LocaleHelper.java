package com.dalmenia.betdroid_lib.util;

import com.dalmenia.betdroid_lib.BetdroidApplication;

/** The app's current language. */
public class LocaleHelper {

    /** The language code of the app's current locale, for example "en". */
    public static String getCurrentLanguage() {
        // Only the first of the configured locales is used.
        return BetdroidApplication.getContext().getResources().getConfiguration().getLocales().get(0).getLanguage();
    }
}
