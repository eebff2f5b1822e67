/*
 * Forwards analytics calls unchanged to a Segment Analytics instance: track passes the event name
 * and properties, and flush passes straight through.
 */
package com.ixsafen.android.sdk.capture.analytics

import com.segment.analytics.Analytics
import com.segment.analytics.Properties

class SegmentAnalytics(private val analytics: Analytics) : AnalyticsApi {

    override fun track(eventName: String, properties: Properties) {
        analytics.track(eventName, properties)
    }

    override fun flush() {
        analytics.flush()
    }
}
