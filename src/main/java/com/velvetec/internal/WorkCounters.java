/*
 * Static counters pending, count and generation, plus a shared LOCK object.
 */
package com.velvetec.internal;

public final class WorkCounters {

    public static int pending;
    public static int count;

    public static int generation;

    public static final Object LOCK = new Object();

}
