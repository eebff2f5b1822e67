package com.dalmenia.kibana.model;

import com.google.gson.annotations.SerializedName;

/** One telemetry event: what happened, where, and its error values. */
public class KibanaEventDetails {

    @SerializedName("eventName")
    private final String eventName;
    @SerializedName("url")
    private final String url;
    @SerializedName("errorCode")
    private final String errorCode;
    @SerializedName("errorDescription")
    private final String errorDescription;
    @SerializedName("details")
    private final String details;

    public KibanaEventDetails(String eventName, String url, String errorCode, String errorDescription, String details) {
        this.eventName = eventName;
        this.url = url;
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
        this.details = details;
    }
}
