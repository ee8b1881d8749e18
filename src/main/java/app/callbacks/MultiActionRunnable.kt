/*
 * A Runnable that picks its work from the action code given at construction, casting target and
 * payload to the types that branch needs. Code 1 forwards a query string with an empty argument
 * list to the database's callback field, code 2 rebuilds an ad media view with either a banner
 * image or a video player plus overlays, and any other code attaches the payload runnable to a
 * tagged headless fragment on the activity. The video branch builds an ExoPlayer and then sets its
 * volume and single media item directly through the implementation's fields before the player is
 * handed to the view and a player layout.
 */
package app.callbacks

import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.media3.common.IllegalSeekPositionException
import androidx.media3.common.MediaItem
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ExoPlayerImpl
import androidx.media3.exoplayer.ExoPlayerImplInternal
import androidx.media3.exoplayer.MediaSourceList
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.ui.PlayerView
import androidx.room.QueryInterceptorDatabase
import com.obrinex.ads.extensions.clearImage
import com.obrinex.ads.extensions.loadImage
import com.obrinex.ads.extensions.showProgress
import com.obrinex.ads.model.NativeAd
import com.obrinex.ads.nativead.view.EcoMediaView
import com.obrinex.ads.nativead.view.VideoPlaybackListener
import com.google.common.collect.ImmutableList
import com.google.firebase.firestore.core.ActivityScope
import com.intuit.sdp.R
import app.ads.ClickDispatcher
import app.ads.MediaViewVisibilityAction
import app.adapters.SourceTimeline
import app.adapters.VolumeChangeEvent

class MultiActionRunnable(private val target: Any?, private val action: Int, private val payload: Any?) : Runnable {
    override fun run() {
        when (action) {
            // notify the query callback of an executed statement
            1 -> {
                val db    = target as QueryInterceptorDatabase
                val query = payload as String
                val queryArgs = emptyList<Any?>()
                // The argument list is always empty, so the callback sees the SQL text with no
                // bound values.
                db.v.a(query, queryArgs)
            }

            // fill the media view with the ad's banner or video
            2 -> {
                val mediaView = target as EcoMediaView
                val ad        = payload as NativeAd
                // Removing every child first lets the same view be refilled for another ad without
                // stacking old banners, players or overlays.
                mediaView.removeAllViews()
                val app = ad.app
                // A null appVideo and a null or empty videoUrl both take the banner path; only a
                // non-empty URL builds a player.
                if (app.appVideo?.videoUrl.isNullOrEmpty()) {
                    val imageView = AppCompatImageView(mediaView.context).apply {
                        // -1 by -1 is MATCH_PARENT in both directions and gravity 17 centres the
                        // image.
                        layoutParams = FrameLayout.LayoutParams(-1, -1).apply { gravity = 17 }
                        adjustViewBounds = true
                    }
                    mediaView.addView(imageView)
                    imageView.clearImage()
                    imageView.loadImage(app.appBanner, null)
                } else {
                    val appVideo = app.appVideo!!
                    // non-autoPlay: add play button
                    if (!appVideo.autoPlay) {
                        val playBtn = AppCompatImageView(mediaView.context).apply {
                            val size = resources.getDimensionPixelSize(R.dimen._30sdp)
                            layoutParams = FrameLayout.LayoutParams(size, size).apply { gravity = 17 }
                            // translationZ 10 draws the button above the thumbnail at 5 and the
                            // player layout, whatever order the children are added in.
                            translationZ = 10f
                        }
                        mediaView.addView(playBtn)
                        playBtn.loadImage(com.obrinex.ads.R.drawable.ic_button_play, null)
                        playBtn.setOnClickListener(ClickDispatcher(mediaView, 0))
                        mediaView.playButton = playBtn
                    }
                    // build the player and load the video into it
                    val builder = ExoPlayer.Builder(mediaView.context)
                    Assertions.g(!builder.t)
                    builder.t = true
                    val exoPlayer = ExoPlayerImpl(builder)
                    // A muted ad asks for volume 0, any other for 1.
                    val volume = if (appVideo.mute) 0.0f else 1.0f
                    exoPlayer.B0()
                    val clampedVolume = Util.f(volume, 0.0f, 1.0f)
                    // Only when the resulting value differs from exoPlayer.Z are the field, the
                    // renderer message and event 22 updated; an equal value sends nothing.
                    if (exoPlayer.Z != clampedVolume) {
                        exoPlayer.Z = clampedVolume
                        exoPlayer.t0(1, 2, exoPlayer.A.g * clampedVolume)
                        val volumeEvent = VolumeChangeEvent(clampedVolume)
                        exoPlayer.l.e(22, volumeEvent)
                    }
                    val parsedUri = Uri.parse(appVideo.videoUrl)
                    val itemBuilder = MediaItem.Builder()
                    itemBuilder.b = parsedUri
                    // Exactly one MediaItem is built, carrying only the parsed URI, so each loop
                    // below runs once.
                    val mediaItems = ImmutableList.v(itemBuilder.a())
                    exoPlayer.B0()
                    val mediaSources = ArrayList<Any?>()
                    for (i in 0 until mediaItems.w) {
                        val item = mediaItems[i] as MediaItem
                        mediaSources.add(exoPlayer.q.b(item))
                    }
                    exoPlayer.B0()
                    exoPlayer.m0(exoPlayer.g0)
                    exoPlayer.getCurrentPosition()
                    exoPlayer.G++
                    val holders = exoPlayer.o
                    // Existing holders are removed from the last index down to 0, and L is then
                    // updated with the removed count through L.b.
                    if (!holders.isEmpty()) {
                        val size = holders.size
                        for (i in size - 1 downTo 0) {
                            holders.removeAt(i)
                        }
                        exoPlayer.L = exoPlayer.L.b(size)
                    }
                    val sourceHolders = ArrayList<Any?>()
                    for (i in 0 until mediaSources.size) {
                        // Each source is wrapped with exoPlayer.p, and a pair built from the
                        // wrapper's b and a is inserted at index i, so holders follow the
                        // media-item order.
                        val holder = MediaSourceList.c_2(mediaSources[i] as MediaSource, exoPlayer.p)
                        sourceHolders.add(holder)
                        holders.add(i + 0, ExoPlayerImpl.d_2(holder.b, holder.a))
                    }
                    exoPlayer.L = exoPlayer.L.e(sourceHolders.size)
                    val timeline = SourceTimeline(holders, exoPlayer.L)
                    val empty = timeline.q()
                    val windowCount = timeline.y
                    // The throw happens only for a non-empty timeline whose y is -1 or less; any y
                    // of 0 or more passes.
                    if (!empty && -1 >= windowCount) {
                        throw IllegalSeekPositionException()
                    }
                    val firstWindowIndex = timeline.a(exoPlayer.F)
                    val info = exoPlayer.o0(exoPlayer.g0, timeline, exoPlayer.p0(timeline, firstWindowIndex, -9223372036854775807L))
                    val state = info.e
                    // The state is kept when firstWindowIndex is -1 or the state is 1; otherwise
                    // it becomes 2 for a non-empty timeline with the index below y, else 4. E.g.
                    // index 0 with y 1 on a non-empty timeline gives 2, while state 1 stays 1.
                    val updatedInfo = info.g(if (firstWindowIndex != -1 && state != 1) (if (!timeline.q() && firstWindowIndex < windowCount) 2 else 4) else state)
                    val startPositionUs = Util.K(-9223372036854775807L)
                    val order = exoPlayer.L
                    val playerInternal = exoPlayer.k
                    val updateMessage = ExoPlayerImplInternal.a_2(sourceHolders, order, firstWindowIndex, startPositionUs)
                    // Message 17 to the internal player carries the wrapped sources, L, the first
                    // window index and startPositionUs, and is built only after L reflects the new
                    // holders.
                    playerInternal.A.j(17, updateMessage).a()
                    exoPlayer.y0(updatedInfo, 0, 1, !exoPlayer.g0.b.a.equals(updatedInfo.b.a) && !exoPlayer.g0.a.q(), 4, exoPlayer.l0(updatedInfo), -1, false)
                    exoPlayer.a()
                    // The playback listener gets both the view and the player and is registered
                    // before the player is stored on the view.
                    val playbackListener = VideoPlaybackListener(mediaView, exoPlayer)
                    exoPlayer.l.a(playbackListener)
                    mediaView.player = exoPlayer
                    val playerView = LayoutInflater.from(mediaView.context)
                        .inflate(com.obrinex.ads.R.layout.layout_player, null, false).apply {
                        findViewById<PlayerView>(com.obrinex.ads.R.id.playerView).apply {
                            keepScreenOn = true
                            player = mediaView.player
                            // Controls appear only when the ad's mediaControl flag is set.
                            useController = appVideo.mediaControl
                        }.also { mediaView.playerView = it }
                    }
                    val videoW  = appVideo.videoWidth
                    val videoH  = appVideo.videoHeight
                    val mediaH  = mediaView.layoutParams.height
                    // Width keeps the video's aspect ratio at the media view's layout-param height
                    // with integer division, e.g. a 1280 by 720 video in a 360 px tall view gives
                    // 1280 * 360 / 720 = 640 px.
                    val scaledW = videoW * mediaH / videoH
                    playerView.layoutParams = FrameLayout.LayoutParams(scaledW, mediaH).apply { gravity = 17 }
                    mediaView.addView(playerView)
                    // The thumbnail has the same size as the player layout and sits at
                    // translationZ 5, above the player layout and below the button and spinner.
                    val thumbView = AppCompatImageView(mediaView.context).apply {
                        layoutParams = FrameLayout.LayoutParams(scaledW, mediaH).apply { gravity = 17 }
                        translationZ = 5f
                    }
                    mediaView.addView(thumbView)
                    mediaView.thumbnailView = thumbView
                    thumbView.clearImage()
                    thumbView.loadImage(appVideo.thumbnailUrl, MediaViewVisibilityAction(appVideo, mediaView))
                    val progressBar = ProgressBar(mediaView.context).apply {
                        val size = resources.getDimensionPixelSize(R.dimen._30sdp)
                        layoutParams = FrameLayout.LayoutParams(size, size).apply { gravity = 17 }
                        translationZ = 10f
                    }
                    mediaView.addView(progressBar)
                    // The spinner is shown at once and kept on the view as progressBar.
                    progressBar.showProgress()
                    mediaView.progressBar = progressBar
                }
            }

            // register the runnable with the activity's stop-listener fragment
            else -> {
                val activity = target as Activity
                val runnable  = payload as Runnable
                // Lookup and add use the same tag string, so a fragment added once is found again
                // by later calls.
                var fragment: ActivityScope.StopListenerFragment? = ActivityScope.a(
                    ActivityScope.StopListenerFragment::class.java,
                    activity.fragmentManager.findFragmentByTag("FirestoreOnStopObserverFragment"),
                    "FirestoreOnStopObserverFragment"
                )
                // A missing fragment or one being removed is replaced; executePendingTransactions
                // applies the add at once, so a following call finds it by tag instead of adding
                // another.
                if (fragment == null || fragment.isRemoving) {
                    fragment = ActivityScope.StopListenerFragment()
                    activity.fragmentManager.beginTransaction()
                        .add(fragment, "FirestoreOnStopObserverFragment").commitAllowingStateLoss()
                    activity.fragmentManager.executePendingTransactions()
                }
                val callbacks = fragment.t
                // The add happens while holding the lock on fragment.t, so any other code that
                // locks the same object never runs alongside it.
                synchronized(callbacks) {
                    callbacks.a.add(runnable)
                }
            }
        }
    }
}
