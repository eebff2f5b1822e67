/*
 * Runs ML Kit face detection on camera images and emits one result per image. process pushes each
 * image into a subject. Once resultObservable is subscribed, images move to the computation
 * scheduler and go through detect. detect sets the busy flag, runs the detector and maps the first
 * face to a horizontally mirrored box plus its Y head angle. Task completion closes the image and
 * clears the flag, which the image reader checks before sending more frames.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector

import android.graphics.Matrix
import android.graphics.RectF
import android.media.Image
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.util.CameraRotationUtil
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.util.SmartSize
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.util.toRectF
import com.ixsafen.android.sdk.capture.internal.util.IxsafenRectF.Companion.toIxsafenRectF
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicBoolean

internal class FaceDetectorImpl(
    rotationUtil: CameraRotationUtil,
    schedulersProvider: SchedulersProvider,
) : FaceDetector {

    override val resultObservable: Observable<FaceDetectorResult>
    override val isBusy: Boolean
        get() = isBusyAtomic.get()

    /**
     * Rotation is read once at construction and used for every image.
     */
    private val rotation = rotationUtil.getRelativeRotation()
    /**
     * Set in detect and cleared when the ML Kit task completes, whatever its outcome.
     */
    private val isBusyAtomic = AtomicBoolean(false)
    private val imageSubject = PublishSubject.create<Image>()
    /**
     * Fast mode with contours, landmarks and classification off, since only the bounding box and
     * head angle are read.
     */
    private val detector by lazy {
        val options = FaceDetectorOptions.Builder()
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
            .setContourMode(FaceDetectorOptions.CONTOUR_MODE_NONE)
            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_NONE)
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_NONE)
            .build()

        FaceDetection.getClient(options)
    }

    init {
        // flatMapSingle merges each image's Single, so results are emitted as their detections
        // finish.
        resultObservable = imageSubject.observeOn(schedulersProvider.computation)
            .flatMapSingle { detect(it) }
    }

    @Synchronized
    private fun detect(image: Image): Single<FaceDetectorResult> {
        isBusyAtomic.set(true)
        return Single.create { emitter ->
            val input = InputImage.fromMediaImage(image, rotation)
            // The face box is mirrored within this rectangle's width, and the rectangle is
            // returned as inputRect.
            val inputRect = SmartSize(image.cropRect).portrait.toRectF()

            if (!emitter.isDisposed) {
                detector.process(input)
                    .addOnSuccessListener { handleOnSuccess(it, inputRect, emitter) }
                    .addOnFailureListener { emitOnSuccess(emitter, FaceDetectorResult.Error(it.message.orEmpty())) }
                    .addOnCompleteListener {
                        // Runs after success or failure, releasing the image back to the
                        // ImageReader.
                        image.close()
                        isBusyAtomic.set(false)
                    }
            }
        }
    }

    private fun emitOnSuccess(emitter: SingleEmitter<FaceDetectorResult>, result: FaceDetectorResult) {
        if (!emitter.isDisposed) {
            emitter.onSuccess(result)
        }
    }

    private fun handleOnSuccess(
        faces: List<Face>,
        inputRect: RectF,
        emitter: SingleEmitter<FaceDetectorResult>,
    ) {
        // Only the first face in ML Kit's list is reported.
        if (faces.isNotEmpty()) {
            val detectedRect = RectF(faces.first().boundingBox)
            val mirroredDetectedRect = invertXCoordinate(inputRect, detectedRect)
            emitOnSuccess(
                emitter,
                FaceDetectorResult.FaceDetected(
                    inputRect = inputRect.toIxsafenRectF(),
                    faceRect = mirroredDetectedRect.toIxsafenRectF(),
                    faceAngle = faces.first().headEulerAngleY
                )
            )
        } else {
            emitOnSuccess(emitter, FaceDetectorResult.NoFaceDetected)
        }
    }

    // Mirrors detectedRect horizontally within the width of inputRect, in place
    private fun invertXCoordinate(inputRect: RectF, detectedRect: RectF): RectF {
        // Example: width 480, box left 100 right 200; scaling gives -200..-100 after mapRect sorts
        // the edges, and the translation gives 280..380.
        val invertMatrix = Matrix().apply {
            setScale(-1f, 1f)
            postTranslate(inputRect.width(), 0f)
        }
        invertMatrix.mapRect(detectedRect)

        return detectedRect
    }

    override fun process(image: Image) {
        // Ownership of the image passes here; detect's completion listener closes it.
        imageSubject.onNext(image)
    }

    override fun close() {
        // Accessing the lazy detector here creates the client if no image was ever processed.
        detector.close()
    }
}
