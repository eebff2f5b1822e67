package com.velvetec.workmanager;

import android.content.Context;

import com.velvetec.workmanager.datatypes.Data;
import com.velvetec.workmanager.datatypes.WorkerParameters;

import java.util.UUID;

/**
 * A unit of work run once per attempt by the work manager on a background thread.
 */
public abstract class Worker {
    private final Context appContext;
    private final WorkerParameters params;
    private boolean used;
    /**
     * Volatile so a stop() from another thread is seen by the thread running doWork.
     */
    private volatile boolean stopped;

    public Worker(Context context, WorkerParameters params) {
        this.appContext = context;
        this.params = params;
    }

    public abstract Result doWork();

    public final Context getApplicationContext() {
        return appContext;
    }

    public final Data getInputData() {
        return params.getInputData();
    }

    public final UUID getId() {
        return params.getId();
    }

    public final boolean isUsed() {
        return used;
    }

    public final void setUsed() {
        used = true;
    }

    public final void stop() {
        stopped = true;
    }

    /**
     * The constructor is package-private, so subclasses can only be declared in this package.
     */
    public abstract static class Result {
        private final Data outputData;

        Result(Data outputData) {
            this.outputData = outputData;
        }

        public Data getOutputData() {
            return outputData;
        }

        public static Result success() {
            return new Success(new Data.Builder().build());
        }

        public static Result success(Data outputData) {
            return new Success(outputData);
        }

        public static Result retry() {
            return new Retry();
        }

        public static final class Success extends Result {
            Success(Data outputData) {
                super(outputData);
            }
        }

        public static final class Failure extends Result {
            /**
             * Failure has a public constructor, while Success and Retry come from the factories.
             */
            public Failure() {
                super(new Data.Builder().build());
            }
        }

        public static final class Retry extends Result {
            Retry() {
                // Retry carries no output, so getOutputData gives null, while Success and Failure
                // hold Data.
                super(null);
            }
        }
    }
}
