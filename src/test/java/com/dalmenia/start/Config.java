package com.dalmenia.start;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/** Changes one value of the app's configuration, as the operator's configuration would. */
public class Config {

    /**
     * Round-trips the whole current configuration through JSON so that only the one key changes.
     * The section must already exist: a missing one throws JSONException, rethrown as
     * IllegalStateException.
     */
    public static void set(String section, String key, Object value) {
        try {
            JSONObject json = new JSONObject(new Gson().toJson(AppConfig.instance()));
            json.getJSONObject(section).put(key, value);
            AppConfig.load(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
