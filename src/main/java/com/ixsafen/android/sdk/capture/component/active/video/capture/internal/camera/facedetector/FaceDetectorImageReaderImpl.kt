/*
 * Feeds camera frames into a face detector through a YUV ImageReader, dropping frames while the
 * detector is busy. Reading surface builds the reader lazily, sized by the size provider and wired
 * to the listener; close releases it.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector

import android.graphics.ImageFormat
import android.media.ImageReader
import android.view.Surface
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.util.SurfaceSizeProvider
import com.ixsafen.android.sdk.capture.internal.util.logging.Timber

internal class FaceDetectorImageReaderImpl(
    surfaceSizeProvider: SurfaceSizeProvider,
    faceDetector: FaceDetector,
) : FaceDetectorImageReader {

    private companion object {
        /**
         * Only two images can be held at once; acquireLatestImage discards older queued frames.
         */
        const val IMAGE_READER_MAX_IMAGES = 2
    }

    override val surface: Surface by lazy { imageReader.surface }

    private val imageReader: ImageReader by lazy {
        val size = surfaceSizeProvider.faceDetectorImageReaderSize
        ImageReader.newInstance(size.width, size.height, ImageFormat.YUV_420_888, IMAGE_READER_MAX_IMAGES).apply {
            // A null handler delivers callbacks on the creating thread's Looper.
            setOnImageAvailableListener(onImageAvailableListener, null)
        }
    }

    internal val onImageAvailableListener: ImageReader.OnImageAvailableListener by lazy {
        ImageReader.OnImageAvailableListener { reader ->
            if (!faceDetector.isBusy) {
                // The frame stays queued when busy and is superseded by the next
                // acquireLatestImage.
                try {
                    // Null means no new frame; the detector closes the image it receives.
                    reader.acquireLatestImage()?.let { faceDetector.process(it) }
                } catch (e: IllegalStateException) {
                    Timber.e(e)
                }
            }
        }
    }

    override fun close() {
        imageReader.close()
    }
}
