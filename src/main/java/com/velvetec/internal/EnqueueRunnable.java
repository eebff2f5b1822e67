/*
 * Writes a chain of continuations into storage and then schedules the enqueued work. run() first
 * checks ClientDeviceConfigListenerNotFoundException() on the root, then addToDatabase walks the
 * chain depth first through processContinuation, which handles each listed continuation whose
 * put() is false before enqueueing the current one with enqueueContinuation. enqueue reads
 * prerequisite states, applies the existing work policy for a name, and records each request's
 * spec, prerequisite links, tags and name through the object returned by manager.getCode(). When
 * any enqueue returns true, run() passes each ENQUEUED id it finds back to the manager, and
 * failures along the way are logged.
 */
package com.velvetec.internal;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ExpandableListView;

import com.velvetec.workmanager.WorkRequest;
import com.velvetec.workmanager.datatypes.ExistingWorkPolicy;
import com.velvetec.workmanager.datatypes.WorkInfo;
import com.velvetec.workmanager.datatypes.WorkSpec;

import java.util.List;
import java.util.Set;

public final class EnqueueRunnable implements Runnable {
    /**
     * The chain root; its BuildConfig() supplies the manager used both while enqueueing and in the
     * scheduling pass of run().
     */
    private final setEventHandler continuation;

    public EnqueueRunnable(setEventHandler continuation) {
        this.continuation = continuation;
    }

    private boolean addToDatabase() {
        return processContinuation(this.continuation);
    }

    /**
     * Returns true if this continuation or any continuation reached through the recursion produced
     * work that needs scheduling; only entries whose put() is false are recursed into, and a null
     * list means only the current continuation is enqueued.
     */
    private static boolean processContinuation(setEventHandler continuation) {
        List<setEventHandler> parents = continuation.CustomFields();
        boolean needsScheduling = false;
        if (parents != null) {
            for (setEventHandler parent : parents) {
                if (!parent.put()) {
                    needsScheduling |= processContinuation(parent);
                }
            }
        }
        // The recursion runs first, so anything it stores is already present when enqueue looks up
        // prerequisite ids; a prerequisite id with no stored record makes enqueue return false.
        return enqueueContinuation(continuation) | needsScheduling;
    }

    private static boolean enqueueContinuation(setEventHandler continuation) {
        Set<String> prerequisiteIds = setEventHandler.values(continuation);
        // An empty id set becomes a zero-length array, which enqueue treats the same as null: no
        // prerequisites.
        boolean needsScheduling = enqueue(continuation.BuildConfig(), continuation.CancelReason(), (String[]) prerequisiteIds.toArray(new String[0]), continuation.getCode(), continuation.values());
        // fromCode() is reached only after enqueue returns normally.
        continuation.fromCode();
        return needsScheduling;
    }

    /**
     * Returns false without storing anything when a prerequisite record is missing or when KEEP
     * meets unfinished work under the name; otherwise stores every request and returns true if any
     * spec ends up ENQUEUED or existing named work was replaced.
     */
    private static boolean enqueue(onBind manager, List<? extends WorkRequest> list, String[] prerequisiteIds, String name, ExistingWorkPolicy existingWorkPolicy) {
        boolean hasPrerequisites;
        if (prerequisiteIds != null && prerequisiteIds.length > 0) {
            hasPrerequisites = true;
        } else {
            hasPrerequisites = false;
        }
        onCreate workSpecDao = manager.getCode();
        boolean allSucceeded = true;
        boolean hasFailed = false;
        boolean hasCancelled = false;
        if (hasPrerequisites) {
            for (String id : prerequisiteIds) {
                // Each lookup goes through a fresh manager.getCode() call rather than the
                // workSpecDao reference taken above.
                WorkSpec prerequisite = manager.getCode().values(id);
                if (prerequisite == null) {
                    return false;
                }
                WorkInfo.State state = prerequisite.state;
                // allSucceeded starts true and stays true only while every prerequisite is
                // SUCCEEDED; with no prerequisites it stays true but is never consulted.
                allSucceeded &= state == WorkInfo.State.SUCCEEDED;
                if (state == WorkInfo.State.FAILED) {
                    hasFailed = true;
                } else if (state == WorkInfo.State.CANCELLED) {
                    hasCancelled = true;
                }
            }
        }
        boolean isNamed;
        // Work with prerequisites skips the policy check even when it has a non-empty name, though
        // the name is still attached to each request further down.
        if (!TextUtils.isEmpty(name) && !hasPrerequisites) {
            isNamed = true;
        } else {
            isNamed = false;
        }
        boolean needsScheduling = false;
        if (isNamed) {
            List<String> existingIds = workSpecDao.CustomFields(name);
            if (!existingIds.isEmpty()) {
                // Any policy other than KEEP cancels the work under the name, passes the name to
                // ClientDeviceConfigListenerNotFoundException, and forces a true return so the new
                // requests get scheduled.
                if (existingWorkPolicy != ExistingWorkPolicy.KEEP) {
                    CancelWorkRunnable.forName(name, manager).run();
                    workSpecDao.ClientDeviceConfigListenerNotFoundException(name);
                    needsScheduling = true;
                } else {
                    for (String id : existingIds) {
                        WorkInfo.State state = workSpecDao.BuildConfig(id);
                        // A null state counts as finished; a single unfinished id rejects the
                        // whole list of requests.
                        if (state != null && !state.isFinished()) {
                            return false;
                        }
                    }
                    // All of it has finished: its records make way for the new work.
                    workSpecDao.ClientDeviceConfigListenerNotFoundException(name);
                }
            }
        }
        for (WorkRequest workRequest : list) {
            WorkSpec workSpec = workRequest.getWorkSpec();
            // Priority is FAILED over CANCELLED over BLOCKED: prerequisites SUCCEEDED and
            // CANCELLED give CANCELLED, FAILED and CANCELLED give FAILED, SUCCEEDED and ENQUEUED
            // give BLOCKED.
            if (hasPrerequisites && !allSucceeded) {
                if (hasFailed) {
                    workSpec.state = WorkInfo.State.FAILED;
                } else if (hasCancelled) {
                    workSpec.state = WorkInfo.State.CANCELLED;
                } else {
                    workSpec.state = WorkInfo.State.BLOCKED;
                }
            }
            // Checked after the override, so a request held back by its prerequisites does not by
            // itself ask for scheduling.
            if (workSpec.state == WorkInfo.State.ENQUEUED) {
                needsScheduling = true;
            }
            // The spec is stored before its prerequisite links, tags and name are recorded against
            // getStringId().
            workSpecDao.CancelReason(workSpec);
            if (hasPrerequisites) {
                for (String id : prerequisiteIds) {
                    workSpecDao.valueOf(id, workRequest.getStringId());
                }
            }
            for (String tag : workRequest.getTags()) {
                workSpecDao.BuildConfig(tag, workRequest.getStringId());
            }
            if (!TextUtils.isEmpty(name)) {
                workSpecDao.values(name, workRequest.getStringId());
            }
        }
        return needsScheduling;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            try {
                // The IllegalStateException thrown here is caught by the handler below and logged,
                // not propagated to the caller.
                if (this.continuation.ClientDeviceConfigListenerNotFoundException()) {
                    throw new IllegalStateException(String.format("WorkContinuation has cycles (%s)", this.continuation));
                }
                if (addToDatabase()) {
                    onBind manager = this.continuation.BuildConfig();
                    // Only ids whose state reads ENQUEUED at this moment go to
                    // manager.CancelReason; the id list comes from the manager for the root's
                    // valueOf().
                    for (String id : manager.getCode().valueOf(this.continuation.valueOf())) {
                        if (manager.getCode().BuildConfig(id) == WorkInfo.State.ENQUEUED) {
                            manager.CancelReason(id);
                        }
                    }
                }
            } catch (Throwable throwable) {
                // The message is wrapped in a one-element array to match the Object[] parameter of
                // the reflected method.
                Object[] formatArgs = {throwable.getMessage()};
                // Reports the failure through the reflectively resolved logger
                try {
                    Object[] logArgs = new Object[3];
                    logArgs[2] = formatArgs;
                    logArgs[1] = "An error occurred while EnqueueRunnable. Details: {0}.";
                    logArgs[0] = throwable;
                    // The logging class comes from getCode.CancelReason with arguments computed
                    // from platform calls, and its static values(Throwable, String, Object[]) is
                    // invoked with a null receiver.
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    ((Class) com.velvetec.client.getCode.CancelReason((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 41, 10023 - (byte) KeyEvent.getModifierMetaStateMask(), (char) (ExpandableListView.getPackedPositionGroup(0L) + 12278))).getMethod("values", Throwable.class, String.class, Object[].class).invoke(null, logArgs);
                } catch (Throwable logFailure) {
                    // Method.invoke wraps an exception from the target in
                    // InvocationTargetException, so a present cause is the logger's own failure
                    // and is rethrown instead of the wrapper; lookup errors have no cause and are
                    // rethrown as they are.
                    Throwable cause = logFailure.getCause();
                    if (cause == null) {
                        throw logFailure;
                    }
                    throw cause;
                }
                // Reached only after the logger call returned normally.
                throwable.printStackTrace();
            }
        } catch (Throwable undeclared) {
            // A logger failure ends up here and leaves run() unchecked through sneakyThrow.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Erasure makes the cast a no-op, so any Throwable, checked or not, is thrown as it is; the
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
