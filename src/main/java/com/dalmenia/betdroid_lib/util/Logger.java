package com.dalmenia.betdroid_lib.util;

import android.util.Log;

/**
 * The library's logger: one android.util.Log line under the type's name or the given tag
 * (`a` and `log` at verbose, `error` at error level).
 */
public class Logger {

    /**
     * Constant names are the log tags, so renaming one changes what log filters must match.
     */
    public enum Type { DynaconInit, Applanguage, singleApp, appsflyer, Exception, Login, Web, other }

    /**
     * String.valueOf turns a null message into the text "null".
     */
    public static void e(Type type, String message) { Log.e(type.name(), String.valueOf(message)); }

    public static void i(Type type, String message) { Log.i(type.name(), String.valueOf(message)); }

    public static void e(String tag, String message) { Log.e(tag, String.valueOf(message)); }

    public static void e(String tag, String message, Throwable error) { Log.e(tag, String.valueOf(message), error); }

    public static void i(String tag, String message) { Log.i(tag, String.valueOf(message)); }

    public static void d(String tag, String message) { Log.d(tag, String.valueOf(message)); }

    /**
     * a and log both write at verbose, the lowest level.
     */
    public static void a(String tag, String message) { Log.v(tag, String.valueOf(message)); }

    public static void log(String tag, String message) { Log.v(tag, String.valueOf(message)); }

    public static void error(String tag, String message) { Log.e(tag, String.valueOf(message)); }
}
