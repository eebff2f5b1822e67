/*
 * Builds an AVCGuidanceVideoRepositoryImpl on each get() from a file cache and the guidance video
 * API, both read from their providers at call time.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.data.repository;

import com.ixsafen.android.sdk.capture.component.active.video.capture.data.remote.AVCGuidanceVideoApi;
import com.ixsafen.android.sdk.capture.internal.util.FileCache;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AVCGuidanceVideoRepositoryImpl_Factory implements Factory<AVCGuidanceVideoRepositoryImpl> {
    private final Provider<AVCGuidanceVideoApi> apiProvider;
    private final Provider<FileCache> cacheProvider;

    /**
     * Takes the cache provider first and the API provider second, matching newInstance, although
     * the fields are declared in the other order.
     */
    public AVCGuidanceVideoRepositoryImpl_Factory(Provider<FileCache> cacheProvider, Provider<AVCGuidanceVideoApi> apiProvider) {
        this.cacheProvider = cacheProvider;
        this.apiProvider = apiProvider;
    }

    public static AVCGuidanceVideoRepositoryImpl_Factory create(Provider<FileCache> cacheProvider, Provider<AVCGuidanceVideoApi> apiProvider) {
        return new AVCGuidanceVideoRepositoryImpl_Factory(cacheProvider, apiProvider);
    }

    public static AVCGuidanceVideoRepositoryImpl newInstance(FileCache fileCache, AVCGuidanceVideoApi guidanceVideoApi) {
        return new AVCGuidanceVideoRepositoryImpl(fileCache, guidanceVideoApi);
    }

    @Override // dagger.internal.Factory
    public AVCGuidanceVideoRepositoryImpl get() {
        // Nothing is cached in this factory, so each call yields a new repository.
        return newInstance(this.cacheProvider.get(), this.apiProvider.get());
    }
}
