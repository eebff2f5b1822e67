package com.velvetec.workmanager.datatypes;

/**
 * What to do when unique work of the same name already exists.
 */
public enum ExistingWorkPolicy {
    /**
     * then() always uses KEEP for the links it adds.
     */
    REPLACE, KEEP
}
