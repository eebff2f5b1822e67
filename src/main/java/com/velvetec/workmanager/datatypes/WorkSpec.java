package com.velvetec.workmanager.datatypes;

/**
 * The stored record of one work item.
 */
public final class WorkSpec {
    public final String id;
    public final String workerClassName;
    /**
     * New specs start ENQUEUED with empty output. Input and delay come from the builder.
     */
    public WorkInfo.State state = WorkInfo.State.ENQUEUED;
    public Data input;
    public Data output = new Data.Builder().build();
    /**
     * Milliseconds, as OneTimeWorkRequest.Builder converts it.
     */
    public long initialDelay;

    public WorkSpec(String id, String workerClassName) {
        this.id = id;
        this.workerClassName = workerClassName;
    }
}
