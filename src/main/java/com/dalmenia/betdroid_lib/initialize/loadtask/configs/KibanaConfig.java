package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/** Where and whether the app's telemetry goes (the Kinesis stream behind Kibana). */
public class KibanaConfig {

    /**
     * The pool, stream and region together locate the Kinesis stream.
     */
    private String poolId;
    private String streamId;
    private String region;
    /**
     * When off, no telemetry goes to the stream.
     */
    private boolean enabled;
    private boolean fromCCB;
    private boolean toCCB;

    public String getPoolId() { return poolId; }

    public String getStreamId() { return streamId; }

    public String getRegion() { return region; }

    public boolean isEnabled() { return enabled; }

    public boolean isFromCCB() { return fromCCB; }

    public boolean isToCCB() { return toCCB; }
}
