package com.velvetec.internal;

/** Lock, position and pair scratch of the table-pair string decoder. */
public final class combine {
    public static final Object CustomFields = new Object();
    /**
     * Only the lock is final; use these ints only while holding CustomFields.
     */
    public static int valueOf;
    public static int getCode;
    public static int BuildConfig;
    public static int CancelReason;
    public static int ClientDeviceConfigListenerNotFoundException;
    public static int values;
    public static int put;
}
