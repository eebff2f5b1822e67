/*
 * Holds error details parsed from a JSON string, with every field defaulting to an empty string.
 */
package com.velvetec.internal;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorInfo {
    private String errorCode = "";
    private String errorMessage = "";
    private String dependencyErrorCode = "";
    private String troubleshooter = "";

    /**
     * Only keys present in the JSON overwrite their field, so a second parse that lacks a key
     * keeps the earlier value. Malformed text throws JSONException from the constructor before any
     * field changes.
     */
    public final void parse(String json) throws JSONException {
        JSONObject data = new JSONObject(json);
        if (data.has("errorCode")) {
            this.errorCode = data.getString("errorCode");
        }
        if (data.has("errorMessage")) {
            this.errorMessage = data.getString("errorMessage");
        }
        if (data.has("dependencyErrorCode")) {
            this.dependencyErrorCode = data.getString("dependencyErrorCode");
        }
        if (data.has("troubleshooter")) {
            this.troubleshooter = data.getString("troubleshooter");
        }
    }

    public final String getErrorCode() {
        return this.errorCode;
    }

    public final String getDependencyErrorCode() {
        return this.dependencyErrorCode;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }
}
