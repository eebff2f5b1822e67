/*
 * Supplies a CaptureValidationBubble with a CaptureValidationBubblePresenter.Factory after the
 * bubble is constructed: injectMembers fetches a factory from the stored provider and passes it to
 * injectCaptureValidationBubblePresenterFactory, which sets the field.
 */
package com.ixsafen.android.sdk.capture.validation;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CaptureValidationBubble_MembersInjector implements MembersInjector<CaptureValidationBubble> {
    private final Provider<CaptureValidationBubblePresenter.Factory> captureValidationBubblePresenterFactoryProvider;

    public CaptureValidationBubble_MembersInjector(Provider<CaptureValidationBubblePresenter.Factory> captureValidationBubblePresenterFactoryProvider) {
        this.captureValidationBubblePresenterFactoryProvider = captureValidationBubblePresenterFactoryProvider;
    }

    public static MembersInjector<CaptureValidationBubble> create(Provider<CaptureValidationBubblePresenter.Factory> captureValidationBubblePresenterFactoryProvider) {
        return new CaptureValidationBubble_MembersInjector(captureValidationBubblePresenterFactoryProvider);
    }

    /**
     * Sets the field directly and overwrites any earlier factory; the static form lets callers
     * inject a factory without going through a provider.
     */
    public static void injectCaptureValidationBubblePresenterFactory(CaptureValidationBubble captureValidationBubble, CaptureValidationBubblePresenter.Factory factory) {
        captureValidationBubble.captureValidationBubblePresenterFactory = factory;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(CaptureValidationBubble captureValidationBubble) {
        // The provider is read on each injection, so two bubbles get the same factory only if the
        // provider returns the same one.
        injectCaptureValidationBubblePresenterFactory(captureValidationBubble, this.captureValidationBubblePresenterFactoryProvider.get());
    }
}
