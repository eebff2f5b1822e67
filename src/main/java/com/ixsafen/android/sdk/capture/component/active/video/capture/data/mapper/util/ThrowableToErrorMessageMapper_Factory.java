package com.ixsafen.android.sdk.capture.component.active.video.capture.data.mapper.util;

import android.content.res.Resources;

import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ThrowableToErrorMessageMapper on every get(), pulling Gson and Resources from their
 * providers each time.
 */
public final class ThrowableToErrorMessageMapper_Factory implements Factory<ThrowableToErrorMessageMapper> {
    private final Provider<Gson> gsonProvider;
    private final Provider<Resources> resourcesProvider;

    /**
     * Argument order matters: the first gsonProvider supplies Gson, the second Resources; swapping
     * them will not compile since the types differ.
     */
    public ThrowableToErrorMessageMapper_Factory(Provider<Gson> gsonProvider, Provider<Resources> resourcesProvider) {
        this.gsonProvider = gsonProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static ThrowableToErrorMessageMapper_Factory create(Provider<Gson> gsonProvider, Provider<Resources> resourcesProvider) {
        return new ThrowableToErrorMessageMapper_Factory(gsonProvider, resourcesProvider);
    }

    public static ThrowableToErrorMessageMapper newInstance(Gson gson, Resources resources) {
        return new ThrowableToErrorMessageMapper(gson, resources);
    }

    @Override // dagger.internal.Factory
    public ThrowableToErrorMessageMapper get() {
        // Both providers are queried on each call, so a scoped gsonProvider returns shared instances
        // and an unscoped one fresh ones.
        return newInstance(this.gsonProvider.get(), this.resourcesProvider.get());
    }
}
