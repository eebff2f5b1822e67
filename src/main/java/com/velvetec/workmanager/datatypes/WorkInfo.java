package com.velvetec.workmanager.datatypes;

/**
 * The state of one work item, as handed to observers.
 */
public final class WorkInfo {
    private final String id;
    private final State state;

    public WorkInfo(String id, State state) {
        this.id = id;
        this.state = state;
    }

    public State getState() {
        return state;
    }

    @Override
    public String toString() {
        return "WorkInfo{" + id + ", " + state + "}";
    }

    public enum State {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED;

        /**
         * SUCCEEDED, FAILED and CANCELLED are terminal. ENQUEUED, RUNNING and BLOCKED are not.
         */
        public boolean isFinished() {
            return this == SUCCEEDED || this == FAILED || this == CANCELLED;
        }
    }
}
