/*
 * Holds one instrumentation record whose fields Gson writes under the @SerializedName keys, so
 * sdkVersion appears as kibana_sdkVersion. KinesisLogger keeps a single instance, fills in
 * timestamp, session id and event details before each send, and serialises it with a plain new
 * Gson(). A plain Gson ignores @Expose, which only matters to a Gson built to exclude unexposed
 * fields.
 */
package com.dalmenia.kibana;

import com.dalmenia.kibana.model.KibanaDeviceFingerPrint;
import com.dalmenia.kibana.model.KibanaEventDetails;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Message to send to kibana server for app instrumentation
 */

public class KibanaMessage {
    /**
     * No constructor sets this, so it stays null unless setUserName is called; toString leaves it
     * out.
     */
    @SerializedName("userName")
    @Expose
    private String userName;

    @SerializedName("timestamp")
    @Expose
    private String timestamp;

    @SerializedName("kibana_sdkVersion")
    @Expose
    private String sdkVersion;

    @SerializedName("deviceFingerPrint")
    @Expose
    private KibanaDeviceFingerPrint deviceFingerPrint;

    @SerializedName("eventDetails")
    @Expose
    private KibanaEventDetails kibanaEventDetails;

    @Expose
    @SerializedName("appSessionId")
    private String appSessionId;

    /**
     * versionName goes into sdkVersion; userName, timestamp and appSessionId stay null until set.
     */
    public KibanaMessage(String versionName
            , KibanaDeviceFingerPrint deviceFingerPrint
            , KibanaEventDetails kibanaEventDetails) {
        this.sdkVersion = versionName;
        this.deviceFingerPrint = deviceFingerPrint;
        this.kibanaEventDetails = kibanaEventDetails;
    }

    /**
     * Leaves every field null; Gson can use this no-arg constructor when reading JSON back.
     */
    public KibanaMessage() {

    }

    public String getAppSessionId() {
        return appSessionId;
    }

    public KibanaDeviceFingerPrint getDeviceFingerPrint() {
        return deviceFingerPrint;
    }

    public KibanaEventDetails getKibanaEventDetails() {
        return kibanaEventDetails;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getUserName() {
        return userName;
    }

    public void setAppSessionId(String appSessionId) {
        this.appSessionId = appSessionId;
    }

    public void setDeviceFingerPrint(KibanaDeviceFingerPrint deviceFingerPrint) {
        this.deviceFingerPrint = deviceFingerPrint;
    }

    public void setKibanaEventDetails(KibanaEventDetails kibanaEventDetails) {
        this.kibanaEventDetails = kibanaEventDetails;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // Shows appSessionId under the label sessionId and quotes only sdkVersion.
        return "KibanaMessage{" +
                "timestamp=" + timestamp +
                ", sdkVersion='" + sdkVersion + '\'' +
                ", deviceFingerPrint=" + deviceFingerPrint +
                ", kibanaEventDetails=" + kibanaEventDetails +
                ", sessionId=" + appSessionId +
                '}';
    }
}
