/*
 * Implements PoaHostViewModel.Factory by forwarding create() to a PoaHostViewModel_Factory, and
 * offers a static create that wraps one such adapter in an InstanceFactory-backed Provider.
 */
package com.ixsafen.android.sdk.capture.ui.proofOfAddress.host;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class PoaHostViewModel_Factory_Impl implements PoaHostViewModel.Factory {
    private final PoaHostViewModel_Factory delegateFactory;

    public PoaHostViewModel_Factory_Impl(PoaHostViewModel_Factory poaHostViewModel_Factory) {
        this.delegateFactory = poaHostViewModel_Factory;
    }

    public static Provider<PoaHostViewModel.Factory> create(PoaHostViewModel_Factory poaHostViewModel_Factory) {
        return InstanceFactory.create(new PoaHostViewModel_Factory_Impl(poaHostViewModel_Factory));
    }

    @Override // com.ixsafen.android.sdk.capture.ui.proofOfAddress.host.PoaHostViewModel.Factory
    public PoaHostViewModel create() {
        // Takes no parameters, so the view model depends only on what the delegate supplies.
        return this.delegateFactory.get();
    }
}
