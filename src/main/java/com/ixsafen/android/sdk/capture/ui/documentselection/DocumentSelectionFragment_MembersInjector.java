/*
 * Sets the presenter field of a DocumentSelectionFragment after the fragment exists: injectMembers
 * obtains a DocumentSelectionPresenter from the stored provider and hands it to injectPresenter,
 * which writes the field directly.
 */
package com.ixsafen.android.sdk.capture.ui.documentselection;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DocumentSelectionFragment_MembersInjector implements MembersInjector<DocumentSelectionFragment> {
    private final Provider<DocumentSelectionPresenter> presenterProvider;

    public DocumentSelectionFragment_MembersInjector(Provider<DocumentSelectionPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DocumentSelectionFragment> create(Provider<DocumentSelectionPresenter> presenterProvider) {
        return new DocumentSelectionFragment_MembersInjector(presenterProvider);
    }

    /**
     * Writes the field directly, so presenter cannot be private to the fragment; callers can use
     * this static method to set a presenter without any provider.
     */
    public static void injectPresenter(DocumentSelectionFragment documentSelectionFragment, DocumentSelectionPresenter documentSelectionPresenter) {
        documentSelectionFragment.presenter = documentSelectionPresenter;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(DocumentSelectionFragment documentSelectionFragment) {
        // The presenterProvider is queried on each injection, so every fragment gets whatever instance it
        // supplies.
        injectPresenter(documentSelectionFragment, this.presenterProvider.get());
    }
}
