package com.velvetec.internal;

/** Lock and position of the table XOR string decoder. */
public final class cancelWorkContinuation {
    public static final Object BuildConfig = new Object();
    /**
     * Not volatile; read and change it only while holding BuildConfig.
     */
    public static int values;
}
