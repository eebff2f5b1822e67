package com.dalmenia.kibana.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The device part of a Kibana message. */
public class KibanaDevice {

    @SerializedName("uuid")
    @Expose
    private final String uuid;
    @SerializedName("model")
    @Expose
    private final String model;
    @SerializedName("osVersion")
    @Expose
    private final String osVersion;
    /**
     * Not set by the constructor, so it stays false until setLowBattery is called.
     */
    @SerializedName("lowBattery")
    @Expose
    private boolean lowBattery;

    public KibanaDevice(String uuid, String model, String osVersion) {
        this.uuid = uuid;
        this.model = model;
        this.osVersion = osVersion;
    }

    public String getUuid() { return uuid; }

    public void setLowBattery(boolean lowBattery) { this.lowBattery = lowBattery; }
}
