/*
 * Bridges PoaDocumentSubmissionViewModel_Factory to the PoaDocumentSubmissionViewModel.Factory
 * interface: the static create builds one adapter and wraps it in a Provider, and the instance
 * create() obtains a view model from the delegate's get().
 */
package com.ixsafen.android.sdk.capture.ui.proofOfAddress.documentSubmission;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class PoaDocumentSubmissionViewModel_Factory_Impl implements PoaDocumentSubmissionViewModel.Factory {
    private final PoaDocumentSubmissionViewModel_Factory delegateFactory;

    public PoaDocumentSubmissionViewModel_Factory_Impl(PoaDocumentSubmissionViewModel_Factory poaDocumentSubmissionViewModel_Factory) {
        this.delegateFactory = poaDocumentSubmissionViewModel_Factory;
    }

    /**
     * InstanceFactory keeps a single adapter, so all consumers share the same delegate.
     */
    public static Provider<PoaDocumentSubmissionViewModel.Factory> create(PoaDocumentSubmissionViewModel_Factory poaDocumentSubmissionViewModel_Factory) {
        return InstanceFactory.create(new PoaDocumentSubmissionViewModel_Factory_Impl(poaDocumentSubmissionViewModel_Factory));
    }

    @Override // com.ixsafen.android.sdk.capture.ui.proofOfAddress.documentSubmission.PoaDocumentSubmissionViewModel.Factory
    public PoaDocumentSubmissionViewModel create() {
        // Delegates on every call, so how many view models exist depends on how often create() is
        // called and on the delegate.
        return this.delegateFactory.get();
    }
}
