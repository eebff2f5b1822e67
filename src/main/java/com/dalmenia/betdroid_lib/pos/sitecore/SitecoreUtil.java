package com.dalmenia.betdroid_lib.pos.sitecore;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/** Reading Sitecore field contents. */
public class SitecoreUtil {

    /** Every key of the content's "parameters" object with its text. */
    public static HashMap<String, String> getAllKeysInParameters(JSONObject content) throws JSONException {
        // Throws when there is no "parameters" object. An empty object gives an empty map.
        JSONObject parameters = content.getJSONObject("parameters");
        HashMap<String, String> all = new HashMap<>();
        for (Iterator<String> keys = parameters.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Non-string values come back as their text rather than failing.
            all.put(key, parameters.getString(key));
        }
        return all;
    }
}
