package com.obrinex.ads.nativead.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.media3.exoplayer.ExoPlayer

/**
 * Media area of a native ad: the banner image, or a video with its thumbnail, play button and
 * progress bar (filled by the native ad's renderer). The player ends with the view. ivPlay,
 * ivThumbnail and imageView are its callers' other names for the play button and thumbnail.
 */
class EcoMediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var player: ExoPlayer? = null
    var playerView: View? = null
    var playButton: AppCompatImageView? = null
    var thumbnailView: AppCompatImageView? = null
    var progressBar: ProgressBar? = null
    val ivPlay get() = playButton
    val ivThumbnail get() = thumbnailView
    val imageView get() = thumbnailView

    /** True once the player can play (VideoPlaybackListener sets it). */
    var isReady = false

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        player?.release()
        player = null
        isReady = false
    }
}
