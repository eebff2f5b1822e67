/*
 * Enumerates the property names that in-house analytics events use as map keys; FlowEvents, for
 * example, keys each flow event's single property by EVENT_TYPE.
 */
package com.ixsafen.android.sdk.capture.internal.analytics.inhouse.domain;

import com.ixsafen.android.sdk.capture.internal.util.annotation.InternalIxsafenApi;

/**
 * Internal SDK API.
 */
@InternalIxsafenApi
public enum PropertyKey {
    EVENT_TYPE,
    STEP,
    DOCUMENT_SIDE,
    COUNTRY_CODE,
    DOCUMENT_FORMAT,
    IS_AUTOCAPTURE,
    UI_ALERTS,
    AVC_ALIGNMENT_STATUS,
    AVC_CAPTURE_STATUS,
    DURATION,
    VIDEO_CAPTURE_STEP,
    CAPTURE_FORMAT,
    ERROR_MESSAGE
}
