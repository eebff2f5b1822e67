package com.velvetec.internal;

/** Lock, length and position of the scheduler's string decoder. */
public final class getWorkInfosLiveData {
    public static final Object CancelReason = new Object();
    /**
     * Both ints are plain statics; use them only while holding CancelReason.
     */
    public static int BuildConfig;
    public static int values;
}
