package com.velvetec.workmanager;

/**
 * A chain of work: each then() adds work that runs after the work before it succeeds.
 */
public abstract class WorkContinuation {

    /**
     * Returns the extended chain. Further then() or enqueue() calls belong on the returned object.
     */
    public abstract WorkContinuation then(OneTimeWorkRequest work);

    public abstract void enqueue();

    /** Cancels all work of the chain; false if none of it was stored. */
    public abstract boolean cancelWorkContinuation();

    /** Stops the chain's running or waiting work; false if none was. */
    public abstract boolean stopWorkContinuation();

    /** Runs the chain's stopped work again; false if none was. */
    public abstract boolean startWorkContinuation();
}
