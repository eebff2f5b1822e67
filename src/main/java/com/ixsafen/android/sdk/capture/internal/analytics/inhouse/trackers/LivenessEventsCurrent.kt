/*
 * Defines the face-capture analytics events as fixed AnalyticsEvent instances, each pairing an
 * Event name with a property map. The screen events share one map that tags the event type as
 * SCREEN and the step as FACE. The upload events use ACTION maps, and the completed ones also
 * carry a duration supplied when they are constructed. Entries declared as objects are singletons,
 * while those declared as classes build a new map for each instance.
 */
package com.ixsafen.android.sdk.capture.internal.analytics.inhouse.trackers

import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.domain.AnalyticsEvent
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.domain.AnalyticsFlowStep
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.domain.Event
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.domain.EventType
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.domain.PropertyKey
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.domain.UiAlerts

internal object LivenessEventsCurrent {

    /**
     * Shared by every screen object below, so each of them passes this same map to AnalyticsEvent.
     */
    private val faceScreenProperties = mapOf(
        PropertyKey.EVENT_TYPE to EventType.SCREEN,
        PropertyKey.STEP to AnalyticsFlowStep.FACE
    )

    object FaceSelfieCapture : AnalyticsEvent(Event.FACE_SELFIE_CAPTURE, faceScreenProperties)
    object FaceVideoCapture : AnalyticsEvent(Event.FACE_VIDEO_CAPTURE, faceScreenProperties)
    object FaceSelfieIntro : AnalyticsEvent(Event.FACE_INTRO, faceScreenProperties)
    object FaceVideoIntro : AnalyticsEvent(Event.FACE_VIDEO_INTRO, faceScreenProperties)

    /**
     * Reported under the same event name as FaceVideoCapture, plus a VIDEO_CAPTURE_STEP value made
     * by appending the number to "step", so step 2 gives "step2"; the number is not range-checked.
     */
    class LivenessChallenge(step: Int) : AnalyticsEvent(Event.FACE_VIDEO_CAPTURE, mapOf(
        PropertyKey.EVENT_TYPE to EventType.SCREEN,
        PropertyKey.STEP to AnalyticsFlowStep.FACE,
        PropertyKey.VIDEO_CAPTURE_STEP to "step$step"
    ))

    object FaceSelfieConfirmation : AnalyticsEvent(Event.FACE_SELFIE_CONFIRMATION, faceScreenProperties)
    object FaceVideoConfirmation : AnalyticsEvent(Event.FACE_VIDEO_CONFIRMATION, faceScreenProperties)

    object FaceSelfieUploadStarted : AnalyticsEvent(Event.FACE_SELFIE_UPLOAD_STARTED, mapOf(
        PropertyKey.EVENT_TYPE to EventType.ACTION,
        PropertyKey.STEP to AnalyticsFlowStep.FACE
    ))

    /**
     * The duration is stored exactly as passed, with no unit conversion here.
     */
    class FaceSelfieUploadCompleted(duration: Long) : AnalyticsEvent(Event.FACE_SELFIE_UPLOAD_COMPLETED, mapOf(
        PropertyKey.EVENT_TYPE to EventType.ACTION,
        PropertyKey.STEP to AnalyticsFlowStep.FACE,
        PropertyKey.DURATION to duration
    ))

    object FaceVideoUploadStarted : AnalyticsEvent(Event.FACE_VIDEO_UPLOAD_STARTED, mapOf(
        PropertyKey.EVENT_TYPE to EventType.ACTION,
        PropertyKey.STEP to AnalyticsFlowStep.FACE
    ))

    class FaceVideoUploadCompleted(duration: Long) : AnalyticsEvent(Event.FACE_VIDEO_UPLOAD_COMPLETED, mapOf(
        PropertyKey.EVENT_TYPE to EventType.ACTION,
        PropertyKey.STEP to AnalyticsFlowStep.FACE,
        PropertyKey.DURATION to duration
    ))

    /**
     * Unlike the other events it has no STEP property; it is a VIEW event that carries a WARNING
     * alert.
     */
    object FaceDetectionTimeout : AnalyticsEvent(Event.FACE_VIDEO_CAPTURE_ERROR, mapOf(
        PropertyKey.EVENT_TYPE to EventType.VIEW,
        PropertyKey.UI_ALERTS to UiAlerts(UiAlerts.UiAlertType.WARNING)
    ))
}
