package com.velvetec.internal;

public abstract class DisabledIndoorGeolocationException {
    public long timestamp;
    public String label;
}
