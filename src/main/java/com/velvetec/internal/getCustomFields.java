package com.velvetec.internal;

import java.util.Set;

/** Wi-Fi pre-scan settings. */
public final class getCustomFields {
    /** Cache the scanned access points. */
    public boolean CancelReason;
    /** Wi-Fi scan enabled. */
    public boolean valueOf;
    /** Pre-scan enabled. */
    public boolean getCode_2;
    /** Scan timeout, ms. */
    public int values;
    /** Minimum time between scans, ms. */
    public long BuildConfig;
    /** The job tags a pre-scan runs for. */
    public final Set<String> tags;

    public getCustomFields(Set<String> tags) {
        // The set is kept as passed, not copied.
        this.tags = tags;
    }

    /** Whether a pre-scan runs for this job tag. */
    public boolean CancelReason(String tag) {
        // False whenever getCode_2 is false; tags is read only when getCode_2 is true, so a null
        // set fails only then.
        return getCode_2 && tags.contains(tag);
    }
}
