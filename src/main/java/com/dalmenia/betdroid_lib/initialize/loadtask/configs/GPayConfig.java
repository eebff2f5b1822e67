package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/** Google Pay switches: whether the page may use it, and against which environment. */
public class GPayConfig {

    private boolean enableGpay;
    /**
     * True selects production; false selects Google Pay's test environment.
     */
    private boolean enableProdEnv;

    public boolean isEnableGpay() { return enableGpay; }

    public boolean isEnableProdEnv() { return enableProdEnv; }
}
