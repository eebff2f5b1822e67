package com.ixsafen.android.sdk.capture.ui.documentselection;

import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.trackers.ScreenTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds DocumentSelectionPresenter instances with a ScreenTracker taken from the screenTrackerProvider.
 */
public final class DocumentSelectionPresenter_Factory implements Factory<DocumentSelectionPresenter> {
    private final Provider<ScreenTracker> screenTrackerProvider;

    public DocumentSelectionPresenter_Factory(Provider<ScreenTracker> screenTrackerProvider) {
        this.screenTrackerProvider = screenTrackerProvider;
    }

    public static DocumentSelectionPresenter_Factory create(Provider<ScreenTracker> screenTrackerProvider) {
        return new DocumentSelectionPresenter_Factory(screenTrackerProvider);
    }

    public static DocumentSelectionPresenter newInstance(ScreenTracker screenTracker) {
        return new DocumentSelectionPresenter(screenTracker);
    }

    @Override
    public DocumentSelectionPresenter get() {
        // The tracker is fetched per call, not cached, so scoping is left to the screenTrackerProvider.
        return newInstance(this.screenTrackerProvider.get());
    }
}
