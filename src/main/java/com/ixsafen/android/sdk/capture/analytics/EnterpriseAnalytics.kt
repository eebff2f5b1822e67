/*
 * A no-op analytics sink: track and flush accept calls and discard them.
 */
package com.ixsafen.android.sdk.capture.analytics

import com.segment.analytics.Properties

class EnterpriseAnalytics: AnalyticsApi {

    override fun track(eventName: String, properties: Properties) {
    }

    override fun flush() {
    }
}
