package com.dalmenia.betdroid_lib.util;

/** Text checks. */
public class StringHelper {

    public static boolean isEmptyString(String text) {
        return text == null || text.isEmpty();
    }
}
