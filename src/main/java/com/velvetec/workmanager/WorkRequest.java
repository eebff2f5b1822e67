package com.velvetec.workmanager;

import com.velvetec.workmanager.datatypes.WorkSpec;

import java.util.Set;
import java.util.UUID;

/**
 * A request to run one Worker: its id, stored spec and tags.
 */
public abstract class WorkRequest {
    private final UUID id;
    private final WorkSpec workSpec;
    private final Set<String> tags;

    /**
     * Stored as given, so the spec and tags stay shared with the builder that made them.
     */
    WorkRequest(UUID id, WorkSpec workSpec, Set<String> tags) {
        this.id = id;
        this.workSpec = workSpec;
        this.tags = tags;
    }

    public UUID getId() {
        return id;
    }

    /**
     * Equal to the WorkSpec id for requests from OneTimeWorkRequest.Builder.
     */
    public String getStringId() {
        return id.toString();
    }

    public WorkSpec getWorkSpec() {
        return workSpec;
    }

    public Set<String> getTags() {
        return tags;
    }
}
