package com.velvetec.internal;

public final class WorkContinuation {

    /**
     * Guard with lock when reading or changing sequence.
     */
    public static int sequence = 0;
    public static final Object lock = new Object();

}
