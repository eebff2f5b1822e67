package com.velvetec.internal;

/** Lock and position of the custom-fields string decoder. */
public final class DecodeState {
    public static final Object lock = new Object();
    /**
     * Shared by every caller of the decoder; change it only while holding lock.
     */
    public static int position;
}
