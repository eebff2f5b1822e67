package com.velvetec.internal;

import com.velvetec.workmanager.datatypes.Data;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Merges the inputs of a work item into one Data; a later input's value wins for the same key.
 */
public final class InputDataMerger {

    public Data merge(List<Data> inputs) {
        Map<String, Object> merged = new HashMap<>();
        // List order settles ties: the last input that holds a key wins. An empty list gives an
        // empty Data.
        for (Data input : inputs) {
            merged.putAll(input.getKeyValueMap());
        }
        return new Data(merged);
    }
}
