package com.velvetec.client;

import android.content.Context;

import com.velvetec.internal.getCustomFields;

import java.util.ArrayList;
import java.util.List;

/**
 * The Wi-Fi pre-scan settings and the state of the last scan.
 */
public final class ScanState {
    /**
     * Volatile so a config set on one thread is seen by readers without the lock the other fields
     * use.
     */
    static volatile getCustomFields config;
    private static long lastScanTime;
    private static List<?> cachedAccessPoints = new ArrayList<>();

    /** The pre-scan settings, or null when none were given. */
    public static getCustomFields getCode() {
        return config;
    }

    public static synchronized Long BuildConfig() {
        return lastScanTime;
    }

    public static synchronized void CancelReason(long time) {
        lastScanTime = time;
    }

    public static synchronized void BuildConfig(List<?> accessPoints) {
        cachedAccessPoints = accessPoints;
    }

    /** The network changed: the last scan no longer describes it. */
    public static synchronized void CancelReason(Context context) {
        // A zero time and an empty list mark that no current scan exists. The context is not used.
        lastScanTime = 0;
        cachedAccessPoints = new ArrayList<>();
    }
}
