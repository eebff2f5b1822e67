package com.dalmenia.kibana.model;

/** The last push message received (its data and its source, CNS or INDIGO), for the logs. */
public class KibanaAppNotification {

    /**
     * One eagerly created shared instance. Each setter overwrites the previous value, so only the
     * last notification is kept.
     */
    private static final KibanaAppNotification instance = new KibanaAppNotification();

    private String message;
    private String type;

    public static KibanaAppNotification getInstance() { return instance; }

    public void setMessage(String message) { this.message = message; }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }
}
