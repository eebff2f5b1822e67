package com.velvetec.internal;

import android.content.Context;

import com.velvetec.workmanager.datatypes.WorkInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs each started work item on a background thread and stops it on request.
 */
public final class Processor {
    private final Context context;
    private final WorkDatabase database;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, WorkerWrapper> running = new HashMap<>();

    Processor(Context context, WorkDatabase database) {
        this.context = context;
        this.database = database;
    }

    /** Starts the work unless it is already running; false if it was. */
    public boolean startWork(final String id) {
        // Built before taking the lock, so reading tags from the database happens outside it; the
        // wrapper is dropped if the id already runs.
        final WorkerWrapper runner =
                new WorkerWrapper.Builder(context, database, id).build();
        // Check and insert under one lock, so two concurrent starts of one id cannot both run.
        synchronized (running) {
            if (running.containsKey(id)) {
                return false;
            }
            running.put(id, runner);
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    runner.run();
                } finally {
                    // Removed in finally, so the id can be started again even when run throws.
                    synchronized (running) {
                        running.remove(id);
                    }
                }
            }
        });
        return true;
    }

    /** Sets stopped work back to ENQUEUED and starts it; false if it still runs. */
    public boolean restartWork(String id) {
        synchronized (running) {
            if (running.containsKey(id)) {
                return false;
            }
        }
        // For an unknown id this changes nothing and startWork still returns true; the runner
        // finds no spec and ends.
        database.setState(WorkInfo.State.ENQUEUED, id);
        return startWork(id);
    }

    /** Stops the work if it runs, ending a pending initial delay at once; false if it did not run. */
    public boolean BuildConfig(String id) {
        WorkerWrapper runner;
        synchronized (running) {
            runner = running.remove(id);
        }
        if (runner == null) {
            return false;
        }
        // false leaves the Worker itself alone; only the flag is set, and it is set before the
        // wake-up below.
        runner.stop(false);
        synchronized (runner) {
            // runWorker waits on this same wrapper during the initial delay, so this ends the wait
            // and the runner then sees stopped.
            runner.notifyAll();
        }
        return true;
    }
}
