package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera

import android.media.MediaCodec
import android.view.Surface
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector.FaceDetectorImageReader
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.recorder.RecorderWrapper
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.recorder.persistentsurface.IsPersistentSurfaceSupportedUseCase

/**
 * Sends the camera to the preview and the face detector, and while recording to the recorder too.
 */
class IxsafenCameraControllerImpl(
    private val cameraWrapper: CameraWrapper,
    private val recorderWrapper: RecorderWrapper,
    private val faceDetectorImageReader: FaceDetectorImageReader,
    private val isPersistentSurfaceSupported: IsPersistentSurfaceSupportedUseCase
) : IxsafenCameraController {
    private var previewSurface: Surface? = null
    /**
     * Empty until the first recording is prepared, then the path of the latest recording.
     */
    private var videoFilePath = ""

    override fun getVideoFilePath() = videoFilePath

    override fun initialize(surface: Surface) {
        previewSurface = surface
        // The face detector reads the same frames as the preview from the first session on.
        cameraWrapper.initialize(surface, faceDetectorImageReader.surface)
    }

    override fun startRecording() {
        // The persistent surface must exist before prepare so the recorder can take it as its
        // input.
        val persistentSurface = if (isPersistentSurfaceSupported()) MediaCodec.createPersistentInputSurface() else null
        videoFilePath = recorderWrapper.prepare(persistentSurface)
        // Without a persistent surface, the recorder's own surface exists only after prepare, so
        // this line must follow it.
        val recorderSurface = persistentSurface ?: recorderWrapper.surface
        // listOfNotNull drops a missing surface, such as a preview surface when initialize has not
        // run.
        cameraWrapper.setRecordingMode(*listOfNotNull(previewSurface, faceDetectorImageReader.surface, recorderSurface).toTypedArray())
        recorderWrapper.start()
    }

    override fun stopRecording() {
        // The recorder is stopped and released before the session is rebuilt without its surface.
        recorderWrapper.stop()
        cameraWrapper.setPreviewMode(*listOfNotNull(previewSurface, faceDetectorImageReader.surface).toTypedArray())
    }

    override fun reset() {
        cameraWrapper.reset(*listOfNotNull(previewSurface, faceDetectorImageReader.surface).toTypedArray())
    }

    /**
     * The recorder and camera are released, but the camera thread and the reader stay, so
     * initialize can open the camera again.
     */
    override fun onStop() {
        recorderWrapper.release()
        cameraWrapper.closeCamera()
    }

    /**
     * Final teardown: the reader and the camera thread are unusable afterwards.
     */
    override fun onDestroy() {
        faceDetectorImageReader.close()
        cameraWrapper.cleanup()
    }
}
