package com.velvetec.internal;

import com.velvetec.workmanager.OneTimeWorkRequest;
import com.velvetec.workmanager.WorkContinuation;
import com.velvetec.workmanager.WorkRequest;
import com.velvetec.workmanager.datatypes.ExistingWorkPolicy;
import com.velvetec.workmanager.datatypes.WorkInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One link of a work chain: its work, unique name and policy, and the links it runs after.
 */
public final class setEventHandler extends WorkContinuation {
    /**
     * Fixed at construction; the chain is rebuilt by then(), never changed in place.
     */
    private final onBind manager;
    private final String name;
    private final ExistingWorkPolicy policy;
    private final List<? extends WorkRequest> work;
    private final List<setEventHandler> parents;
    /**
     * Request ids in list order, filled once in the constructor.
     */
    private final List<String> ids = new ArrayList<>();
    /**
     * Set only through fromCode(); after that, enqueue() does nothing.
     */
    private boolean enqueued;

    setEventHandler(onBind manager, String name, ExistingWorkPolicy policy,
            List<? extends WorkRequest> work, List<setEventHandler> parents) {
        this.manager = manager;
        this.name = name;
        this.policy = policy;
        this.work = work;
        this.parents = parents;
        // Ids are taken here. The work list is kept as passed, not copied, so later changes to it
        // don't reach ids.
        for (WorkRequest request : work) {
            ids.add(request.getStringId());
        }
    }

    public List<setEventHandler> CustomFields() {
        return parents;
    }

    public boolean put() {
        return enqueued;
    }

    /** The ids of the work this link runs after. */
    public static Set<String> values(setEventHandler continuation) {
        Set<String> prerequisites = new HashSet<>();
        // A null parent list means no prerequisites. Only the direct parents' ids are gathered,
        // not those of earlier ancestors.
        if (continuation.parents != null) {
            for (setEventHandler parent : continuation.parents) {
                prerequisites.addAll(parent.ids);
            }
        }
        return prerequisites;
    }

    public onBind BuildConfig() {
        return manager;
    }

    public List<? extends WorkRequest> CancelReason() {
        return work;
    }

    public String getCode() {
        return name;
    }

    public ExistingWorkPolicy values() {
        return policy;
    }

    public void fromCode() {
        enqueued = true;
    }

    /** True if a link is its own ancestor. */
    public boolean ClientDeviceConfigListenerNotFoundException() {
        return hasCycles(this, new HashSet<String>());
    }

    private static boolean hasCycles(setEventHandler continuation, Set<String> visited) {
        for (String id : continuation.ids) {
            // An id of this link already seen higher on the path means the link is its own
            // ancestor.
            if (visited.contains(id)) {
                return true;
            }
        }
        if (continuation.parents != null) {
            // Each path gets its own copy, so a link reached by two branches (a diamond) is not
            // taken for a cycle.
            Set<String> withThis = new HashSet<>(visited);
            withThis.addAll(continuation.ids);
            for (setEventHandler parent : continuation.parents) {
                if (hasCycles(parent, withThis)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The ids of this link and all links before it. */
    public List<String> valueOf() {
        // Parents come first, then this link, so ancestors precede descendants. An ancestor shared
        // by two branches appears once per branch.
        List<String> all = new ArrayList<>();
        if (parents != null) {
            for (setEventHandler parent : parents) {
                all.addAll(parent.valueOf());
            }
        }
        all.addAll(ids);
        return all;
    }

    @Override
    public WorkContinuation then(OneTimeWorkRequest request) {
        // The new link keeps the name, always uses KEEP, and runs after this link alone.
        return new setEventHandler(manager, name, ExistingWorkPolicy.KEEP,
                Collections.singletonList(request), Collections.singletonList(this));
    }

    @Override
    public void enqueue() {
        // Repeated calls are ignored once the link has been marked through fromCode().
        if (!enqueued) {
            new EnqueueRunnable(this).run();
        }
    }

    @Override
    public boolean cancelWorkContinuation() {
        // Only ids the store returns are cancelled. The result says whether any were.
        List<String> stored = manager.getCode().valueOf(valueOf());
        for (String id : stored) {
            CancelWorkRunnable.cancelWork(manager, id);
        }
        return !stored.isEmpty();
    }

    @Override
    public boolean stopWorkContinuation() {
        boolean stopped = false;
        for (String id : valueOf()) {
            // Non-short-circuit |= stops every id, even after a true result. The method is true if
            // at least one stopped.
            stopped |= manager.BuildConfig().BuildConfig(id);
        }
        return stopped;
    }

    @Override
    public boolean startWorkContinuation() {
        boolean started = false;
        onCreate dao = manager.getCode();
        for (String id : valueOf()) {
            WorkInfo.State state = dao.BuildConfig(id);
            // Only ENQUEUED or RUNNING work is restarted. BLOCKED and finished ids are skipped.
            if (state == WorkInfo.State.ENQUEUED || state == WorkInfo.State.RUNNING) {
                started |= manager.BuildConfig().restartWork(id);
            }
        }
        return started;
    }
}
