/*
 * Connects PoaVerifyAddressViewModel_Factory to the PoaVerifyAddressViewModel.Factory interface:
 * create() with no arguments returns the delegate's get(), and the static create yields a Provider
 * that always hands out the one adapter it was built with.
 */
package com.ixsafen.android.sdk.capture.ui.proofOfAddress.verifyAddress;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class PoaVerifyAddressViewModel_Factory_Impl implements PoaVerifyAddressViewModel.Factory {
    private final PoaVerifyAddressViewModel_Factory delegateFactory;

    public PoaVerifyAddressViewModel_Factory_Impl(PoaVerifyAddressViewModel_Factory poaVerifyAddressViewModel_Factory) {
        this.delegateFactory = poaVerifyAddressViewModel_Factory;
    }

    /**
     * Wrapped in InstanceFactory, so one adapter is reused by every consumer.
     */
    public static Provider<PoaVerifyAddressViewModel.Factory> create(PoaVerifyAddressViewModel_Factory poaVerifyAddressViewModel_Factory) {
        return InstanceFactory.create(new PoaVerifyAddressViewModel_Factory_Impl(poaVerifyAddressViewModel_Factory));
    }

    @Override // com.ixsafen.android.sdk.capture.ui.proofOfAddress.verifyAddress.PoaVerifyAddressViewModel.Factory
    public PoaVerifyAddressViewModel create() {
        // A new call to the delegate is made per create(), so reuse of view models is up to the
        // delegate.
        return this.delegateFactory.get();
    }
}
