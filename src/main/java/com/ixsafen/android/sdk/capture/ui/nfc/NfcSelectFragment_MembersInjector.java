/*
 * Fills the analyticsInteractor field of an NfcSelectFragment that already exists: injectMembers
 * gets an AnalyticsInteractor from the stored provider and passes it to injectAnalyticsInteractor,
 * which assigns the field.
 */
package com.ixsafen.android.sdk.capture.ui.nfc;

import com.ixsafen.android.sdk.capture.analytics.AnalyticsInteractor;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NfcSelectFragment_MembersInjector implements MembersInjector<NfcSelectFragment> {
    private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

    public NfcSelectFragment_MembersInjector(Provider<AnalyticsInteractor> analyticsInteractorProvider) {
        this.analyticsInteractorProvider = analyticsInteractorProvider;
    }

    /**
     * Returns a new injector on each call; separate injectors share nothing beyond the provider
     * passed in.
     */
    public static MembersInjector<NfcSelectFragment> create(Provider<AnalyticsInteractor> analyticsInteractorProvider) {
        return new NfcSelectFragment_MembersInjector(analyticsInteractorProvider);
    }

    /**
     * Assigns the field with no checks, so a null argument is stored as null and any earlier
     * interactor is overwritten.
     */
    public static void injectAnalyticsInteractor(NfcSelectFragment nfcSelectFragment, AnalyticsInteractor analyticsInteractor) {
        nfcSelectFragment.analyticsInteractor = analyticsInteractor;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(NfcSelectFragment nfcSelectFragment) {
        // Each injection pulls a value from the analyticsInteractorProvider, so repeated calls may assign different
        // instances.
        injectAnalyticsInteractor(nfcSelectFragment, this.analyticsInteractorProvider.get());
    }
}
