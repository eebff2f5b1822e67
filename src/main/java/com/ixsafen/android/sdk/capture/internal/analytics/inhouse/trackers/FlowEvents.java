/*
 * Defines the three flow lifecycle analytics events as singleton AnalyticsEvent subclasses. Each
 * has a private constructor and a public INSTANCE, so callers share one object per event. All
 * three pass a one-entry property map of EVENT_TYPE to EventType.FLOW, and they differ only in the
 * Event constant handed to the superclass.
 */
package com.ixsafen.android.sdk.capture.internal.analytics.inhouse.trackers;

import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.domain.AnalyticsEvent;
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.domain.Event;
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.domain.EventType;
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.domain.PropertyKey;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

public final class FlowEvents {

    public static final class FlowStarted extends AnalyticsEvent {

        /**
         * Created when FlowStarted is first initialized; because the constructor is private, this
         * is the only FlowStarted object.
         */
        public static final FlowStarted INSTANCE = new FlowStarted();

        private FlowStarted() {
            super(
                    Event.FLOW_STARTED,
                    MapsKt.mapOf(TuplesKt.to(PropertyKey.EVENT_TYPE, EventType.FLOW))
            );
        }

    }

    public static final class FlowCompleted extends AnalyticsEvent {

        public static final FlowCompleted INSTANCE = new FlowCompleted();

        private FlowCompleted() {
            super(
                    Event.FLOW_COMPLETED,
                    MapsKt.mapOf(TuplesKt.to(PropertyKey.EVENT_TYPE, EventType.FLOW))
            );
        }
    }

    public static final class FlowExited extends AnalyticsEvent {

        public static final FlowExited INSTANCE = new FlowExited();

        private FlowExited() {
            super(
                    Event.FLOW_EXITED,
                    MapsKt.mapOf(TuplesKt.to(PropertyKey.EVENT_TYPE, EventType.FLOW))
            );
        }
    }
}
