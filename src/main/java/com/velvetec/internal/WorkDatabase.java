package com.velvetec.internal;

import com.velvetec.workmanager.datatypes.Data;
import com.velvetec.workmanager.datatypes.WorkInfo;
import com.velvetec.workmanager.datatypes.WorkSpec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * In-memory store of the work manager; every state change is told to the item's observers.
 */
public final class WorkDatabase implements onCreate {
    /**
     * Insertion order is kept, so getCode lists unfinished ids in the order their specs were first
     * stored.
     */
    private final Map<String, WorkSpec> specs = new LinkedHashMap<>();
    /**
     * Tags, names and dependencies are indexed in both directions; a removal must clear both
     * sides.
     */
    private final Map<String, List<String>> tagsById = new HashMap<>();
    private final Map<String, List<String>> idsByTag = new HashMap<>();
    private final Map<String, List<String>> idsByName = new HashMap<>();
    private final Map<String, List<String>> prerequisites = new HashMap<>();
    private final Map<String, List<String>> dependents = new HashMap<>();
    private final Map<String, WorkObservable> observables = new HashMap<>();

    /** Notifies its observers of each new WorkInfo of one work item. */
    public static final class WorkObservable extends Observable {
        public void addWorkObserver(Observer observer) {
            addObserver(observer);
        }

        void post(WorkInfo info) {
            setChanged();
            notifyObservers(info);
        }
    }

    /**
     * Even a read stores an empty list for a missing key; callers must hold this object's lock.
     */
    private static List<String> list(Map<String, List<String>> map, String key) {
        List<String> list = map.get(key);
        if (list == null) {
            list = new ArrayList<>();
            map.put(key, list);
        }
        return list;
    }

    /**
     * Created on first use and never removed, so an observer may be added before the work is
     * stored.
     */
    public synchronized WorkObservable observable(String id) {
        WorkObservable observable = observables.get(id);
        if (observable == null) {
            observable = new WorkObservable();
            observables.put(id, observable);
        }
        return observable;
    }

    public synchronized List<String> getTags(String id) {
        // A copy, so callers can iterate without holding the lock.
        return new ArrayList<>(list(tagsById, id));
    }

    public synchronized WorkSpec getWorkSpec(String id) {
        return specs.get(id);
    }

    public synchronized List<Data> getInputsFromPrerequisites(String id) {
        List<Data> outputs = new ArrayList<>();
        // Prerequisites with no stored spec are skipped, so the list can be shorter than the
        // prerequisite count.
        for (String prerequisite : list(prerequisites, id)) {
            WorkSpec spec = specs.get(prerequisite);
            if (spec != null) {
                outputs.add(spec.output);
            }
        }
        return outputs;
    }

    public synchronized WorkInfo.State getState(String id) {
        WorkSpec spec = specs.get(id);
        return spec == null ? null : spec.state;
    }

    /**
     * An unknown id changes and posts nothing.
     */
    public void setState(WorkInfo.State state, String id) {
        WorkSpec spec;
        synchronized (this) {
            spec = specs.get(id);
            if (spec == null) {
                return;
            }
            spec.state = state;
        }
        // Posted outside the lock, on the calling thread, so observers do not run while holding
        // the database monitor.
        observable(id).post(new WorkInfo(id, state));
    }

    public void setStateAndOutput(String id, WorkInfo.State state, Data output) {
        synchronized (this) {
            WorkSpec spec = specs.get(id);
            // The output is stored before setState posts, so an observer of the new state sees it.
            if (spec != null) {
                spec.output = output;
            }
        }
        setState(state, id);
    }

    public synchronized List<String> getDependentIds(String id) {
        return new ArrayList<>(list(dependents, id));
    }

    /**
     * True when there are no prerequisites; a prerequisite with no stored spec has a null state
     * and gives false.
     */
    public synchronized boolean hasCompletedPrerequisites(String id) {
        for (String prerequisite : list(prerequisites, id)) {
            if (getState(prerequisite) != WorkInfo.State.SUCCEEDED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public WorkSpec values(String id) {
        return getWorkSpec(id);
    }

    @Override
    public WorkInfo.State BuildConfig(String id) {
        return getState(id);
    }

    @Override
    public void BuildConfig(WorkInfo.State state, String id) {
        setState(state, id);
    }

    @Override
    public synchronized void BuildConfig(String tag, String id) {
        list(tagsById, id).add(tag);
        list(idsByTag, tag).add(id);
    }

    @Override
    public synchronized void values(String name, String id) {
        list(idsByName, name).add(id);
    }

    @Override
    public synchronized void valueOf(String prerequisiteId, String id) {
        list(prerequisites, id).add(prerequisiteId);
        list(dependents, prerequisiteId).add(id);
    }

    @Override
    public List<String> valueOf(String id) {
        return getDependentIds(id);
    }

    @Override
    public synchronized List<String> valueOf(List<String> ids) {
        List<String> stored = new ArrayList<>();
        // Keeps the order of ids; an id given twice appears twice.
        for (String id : ids) {
            if (specs.containsKey(id)) {
                stored.add(id);
            }
        }
        return stored;
    }

    @Override
    public synchronized void CancelReason(WorkSpec workSpec) {
        // Replaces any spec with the same id; tags, names and dependencies are left as they were.
        specs.put(workSpec.id, workSpec);
    }

    @Override
    public synchronized List<String> getMessage(String tag) {
        return new ArrayList<>(list(idsByTag, tag));
    }

    @Override
    public synchronized List<String> CustomFields(String name) {
        return new ArrayList<>(list(idsByName, name));
    }

    @Override
    public synchronized List<String> getCode() {
        List<String> unfinished = new ArrayList<>();
        for (WorkSpec spec : specs.values()) {
            if (!spec.state.isFinished()) {
                unfinished.add(spec.id);
            }
        }
        return unfinished;
    }

    @Override
    public synchronized void ClientDeviceConfigListenerNotFoundException(String name) {
        // An unknown name does nothing.
        List<String> ids = idsByName.remove(name);
        if (ids == null) {
            return;
        }
        for (String id : ids) {
            specs.remove(id);
            for (String tag : list(tagsById, id)) {
                // id is a String, so this removes the first equal element, not an index.
                list(idsByTag, tag).remove(id);
            }
            tagsById.remove(id);
            for (String prerequisite : list(prerequisites, id)) {
                list(dependents, prerequisite).remove(id);
            }
            prerequisites.remove(id);
            dependents.remove(id);
        }
    }
}
