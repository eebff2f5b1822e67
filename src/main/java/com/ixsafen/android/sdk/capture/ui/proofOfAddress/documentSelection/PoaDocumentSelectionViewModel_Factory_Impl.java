/*
 * Exposes PoaDocumentSelectionViewModel_Factory through the PoaDocumentSelectionViewModel.Factory
 * interface, with create() forwarding to the delegate's get().
 */
package com.ixsafen.android.sdk.capture.ui.proofOfAddress.documentSelection;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class PoaDocumentSelectionViewModel_Factory_Impl implements PoaDocumentSelectionViewModel.Factory {
    private final PoaDocumentSelectionViewModel_Factory delegateFactory;

    public PoaDocumentSelectionViewModel_Factory_Impl(PoaDocumentSelectionViewModel_Factory poaDocumentSelectionViewModel_Factory) {
        this.delegateFactory = poaDocumentSelectionViewModel_Factory;
    }

    /**
     * InstanceFactory holds the single adapter built here, so each get() on the returned Provider
     * yields that same object.
     */
    public static Provider<PoaDocumentSelectionViewModel.Factory> create(PoaDocumentSelectionViewModel_Factory poaDocumentSelectionViewModel_Factory) {
        return InstanceFactory.create(new PoaDocumentSelectionViewModel_Factory_Impl(poaDocumentSelectionViewModel_Factory));
    }

    @Override // com.ixsafen.android.sdk.capture.ui.proofOfAddress.documentSelection.PoaDocumentSelectionViewModel.Factory
    public PoaDocumentSelectionViewModel create() {
        // No arguments pass through; the view model is built entirely from what the delegate
        // supplies.
        return this.delegateFactory.get();
    }
}
