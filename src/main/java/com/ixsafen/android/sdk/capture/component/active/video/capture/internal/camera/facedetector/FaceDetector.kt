package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector

import android.media.Image
import io.reactivex.rxjava3.core.Observable

/**
 * Results come through resultObservable, not as return values of process.
 */
internal interface FaceDetector {
    val resultObservable: Observable<FaceDetectorResult>
    val isBusy: Boolean
    fun process(image: Image)
    fun close()
}
