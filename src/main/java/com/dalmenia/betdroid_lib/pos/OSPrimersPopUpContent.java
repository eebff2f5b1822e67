package com.dalmenia.betdroid_lib.pos;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/** The texts of the notification primers (Sitecore item): each key of the item's JSON object with its string value. */
public class OSPrimersPopUpContent {
    private final HashMap<String, String> parameters = new HashMap<>();

    public OSPrimersPopUpContent(JSONObject item) {
        for (Iterator<String> keys = item.keys(); keys.hasNext(); ) {
            String key = keys.next();
            parameters.put(key, item.optString(key));
        }
    }

    public HashMap<String, String> getParameters() { return parameters; }
}
