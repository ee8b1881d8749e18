package com.obrinex.ads.nativead.view

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.obrinex.ads.extensions.hide

/**
 * Marks the media view ready and hides its progress bar once the video player can play.
 */
class VideoPlaybackListener(
    private val mediaView: EcoMediaView,
    private val player: ExoPlayer
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY && mediaView.player === player) {
            mediaView.isReady = true
            mediaView.progressBar?.hide()
        }
    }
}
