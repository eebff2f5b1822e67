package com.ixsafen.android.sdk.capture.ui.documentselection;

import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.trackers.ScreenTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds DocumentSelectionPresenter instances with a ScreenTracker taken from the provider.
 */
public final class DocumentSelectionPresenter_Factory implements Factory<DocumentSelectionPresenter> {
    private final Provider<ScreenTracker> screenTrackerProvider;

    public DocumentSelectionPresenter_Factory(Provider<ScreenTracker> provider) {
        this.screenTrackerProvider = provider;
    }

    public static DocumentSelectionPresenter_Factory create(Provider<ScreenTracker> provider) {
        return new DocumentSelectionPresenter_Factory(provider);
    }

    public static DocumentSelectionPresenter newInstance(ScreenTracker screenTracker) {
        return new DocumentSelectionPresenter(screenTracker);
    }

    @Override
    public DocumentSelectionPresenter get() {
        // The tracker is fetched per call, not cached, so scoping is left to the provider.
        return newInstance(this.screenTrackerProvider.get());
    }
}
