/*
 * Runs one stored piece of work on whatever thread calls run. Each pass of runWorker reloads the
 * WorkSpec from WorkDatabase and builds a Worker by reflection, giving it this work's input merged
 * with its prerequisites' inputs. It then moves the state from ENQUEUED to RUNNING, waits out any
 * initial delay and calls doWork. handleResult records the outcome: success enqueues ready
 * dependents, failure fails the downstream tree, and retry re-enqueues with a fresh Worker so run
 * loops. The volatile stopped flag, set by stop from any thread, is checked before work starts and
 * again after the delay.
 */
package com.velvetec.internal;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.velvetec.client.getCode;
import com.velvetec.workmanager.Worker;
import com.velvetec.workmanager.datatypes.Data;
import com.velvetec.workmanager.datatypes.WorkInfo;
import com.velvetec.workmanager.datatypes.WorkSpec;
import com.velvetec.workmanager.datatypes.WorkerParameters;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class WorkerWrapper implements Runnable
{

    private final Context appContext;
    private final WorkDatabase workDatabase;
    private final String workId;

    /**
     * Volatile so that a stop call from another thread is seen by the checks in runWorker without
     * locking.
     */
    private volatile boolean stopped;

    private final List<String> tags;

    /**
     * Zero when the first Worker is created; markRunning raises it to 1 on the first pass and 2
     * after one retry, and the retried Worker receives the value from before the increment.
     */
    private int runAttemptCount = 0;

    private Worker worker;

    private WorkSpec workSpec;

    /**
     * Set by retry, so that run goes round again instead of retry calling runWorker.
     */
    private boolean retrying;

    public static final class Builder {

        Context context;
        WorkDatabase database;
        String workId;

        public Builder(Context context, WorkDatabase database, String workId) {
            // Keeps the application context rather than the caller's, so the wrapper does not hold
            // a short-lived context.
            this.context = context.getApplicationContext();
            this.database = database;
            this.workId = workId;
        }

        public final WorkerWrapper build() {
            return new WorkerWrapper(this);
        }
    }

    public WorkerWrapper(Builder builder) {
        appContext = builder.context;
        workId = builder.workId;
        workDatabase = builder.database;
        tags = workDatabase.getTags(workId);
    }

    /**
     * Sets the flag {@link #stopped} and, if {@code interrupted} is {@code true}, also stops
     * the {@link Worker}.
     */
    public final void stop(boolean interrupted) {
        stopped = true;
        // No worker yet (or none could be created): the flag alone keeps runWorker from running.
        Worker current = worker;
        // Without interrupted, a running doWork is left to finish, and only the later flag checks
        // see the stop.
        if (interrupted && current != null) {
            current.stop();
        }
    }

    @Override
    public final void run() {
        // Runs at least one pass and repeats only while the previous pass ended in retry.
        do {
            retrying = false;
            runWorker();
        } while (retrying);
    }

    private void runWorker() {

        if (stopped) {
            return;
        }
        // Reloaded on each pass, so a pass after retry sees the ENQUEUED state that retry wrote; a
        // missing spec or any other state ends the pass with no change.
        workSpec = workDatabase.getWorkSpec(workId);

        // Only work in the ENQUEUED state is run.
        if ((workSpec != null) && workSpec.state == WorkInfo.State.ENQUEUED) {
            if (worker == null) {
                // Need to create a Worker.
                InputDataMerger merger = new InputDataMerger();
                // The list holds this work's own input first, then the inputs of its
                // prerequisites, and the merger combines them into one Data.
                List<Data> inputs = new ArrayList<>();
                inputs.add(workSpec.input);
                inputs.addAll(workDatabase.getInputsFromPrerequisites(workId));
                Data mergeData = merger.merge(inputs);
                WorkerParameters params = new WorkerParameters(UUID.fromString(workId),
                        mergeData,
                        tags,
                        runAttemptCount);

                worker = createWorker(workSpec.workerClassName, params);
            }

            // Fail the work if no Worker could be created or it was already used.
            if (worker == null || worker.isUsed()) {
                // Failing here also fails every dependent that is not CANCELLED.
                setFailed(new Worker.Result.Failure());
                return;
            }

            // Try to set the work to the running state.
            worker.setUsed();
            if (markRunning()) {
                // Wait for the initial delay on the first attempt only.
                try {
                    // Example: on the first attempt runAttemptCount is 1 after markRunning, so an
                    // initialDelay of 5000 ms is waited; after one retry it is 2 and the delay is
                    // skipped.
                    if (workSpec.initialDelay > 0 && runAttemptCount <= 1) {
                        synchronized (this) {
                            // wait must be called while holding this object's monitor, which it
                            // releases for the duration of the wait.
                            this.wait(workSpec.initialDelay);
                        }
                    }
                } catch (Exception e) {
                    // logError rethrows any failure of its own, in which case printStackTrace is
                    // skipped and the exception escapes run.
                    logError(42 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L),
                            (KeyEvent.getMaxKeyCode() >> 16) + 10024,
                            (char) (TextUtils.lastIndexOf("", '0', 0) + 12279),
                            e, "An error occurred while delay a worker. Details: {0}.", e.getMessage());
                    e.printStackTrace();
                }

                if (stopped) {
                    return;
                }

                // A Retry result makes run call runWorker again, on the same thread.
                handleResult(worker.doWork());
            }
        }
    }

    /**
     * Returns null when the class is missing or the (Context, WorkerParameters) constructor cannot
     * be called; a class that is not a Worker subclass makes asSubclass throw ClassCastException,
     * which is not caught here.
     */
    private Worker createWorker(String workerClassName, WorkerParameters params) {
        // Use the name to create an instance of Worker

        Worker worker = null;
        try {
            Class<? extends Worker> clazz =
                    Class.forName(workerClassName).asSubclass(Worker.class);

            try {
                Constructor<? extends Worker> constructor =
                        clazz.getDeclaredConstructor(Context.class, WorkerParameters.class);
                worker = constructor.newInstance(appContext, params);
            } catch (Exception e) {
                logError(40 - ImageFormat.getBitsPerPixel(0),
                        TextUtils.lastIndexOf("", '0') + 10025,
                        (char) (12278 - Gravity.getAbsoluteGravity(0, 0)),
                        e, "An error occurred while createWorker. Details: {0}.", e.getMessage());
                e.printStackTrace();
            }
        } catch (ClassNotFoundException e) {
            float length = PointF.length(0.0F, 0.0F);
            logError(41 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                    10024 - TextUtils.indexOf("", ""),
                    (char) (12278 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                    e, "An error occurred while createWorker. Details: {0}.", e.getMessage());
            e.printStackTrace();
        }

        return worker;
    }

    /**
     * Resetting to ENQUEUED lets the next pass get through both the state check and markRunning.
     * The new Worker reuses the previous Worker's input data, so prerequisites are not merged
     * again. If createWorker returns null, the next pass fails the work.
     */
    private void retry() {
        // Set the state to ENQUEUED.
        workDatabase.setState(WorkInfo.State.ENQUEUED, workId);

        WorkerParameters params = new WorkerParameters(UUID.fromString(workId),
                worker.getInputData(),
                tags,
                runAttemptCount);
        worker = createWorker(workSpec.workerClassName, params);

        retrying = true;
    }

    /**
     * Moves ENQUEUED to RUNNING and counts the attempt; any other stored state returns false and
     * leaves runAttemptCount unchanged.
     */
    private boolean markRunning() {
        boolean status = false;
        WorkInfo.State state = workDatabase.getState(workId);
        if (state == WorkInfo.State.ENQUEUED) {
            workDatabase.setState(WorkInfo.State.RUNNING, workId);
            runAttemptCount += 1;
            status = true;
        }
        return status;
    }

    private void setFailed(Worker.Result.Failure result) {
        workDatabase.setStateAndOutput(workId, WorkInfo.State.FAILED, result.getOutputData());
        // Breadth-first walk: the dependents of each removed id are appended, so the whole
        // downstream tree is reached; a CANCELLED dependent keeps its state, but its own
        // dependents are still visited.
        List<String> dependents = new ArrayList<>(workDatabase.getDependentIds(workId));
        // Mark all dependents as failed while leaving the CANCELLED ones as is.
        while (!dependents.isEmpty()) {
            String dependentId = dependents.remove(0);
            if (workDatabase.getState(dependentId) != WorkInfo.State.CANCELLED) {
                workDatabase.setState(WorkInfo.State.FAILED, dependentId);
            }
            dependents.addAll(workDatabase.getDependentIds(dependentId));
        }
    }

    private void setSucceeded(Worker.Result.Success result) {
        workDatabase.setStateAndOutput(workId, WorkInfo.State.SUCCEEDED, result.getOutputData());
        // Only direct dependents are checked, and each is enqueued and scheduled only when it is
        // BLOCKED and hasCompletedPrerequisites reports true.
        List<String> dependents = workDatabase.getDependentIds(workId);
        for (String dependentId : dependents) {
            if (workDatabase.getState(dependentId) == WorkInfo.State.BLOCKED
                    && workDatabase.hasCompletedPrerequisites(dependentId)) {
                workDatabase.setState(WorkInfo.State.ENQUEUED, dependentId);
                // Schedule the dependent work.
                WorkManagerImpl.getInstance().schedule(dependentId);
            }
        }
    }

    /**
     * A result of any other type, or null, matches no branch, so the stored state stays RUNNING.
     */
    private void handleResult(Worker.Result result) {
        if (result instanceof Worker.Result.Success) {
            setSucceeded((Worker.Result.Success) result);
        } else if (result instanceof Worker.Result.Failure) {
            setFailed((Worker.Result.Failure) result);
        } else if (result instanceof Worker.Result.Retry) {
            retry();
        }
    }

    /**
     * Logs an error through the static {@code values(Throwable, String, Object[])} method of the
     * class returned by {@link getCode}.
     */
    private static void logError(int id, int offset, char key, Throwable error, String message, Object... args) {
        // Any failure of the lookup or the call is rethrown unchecked, and an
        // InvocationTargetException is first unwrapped to the exception the target method threw.
        try {
            ((Class<?>) getCode.CancelReason(id, offset, key))
                    .getMethod("values", Throwable.class, String.class, Object[].class)
                    .invoke(null, error, message, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so any Throwable, checked or not, is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
