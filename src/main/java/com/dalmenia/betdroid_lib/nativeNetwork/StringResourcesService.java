package com.dalmenia.betdroid_lib.nativeNetwork;

/**
 * The site's content strings, looked up by key (e.g. "LoginSuggestion.Header"); the data-binding
 * layouts read their texts through it.
 */
public interface StringResourcesService {
    /**
     * Looks up one content string by its dotted key.
     */
    String getString(String key);
}
