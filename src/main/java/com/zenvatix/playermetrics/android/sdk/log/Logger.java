/*
 * Static wrappers over android.util.Log that write every message under the fixed "GPM-SDK" tag,
 * one per log level.
 */
package com.zenvatix.playermetrics.android.sdk.log;

import android.util.Log;

public class Logger {

    private static final String tag = "GPM-SDK";

    public static void d(String msg) {
        Log.d(tag, msg);
    }

    public static void e(String msg) {
        Log.e(tag, msg);
    }

    public static void i(String msg) {
        Log.i(tag, msg);
    }

    public static void v(String msg) {
        Log.v(tag, msg);
    }

    public static void w(String msg) {
        Log.w(tag, msg);
    }

    /**
     * This overload also passes the throwable, so Log records its stack trace.
     */
    public static void e(String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
