package com.velvetec.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A background task: valueOf runs on a worker thread, then BuildConfig gets its result on the
 * main thread.
 */
public abstract class onLocationServicesDisabled {
    /**
     * Shared by all tasks; threads are made as needed and reused, so tasks run in parallel with no
     * set order.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /** Runs in the background with the execute arguments. */
    public abstract Object valueOf(Object[] params);

    /** Gets the background result on the main thread. */
    public void BuildConfig(Object result) {
    }

    /** Starts the task. */
    public final void values(final Object... params) {
        // Bound to the main looper, so values may be called from any thread.
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // If this throws, the exception ends the background run and BuildConfig is never
                // called.
                final Object result = valueOf(params);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        BuildConfig(result);
                    }
                });
            }
        });
    }
}
