package com.obrinex.flashlight.customview

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.widget.MediaController

/**
 * Plays a video on a TextureView with a MediaPlayer, with the calls the screens make on a
 * VideoView: setVideoURI, start, seekTo, isPlaying and the prepared and error listeners. The
 * player opens once both the URI and the surface are there; start() before it is prepared plays
 * as soon as it is.
 */
class TextureVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : TextureView(context, attrs, defStyle), TextureView.SurfaceTextureListener {

    private var uri: Uri? = null
    private var mediaPlayer: MediaPlayer? = null
    private var surface: Surface? = null
    private var prepared = false
    private var playWhenPrepared = false
    private var onPreparedListener: MediaPlayer.OnPreparedListener? = null
    private var onErrorListener: MediaPlayer.OnErrorListener? = null
    private var mediaController: MediaController? = null

    init {
        surfaceTextureListener = this
    }

    /** The screens pass null: the video then runs without playback controls. */
    fun setMediaController(controller: MediaController?) {
        mediaController?.hide()
        mediaController = controller
        controller?.setAnchorView(this)
    }

    fun setVideoURI(uri: Uri) {
        this.uri = uri
        openVideo()
    }

    fun setOnPreparedListener(listener: MediaPlayer.OnPreparedListener?) {
        onPreparedListener = listener
    }

    fun setOnErrorListener(listener: MediaPlayer.OnErrorListener?) {
        onErrorListener = listener
    }

    fun start() {
        playWhenPrepared = true
        if (prepared) mediaPlayer?.start()
    }

    fun seekTo(msec: Int) {
        if (prepared) mediaPlayer?.seekTo(msec)
    }

    val isPlaying: Boolean
        get() = prepared && mediaPlayer?.isPlaying == true

    private fun openVideo() {
        val videoUri = uri ?: return
        val texture = surfaceTexture ?: return
        release()
        val player = MediaPlayer()
        mediaPlayer = player
        player.setOnPreparedListener { mp ->
            prepared = true
            onPreparedListener?.onPrepared(mp)
            if (playWhenPrepared) mp.start()
        }
        player.setOnErrorListener { mp, what, extra ->
            onErrorListener?.onError(mp, what, extra) ?: false
        }
        try {
            player.setDataSource(context, videoUri)
            surface = Surface(texture).also { player.setSurface(it) }
            player.prepareAsync()
        } catch (e: Exception) {
            // An unreadable source goes to the error listener, as a failed prepare would.
            onErrorListener?.onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        }
    }

    private fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
        surface?.release()
        surface = null
        prepared = false
    }

    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
        openVideo()
    }

    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
        release()
        return true
    }

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
}
