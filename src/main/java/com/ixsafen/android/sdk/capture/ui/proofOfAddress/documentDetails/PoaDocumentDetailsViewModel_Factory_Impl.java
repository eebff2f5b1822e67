/*
 * Adapts PoaDocumentDetailsViewModel_Factory to the PoaDocumentDetailsViewModel.Factory interface:
 * create() takes no arguments and forwards to the delegate's get(), and the static create wraps
 * one adapter in a Provider for Dagger.
 */
package com.ixsafen.android.sdk.capture.ui.proofOfAddress.documentDetails;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class PoaDocumentDetailsViewModel_Factory_Impl implements PoaDocumentDetailsViewModel.Factory {
    private final PoaDocumentDetailsViewModel_Factory delegateFactory;

    public PoaDocumentDetailsViewModel_Factory_Impl(PoaDocumentDetailsViewModel_Factory poaDocumentDetailsViewModel_Factory) {
        this.delegateFactory = poaDocumentDetailsViewModel_Factory;
    }

    /**
     * Wraps the adapter in an InstanceFactory, so every get() returns this same adapter.
     */
    public static Provider<PoaDocumentDetailsViewModel.Factory> create(PoaDocumentDetailsViewModel_Factory poaDocumentDetailsViewModel_Factory) {
        return InstanceFactory.create(new PoaDocumentDetailsViewModel_Factory_Impl(poaDocumentDetailsViewModel_Factory));
    }

    @Override // com.ixsafen.android.sdk.capture.ui.proofOfAddress.documentDetails.PoaDocumentDetailsViewModel.Factory
    public PoaDocumentDetailsViewModel create() {
        // Each call asks the delegate for a view model, so instance reuse is decided by the
        // delegate, not by this adapter.
        return this.delegateFactory.get();
    }
}
