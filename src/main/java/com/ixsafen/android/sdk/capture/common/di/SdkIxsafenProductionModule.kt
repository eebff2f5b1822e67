/*
 * Picks which analytics implementation the SDK uses from the enterprise configuration: the no-op
 * EnterpriseAnalytics when the disable flag is set, otherwise SegmentAnalytics.
 */
package com.ixsafen.android.sdk.capture.common.di

import com.ixsafen.android.sdk.capture.analytics.AnalyticsApi
import com.ixsafen.android.sdk.capture.analytics.EnterpriseAnalytics
import com.ixsafen.android.sdk.capture.analytics.SegmentAnalytics
import com.ixsafen.android.sdk.capture.config.EnterpriseConfig
import javax.inject.Provider

object SdkIxsafenProductionModule {

    @JvmName("provideAnalyticsApi\$ixsafen_capture_sdk_core_release")
    internal fun provideAnalyticsApi(
        enterpriseAnalytics: Provider<EnterpriseAnalytics>,
        segmentAnalytics: Provider<SegmentAnalytics>,
        enterpriseConfig: EnterpriseConfig
    ): AnalyticsApi {
        // A null enterpriseFeatures or a null flag counts as not disabled, so Segment tracking is
        // the default.
        val disableMobileSdkAnalytics =
            enterpriseConfig.enterpriseFeatures?.disableMobileSdkAnalytics == true
        // Only the chosen Provider is called, so this method never builds the other
        // implementation.
        return if (disableMobileSdkAnalytics) {
            enterpriseAnalytics.get()
        } else {
            segmentAnalytics.get()
        }
    }
}
