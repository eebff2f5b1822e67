/*
 * Reads an expiry date from JSON. It stays 0 until a parse finds the key, and a later parse
 * without the key keeps the earlier value.
 */
package com.velvetec.internal;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExpiryInfo {
    private long expiryDate = 0;

    public final void parse(String json) throws JSONException {
        JSONObject data = new JSONObject(json);
        if (data.has("expiryDate")) {
            this.expiryDate = data.getLong("expiryDate");
        }
    }

    public final long getExpiryDate() {
        return this.expiryDate;
    }
}
