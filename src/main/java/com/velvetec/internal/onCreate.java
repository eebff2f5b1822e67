package com.velvetec.internal;

import com.velvetec.workmanager.datatypes.WorkInfo;
import com.velvetec.workmanager.datatypes.WorkSpec;

import java.util.List;

/**
 * Access to the stored work: specs, states, tags, unique names and dependencies.
 */
public interface onCreate {

    /**
     * WorkDatabase returns null when no spec is stored under id.
     */
    WorkSpec values(String id);

    /**
     * WorkDatabase returns null for an unknown id.
     */
    WorkInfo.State BuildConfig(String id);

    /**
     * In WorkDatabase this also posts the new WorkInfo to the item's observers; an unknown id is
     * ignored.
     */
    void BuildConfig(WorkInfo.State state, String id);

    /** Records a tag of a work item. */
    void BuildConfig(String tag, String id);

    /** Records a unique name of a work item. */
    void values(String name, String id);

    /** Records that {@code id} runs after {@code prerequisiteId}. */
    void valueOf(String prerequisiteId, String id);

    /** The work that depends on {@code id}. */
    List<String> valueOf(String id);

    /** Those of {@code ids} that are stored. */
    List<String> valueOf(List<String> ids);

    /**
     * Stores the spec under its id, replacing any earlier one with that id.
     */
    void CancelReason(WorkSpec workSpec);

    /** The work with this tag. */
    List<String> getMessage(String tag);

    /** The work with this unique name. */
    List<String> CustomFields(String name);

    /** All unfinished work. */
    List<String> getCode();

    /** Deletes the work with this unique name. */
    void ClientDeviceConfigListenerNotFoundException(String name);
}
