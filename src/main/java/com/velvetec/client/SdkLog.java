package com.velvetec.client;

import android.util.Log;

import java.text.MessageFormat;

/**
 * The SDK's logger; messages with arguments are MessageFormat patterns ("{0}").
 */
public final class SdkLog {
    private static final String TAG = "VelveTec";

    /**
     * Logged as given. Only the overloads with args go through MessageFormat, where a single quote
     * must be doubled to appear.
     */
    public static void values(String message) {
        Log.d(TAG, message);
    }

    public static void values(String pattern, Object[] args) {
        Log.d(TAG, MessageFormat.format(pattern, args));
    }

    public static void valueOf(String pattern, Object[] args) {
        Log.w(TAG, MessageFormat.format(pattern, args));
    }

    public static void BuildConfig(String pattern, Object[] args) {
        Log.e(TAG, MessageFormat.format(pattern, args));
    }

    public static void values(Throwable error, String pattern, Object[] args) {
        Log.e(TAG, MessageFormat.format(pattern, args), error);
    }

    /** Logs as an error, or as a warning when {@code fatal} is false. */
    public static void values(Throwable error, boolean fatal, String pattern, Object[] args) {
        if (fatal) {
            Log.e(TAG, MessageFormat.format(pattern, args), error);
        } else {
            Log.w(TAG, MessageFormat.format(pattern, args), error);
        }
    }
}
