package com.velvetec.internal;

public final class WorkContinuation {

    /**
     * Guard with valueOf when reading or changing values.
     */
    public static int values = 0;
    public static final Object valueOf = new Object();

}
