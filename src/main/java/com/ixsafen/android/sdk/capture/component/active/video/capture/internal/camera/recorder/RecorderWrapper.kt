package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.recorder

import android.content.Context
import android.media.MediaRecorder
import android.view.Surface
import java.io.File

/** Records the camera's frames from its input surface to an MP4 file in the cache. */
class RecorderWrapper(private val context: Context) {
    private var recorder: MediaRecorder? = null

    /**
     * Null before prepare and after stop or release.
     */
    val surface: Surface?
        get() = recorder?.surface

    @Suppress("DEPRECATION")
    fun prepare(persistentSurface: Surface?): String {
        // Named by the time in milliseconds. For example, at 1234 ms the file is
        // IXSAFEN_AVC_1234.mp4.
        val file = File(context.cacheDir, "IXSAFEN_AVC_${System.currentTimeMillis()}.mp4")
        // MediaRecorder needs its source, then its format, then its output and encoder, all before
        // prepare.
        recorder = MediaRecorder().apply {
            setVideoSource(MediaRecorder.VideoSource.SURFACE)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setOutputFile(file.path)
            setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            // The input surface has to be set before prepare.
            persistentSurface?.let { setInputSurface(it) }
            prepare()
        }
        return file.path
    }

    fun start() = recorder?.start()

    /**
     * A stopped MediaRecorder can't be started again, so it is released. The next prepare makes a
     * new one.
     */
    fun stop() {
        recorder?.stop()
        release()
    }

    fun release() {
        recorder?.release()
        recorder = null
    }
}
