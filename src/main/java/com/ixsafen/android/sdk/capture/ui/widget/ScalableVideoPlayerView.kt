/*
 * Plays a video file in a TextureView inside a FrameLayout, sizes itself to the video's aspect
 * ratio and toggles play and pause on tap. initPlayer must be called first: its surface listener
 * resets the lazily created MediaPlayer, attaches a new Surface and prepares the given path on the
 * calling thread. Once the player is prepared, a delayed seek shows a frame as a thumbnail.
 * Video-size callbacks store the dimensions and request layout, and onMeasure then uses them.
 * Playback events go to the optional listener, and the play button's alpha follows the paused
 * state.
 */
package com.ixsafen.android.sdk.capture.ui.widget

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.annotation.StringRes
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.internal.util.logging.Timber
import com.ixsafen.android.sdk.capture.utils.animateToAlpha
import com.ixsafen.android.sdk.capture.utils.setContentDescription
import java.io.IOException

class ScalableVideoPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
  FrameLayout(context, attrs, defStyle) {

  private var listener: ScalableVideoPlayerListener? = null
  private var videoW: Int = 0
  private var videoH: Int = 0

  private val videoViewTexture: TextureView
  private var surface: Surface? = null

  /**
   * The player is created on first use, for example on the first tap or when the surface becomes
   * available, not at construction.
   */
  private val mediaPlayer by lazy {
    MediaPlayer().apply {
      setOnVideoSizeChangedListener { _, width, height ->
        videoW = width
        videoH = height
        requestLayout()
      }
      // On completion the player rewinds to the start and shows the play button again, so the next
      // tap replays from the beginning.
      setOnCompletionListener {
        listener?.onVideoFinished()
        seekTo(0)
        findViewById<ImageButton>(R.id.play).animateToAlpha(1f)
      }
      setOnPreparedListener { setThumbnail() }
      // Returning true marks the error as handled, so MediaPlayer does not also call the
      // completion listener.
      setOnErrorListener { _, playerError: Int, playerExtra: Int ->
        Timber.e("Media player error: $playerError - $playerExtra")
        listener?.onVideoError()
        true
      }
      setScreenOnWhilePlaying(true)
    }
  }

  init {
    View.inflate(context, R.layout.ixsafen_scalable_video_view, this)
    videoViewTexture = findViewById<TextureView>(R.id.videoView)!!
    setOnClickListener {
      if (mediaPlayer.isPlaying) {
        findViewById<ImageButton>(R.id.play).animateToAlpha(1f)
        mediaPlayer.pause()
        listener?.onVideoPaused()
      } else {
        findViewById<ImageButton>(R.id.play).animateToAlpha(0f)
        mediaPlayer.start()
        listener?.onVideoStarted()
      }
    }

    setVideoViewScreenReaderContent(
      R.string.ixsafen_video_confirmation_video_accessibility,
      R.string.ixsafen_video_confirmation_button_play_and_pause_accessibility
    )
  }

  /**
   * The seek to 100 ms is posted 200 ms later on the texture view. If the player is not in a
   * seekable state by then, the IllegalStateException is caught and printed.
   */
  private fun setThumbnail() {
    findViewById<TextureView>(R.id.videoView)
      ?.postDelayed({
        try {
          mediaPlayer.seekTo(100)
        } catch (e: IllegalStateException) {
          e.printStackTrace()
        }
      }, THUMBNAIL_DRAW_DELAY_MS)
  }

  /**
   * prepare() blocks until the source is ready. An IOException from either call is reported to the
   * listener as a video error.
   */
  private fun setVideoPath(path: String) {
    try {
      mediaPlayer.setDataSource(path)
      mediaPlayer.prepare()
    } catch (e: IOException) {
      e.printStackTrace()
      listener?.onVideoError()
    }
  }

  private fun setVideoViewScreenReaderContent(@StringRes videoContentDescription: Int, @StringRes hintResId: Int) {
    videoViewTexture.setContentDescription(videoContentDescription)

    // Adds a click action with the hint text as its label, so screen readers announce what a tap
    // on the video does.
    ViewCompat.setAccessibilityDelegate(
      findViewById<View>(R.id.videoView)!!,
      object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
          super.onInitializeAccessibilityNodeInfo(host, info)
          val hintText = host.context.getString(hintResId)
          val action = AccessibilityNodeInfoCompat.AccessibilityActionCompat(
            AccessibilityNodeInfoCompat.ACTION_CLICK, hintText
          )
          info.addAction(action)
        }
      }
    )
  }

  val currentTimestamp: Int
    get() = mediaPlayer.currentPosition

  fun initPlayer(videoPath: String) {
    // The player is connected and prepared only when the texture reports availability through this
    // listener.
    videoViewTexture.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
      override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        mediaPlayer.reset()
        surface = Surface(surfaceTexture)
        mediaPlayer.setSurface(surface)
        setVideoPath(videoPath)
      }

      override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) = Unit
      override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) = Unit
      // Returning true lets the TextureView release the SurfaceTexture itself, after the Surface
      // that wraps it is released here.
      override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        surface?.release()
        return true
      }
    }
  }

  fun isPlaying(): Boolean = mediaPlayer.isPlaying

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom
    val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)

    // Until the video size is known, the size from super.onMeasure stands. Portrait and square
    // videos scale to the available height, landscape ones to the width. For example, a 1280x720
    // video in 1080 px of width gets the factor 0.84375, so its height is 607.5, truncated to 607
    // plus vertical padding.
    if (videoH != 0 && videoW != 0) {
      val videoProportion = if (videoH >= videoW) {
        heightSpecSize.toFloat() / videoH.toFloat()
      } else {
        widthSpecSize.toFloat() / videoW.toFloat()
      }
      val heightMeasureSpec =
        MeasureSpec.makeMeasureSpec((videoH * videoProportion + paddingTop + paddingBottom).toInt(), MeasureSpec.EXACTLY)
      val widthMeasureSpec =
        MeasureSpec.makeMeasureSpec((videoW * videoProportion + paddingEnd + paddingStart).toInt(), MeasureSpec.EXACTLY)
      setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
      measureChildren(widthMeasureSpec, heightMeasureSpec)
    }
  }

  /**
   * The completion callback is removed before release, so its rewind and button logic cannot run
   * against a released player.
   */
  fun release() {
    mediaPlayer.stop()
    mediaPlayer.setOnCompletionListener(null)
    mediaPlayer.release()
    videoViewTexture.surfaceTextureListener = null
  }

  fun setListener(listener: ScalableVideoPlayerListener) {
    this.listener = listener
  }

  fun setMirrorVideo(shouldMirror: Boolean) {
    findViewById<TextureView>(R.id.videoView)!!.scaleX = if (shouldMirror) -1f else 1f
  }

  /**
   * The play button is reset directly to fully visible, with no animation.
   */
  fun stop() {
    if (mediaPlayer.isPlaying) {
      mediaPlayer.pause()
    }
    mediaPlayer.stop()
    findViewById<ImageButton>(R.id.play)!!.alpha = 1f
  }

  companion object {
    private const val THUMBNAIL_DRAW_DELAY_MS: Long = 200
  }
}
