package com.ixsafen.android.sdk.capture.config

import java.io.Serializable

/**
 * Every field defaults to null, so an empty config needs no arguments.
 */
data class EnterpriseConfig(val enterpriseFeatures: EnterpriseFeatures? = null) : Serializable

data class EnterpriseFeatures(val disableMobileSdkAnalytics: Boolean? = null) : Serializable
