package com.velvetec.workmanager.datatypes;

import java.util.List;
import java.util.UUID;

/**
 * What a Worker is built with: its id, merged input, tags and attempt count.
 */
public final class WorkerParameters {
    final UUID id;
    final Data inputData;
    final List<String> tags;
    final int runAttemptCount;

    /**
     * All values are stored as given, and the tag list is not copied.
     */
    public WorkerParameters(UUID id, Data inputData, List<String> tags, int runAttemptCount) {
        this.id = id;
        this.inputData = inputData;
        this.tags = tags;
        this.runAttemptCount = runAttemptCount;
    }

    public UUID getId() {
        return id;
    }

    public Data getInputData() {
        return inputData;
    }
}
