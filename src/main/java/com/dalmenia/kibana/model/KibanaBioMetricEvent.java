package com.dalmenia.kibana.model;

/** The biometric-login state reported to Kibana: whether it is on and whether the device supports it. */
public class KibanaBioMetricEvent {
    private static final KibanaBioMetricEvent instance = new KibanaBioMetricEvent();

    /**
     * Both are held as strings, not booleans. The one shared instance is overwritten by each
     * setter.
     */
    private String enable;
    private String isBioMetricSupported;

    public static KibanaBioMetricEvent getInstance() { return instance; }

    public void setEnable(String enable) { this.enable = enable; }

    public void setIsBioMetricSupported(String isBioMetricSupported) { this.isBioMetricSupported = isBioMetricSupported; }
}
