package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface

/**
 * The front camera through camera2: a repeating preview or record request to the given surfaces,
 * run on the camera's own thread.
 */
class CameraWrapperImpl(context: Context) : CameraWrapper {
    private val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    /**
     * Resolved on first use: the first front-facing camera, else the first listed camera. An empty
     * id list makes first() throw.
     */
    private val cameraId by lazy {
        cameraManager.cameraIdList.firstOrNull {
            cameraManager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) ==
                CameraCharacteristics.LENS_FACING_FRONT
        } ?: cameraManager.cameraIdList.first()
    }
    /**
     * Open callbacks, session callbacks and repeating requests all run on this thread. It starts
     * at construction and is quit only by cleanup.
     */
    private val thread = HandlerThread("IxsafenCamera").apply { start() }
    private val handler = Handler(thread.looper)
    private var camera: CameraDevice? = null
    private var session: CameraCaptureSession? = null

    /**
     * Reads the characteristics of the same camera that initialize opens.
     */
    override fun getCharacteristics(): CameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId)

    @SuppressLint("MissingPermission")
    override fun initialize(vararg surfaces: Surface) {
        // Opening is asynchronous, so the preview starts only once onOpened has handed over the
        // device.
        cameraManager.openCamera(cameraId, object : CameraDevice.StateCallback() {
            override fun onOpened(device: CameraDevice) {
                camera = device
                setPreviewMode(*surfaces)
            }

            override fun onDisconnected(device: CameraDevice) = device.close()

            override fun onError(device: CameraDevice, error: Int) = device.close()
        }, handler)
    }

    override fun setPreviewMode(vararg surfaces: Surface) = startSession(CameraDevice.TEMPLATE_PREVIEW, surfaces)

    override fun setRecordingMode(vararg surfaces: Surface) = startSession(CameraDevice.TEMPLATE_RECORD, surfaces)

    override fun reset(vararg surfaces: Surface) {
        session?.close()
        session = null
        setPreviewMode(*surfaces)
    }

    override fun closeCamera() {
        session?.close()
        session = null
        camera?.close()
        camera = null
    }

    /**
     * The camera is closed before the thread is quit. The thread is never restarted, so this
     * wrapper can't be used after this call.
     */
    override fun cleanup() {
        closeCamera()
        thread.quitSafely()
    }

    /**
     * The list form of createCaptureSession is deprecated, hence the suppression.
     */
    @Suppress("DEPRECATION")
    private fun startSession(template: Int, surfaces: Array<out Surface>) {
        // Before the device has opened this does nothing. initialize starts the preview itself
        // once the device opens.
        val device = camera ?: return
        // A device runs one session at a time, so the old session is closed before a new one is
        // created.
        session?.close()
        device.createCaptureSession(surfaces.toList(), object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(captureSession: CameraCaptureSession) {
                session = captureSession
                // Every surface of the session is a target of the request, so each of them
                // receives every frame.
                val request = device.createCaptureRequest(template).apply { surfaces.forEach { addTarget(it) } }
                captureSession.setRepeatingRequest(request.build(), null, handler)
            }

            // A failed configuration starts no request.
            override fun onConfigureFailed(captureSession: CameraCaptureSession) = Unit
        }, handler)
    }
}
