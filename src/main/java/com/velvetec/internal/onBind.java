package com.velvetec.internal;

import com.velvetec.workmanager.WorkManager;

/**
 * The engine side of the work manager that enqueue and cancel runnables use.
 */
public abstract class onBind extends WorkManager {

    /** The work database. */
    public abstract onCreate getCode();

    /** The processor that runs and stops work. */
    public abstract Processor BuildConfig();

    /** Starts enqueued work by id. */
    public abstract void CancelReason(String id);
}
