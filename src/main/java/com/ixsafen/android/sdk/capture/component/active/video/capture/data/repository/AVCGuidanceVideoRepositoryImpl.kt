package com.ixsafen.android.sdk.capture.component.active.video.capture.data.repository

import com.ixsafen.android.sdk.capture.component.active.video.capture.data.remote.AVCGuidanceVideoApi
import com.ixsafen.android.sdk.capture.component.active.video.capture.domain.repository.AVCGuidanceVideoRepository
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.AVCGuidanceVideoLocation
import com.ixsafen.android.sdk.capture.internal.util.FileCache
import io.reactivex.rxjava3.core.Single
import java.io.File

/** The guidance video from the cache, or downloaded once and cached. */
class AVCGuidanceVideoRepositoryImpl(
    private val fileCache: FileCache,
    private val guidanceVideoApi: AVCGuidanceVideoApi
) : AVCGuidanceVideoRepository {
    override fun get(location: AVCGuidanceVideoLocation): Single<File> {
        // The key is the last path segment, so …/v1/guide.mp4 and …/v2/guide.mp4 share one cache
        // entry.
        val key = location.url.substringAfterLast('/')
        // The cache is checked when get() is called, not when the Single is subscribed.
        return fileCache.get(key)?.let { Single.just(it) }
            ?: guidanceVideoApi.download(location.url).map { body -> fileCache.put(key, body.use { it.bytes() }) }
    }
}
