/*
 * Contract for tracking named events with properties, plus a flush call.
 */
package com.ixsafen.android.sdk.capture.analytics;

import com.segment.analytics.Properties;

public interface AnalyticsApi {
    void track(String eventName, Properties properties);
    void flush();
}
