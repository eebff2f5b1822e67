package com.dalmenia.kibana.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The device fingerprint of a Kibana message. */
public class KibanaDeviceFingerPrint {

    /**
     * Serialises as {"device": {...}}, nesting the device's fields one level down.
     */
    @SerializedName("device")
    @Expose
    private final KibanaDevice device;

    public KibanaDeviceFingerPrint(KibanaDevice device) {
        this.device = device;
    }

    public KibanaDevice getDevice() { return device; }
}
