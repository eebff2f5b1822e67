package com.dalmenia.betdroid_lib.pos.sitecore;

import org.json.JSONException;
import org.json.JSONObject;

/** The fields of a Sitecore content item: {"fields": {"<name>": {...}}}. */
public class SitecoreFields {

    private final JSONObject fields;

    public SitecoreFields(JSONObject item) throws JSONException {
        // Throws JSONException when "fields" is missing or not an object, unlike the opt-based
        // readers.
        fields = item.getJSONObject("fields");
    }

    public JSONObject getFieldContent(String name) throws JSONException {
        // Throws for a missing field rather than returning null.
        return fields.getJSONObject(name);
    }
}
