package com.velvetec.internal;

/** Lock, key and position of the position-keyed XOR string decoder. */
public final class setInitialDelay {
    public static final Object BuildConfig = new Object();
    /**
     * Mutable statics, shared by every caller and guarded by nothing in this class.
     */
    public static int getCode;
    public static int values;
}
