package com.ixsafen.android.sdk.capture.internal.analytics.inhouse.domain

/**
 * Open, so specific events can be declared as subclasses. Property values may be null.
 */
open class AnalyticsEvent(val event: Event, val properties: Map<PropertyKey, Any?>)

enum class Event {
    FLOW_STARTED, FLOW_COMPLETED, FLOW_EXITED,
    FACE_SELFIE_CAPTURE, FACE_VIDEO_CAPTURE, FACE_INTRO, FACE_VIDEO_INTRO,
    FACE_SELFIE_CONFIRMATION, FACE_VIDEO_CONFIRMATION,
    FACE_SELFIE_UPLOAD_STARTED, FACE_SELFIE_UPLOAD_COMPLETED,
    FACE_VIDEO_UPLOAD_STARTED, FACE_VIDEO_UPLOAD_COMPLETED, FACE_VIDEO_CAPTURE_ERROR
}

enum class EventType { FLOW, SCREEN, ACTION, VIEW }

enum class AnalyticsFlowStep { FACE }

data class UiAlerts(val type: UiAlertType) {
    enum class UiAlertType { WARNING }
}
