package com.ixsafen.android.sdk.capture.ui.camera.view

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import android.widget.FrameLayout
import com.ixsafen.android.sdk.capture.ui.camera.MediaCaptureCallback
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.VideoCaptureConfig

/**
 * Shows the camera in a TextureView. A picture asked for before the camera runs is taken once
 * setupTextureView has started it.
 */
class CameraSourcePreview(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var cameraSource: CameraSource? = null
    private var pendingPicture: MediaCaptureCallback? = null
    private var videoCallback: MediaCaptureCallback? = null
    private var videoPath = ""
    private var videoConfig: VideoCaptureConfig? = null

    val previewWidth: Int
        get() = width

    val previewHeight: Int
        get() = height

    /**
     * Creates and starts the camera only while none exists, so calling again only flushes a
     * pending picture. The camera gets the view's current size, which is 0 by 0 before layout.
     */
    fun setupTextureView() {
        if (cameraSource == null) {
            removeAllViews()
            addView(TextureView(context))
            cameraSource = CameraSource(previewWidth, previewHeight).also { it.start() }
        }
        pendingPicture?.let {
            // Cleared before retaking so the stored callback runs at most once.
            pendingPicture = null
            takePicture(null, it, true)
        }
    }

    fun takePicture(shutterCallback: Runnable?, callback: MediaCaptureCallback, autoFocus: Boolean) {
        val source = cameraSource ?: run {
            // Only the latest request is kept. An earlier pending callback is dropped without
            // being called.
            pendingPicture = callback
            return
        }
        try {
            shutterCallback?.run()
            callback.onPictureCaptured(source.takePicture(), source.width, source.height)
        } catch (e: CameraSource.TakePictureException) {
            callback.onErrorTakingPicture(e)
        }
    }

    fun startVideo(callback: MediaCaptureCallback, filePath: String, captureConfig: VideoCaptureConfig) {
        videoCallback = callback
        videoPath = filePath
        videoConfig = captureConfig
        // With no camera, the callback, path and config are still stored, but nothing records.
        cameraSource?.startRecording(filePath)
    }

    fun stopVideo(shouldNotify: Boolean) {
        // Does nothing unless startVideo ran since the last stop, so a repeated call cannot notify
        // twice.
        val callback = videoCallback ?: return
        videoCallback = null
        cameraSource?.stopRecording()
        if (shouldNotify) callback.onVideoCaptured(videoConfig!!.showConfirmationDialog, videoPath)
    }

    fun stop() {
        // Once cleared, the next setupTextureView builds and starts a new camera source.
        cameraSource?.release()
        cameraSource = null
    }
}
