package com.velvetec.internal;

/** Lock and position of the client runner's string decoder. */
public final class enqueue {
    public static final Object values = new Object();
    /**
     * Not volatile; use it only while holding values.
     */
    public static int BuildConfig;
}
