/*
 * Cancels stored work entries and their dependents, chosen by id, name, tag or all at once. Each
 * factory returns a CancelWorkRunnable whose doWork collects ids from the store returned by
 * bind.getCode() and passes each one to cancelWork. cancelWork walks dependents breadth-first and
 * marks unfinished entries CANCELLED. run wraps doWork: a failure is reported by reflection,
 * printed, then rethrown unchecked.
 */
package com.velvetec.internal;

import android.view.ViewConfiguration;

import com.velvetec.workmanager.datatypes.WorkInfo;

import java.util.LinkedList;
import java.util.UUID;

public abstract class CancelWorkRunnable implements Runnable {

    public abstract void doWork();

    public static CancelWorkRunnable forTag(String tag, onBind bind) {
        return new TagCancelWorkRunnable(bind, tag);
    }

    /**
     * The LinkedList works as a FIFO queue because remove() takes the head, so the walk is
     * breadth-first: the root, then the ids from valueOf(root), then theirs. Only the root id
     * reaches the final bind.BuildConfig().BuildConfig call.
     */
    public static void cancelWork(onBind bind, String id) {
        onCreate workSpecDao = bind.getCode();
        LinkedList<String> stack = new LinkedList<>();
        stack.add(id);
        while (!stack.isEmpty()) {
            String currentId = stack.remove();
            WorkInfo.State state = workSpecDao.BuildConfig(currentId);
            // A null state (no such entry) or a finished one is left as it is.
            if (!(state == null || state.isFinished())) {
                workSpecDao.BuildConfig(WorkInfo.State.CANCELLED, currentId);
            }
            // Dependents are queued even when this entry was skipped, so a finished parent does
            // not stop its unfinished children from being cancelled.
            stack.addAll(workSpecDao.valueOf(currentId));
        }
        bind.BuildConfig().BuildConfig(id);
    }

    public static CancelWorkRunnable forId(UUID id, onBind bind) {
        return new CancelWorkRunnable() {
            public void doWork() {
                cancelWork(bind, id.toString());
            }
        };
    }

    public static CancelWorkRunnable forName(String name, onBind bind) {
        return new CancelWorkRunnable() {
            public void doWork() {
                // Each id found for the name gets its own walk, so a dependent shared by two ids
                // is visited twice.
                for (String workSpecId : bind.getCode().CustomFields(name)) {
                    cancelWork(bind, workSpecId);
                }
            }
        };
    }

    public static CancelWorkRunnable forAll(onBind bind) {
        return new CancelWorkRunnable() {
            public void doWork() {
                for (String workSpecId : bind.getCode().getCode()) {
                    cancelWork(bind, workSpecId);
                }
            }
        };
    }

    /**
     * An error from doWork goes to a static method named values with its message, and is then
     * printed and rethrown. If that reporting call fails, its cause is thrown instead and
     * printStackTrace is skipped.
     */
    @Override
    public void run() {
        try {
            try {
                doWork();
            } catch (Throwable th) {
                Object[] formatArgs = new Object[1];
                formatArgs[0] = th.getMessage();
                try {
                    Object[] logArgs = new Object[3];
                    logArgs[2] = formatArgs;
                    logArgs[1] = "An error occurred while CancelWorkRunnable. Details: {0}.";
                    logArgs[0] = th;
                    int uniqueId = 41 - (ViewConfiguration.getEdgeSlop() >> 16);
                    long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Class loggerClass = (Class) com.velvetec.client.getCode.CancelReason(uniqueId, 10025 - (actionKeyTimeout == 0 ? 0 : actionKeyTimeout < 0 ? -1 : 1), (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 12278));
                    Class[] parameterTypes = new Class[3];
                    parameterTypes[0] = Throwable.class;
                    parameterTypes[1] = String.class;
                    parameterTypes[2] = Object[].class;
                    loggerClass.getMethod("values", parameterTypes).invoke(null, logArgs);
                } catch (Throwable e) {
                    // Reflection wraps an exception thrown by the called method, so the underlying
                    // cause is preferred when present.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                th.printStackTrace();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Erasure makes the cast a no-op, so any Throwable, checked or not, escapes unwrapped. The
     * RuntimeException return type lets callers write throw rethrow(th).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
