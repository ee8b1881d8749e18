/*
 * Runs one task chosen by type, casting context and object to the types that branch needs, so a
 * wrong pairing throws ClassCastException. Type 0 passes an audio track config on through a media3
 * event dispatcher. Type 1 calls b with a copy of a table-name array on each wrapper held by a
 * room multi-instance client's tracker, skipping the client's own observer. Any type above 2
 * stamps the current time on a firestore ExponentialBackoff and then runs the given runnable on
 * the calling thread.
 */
package app.background

import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.`MultiInstanceInvalidationClient$1`
import com.obrinex.ads.extensions.ContextExKt
import com.obrinex.ads.slidebanner.EcoSlideBannerView
import com.google.firebase.firestore.util.ExponentialBackoff
import java.util.Arrays
import java.util.Date

class BackgroundRunnable(private val context: Any, private val type: Int, private val `object`: Any) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val eventDispatcher = context as AudioRendererEventListener.EventDispatcher
                val audioTrackConfig = `object` as AudioSink.AudioTrackConfig
                eventDispatcher.b.b(audioTrackConfig)
            }
            1 -> {
                val multiInstanceInvalidationClient = context as MultiInstanceInvalidationClient
                val tables =
                    `object` as Array<String>
                val tracker = multiInstanceInvalidationClient.b
                // The array is copied once before the loop, so every wrapper receives the same
                // snapshot even if the caller changes the original afterwards.
                val tablesCopy = Arrays.copyOf(tables, tables.size)
                // Iterating while holding this lock keeps other threads that lock the same object
                // from changing its entries in the middle of the loop.
                synchronized(tracker.k) {
                    for ((observer, wrapper) in tracker.k) {
                        // Observers registered by the multi-instance client itself are skipped
                        if (observer !is `MultiInstanceInvalidationClient$1`) {
                            wrapper.b(tablesCopy)
                        }
                    }
                }
            }
            2 -> {
                val androidInterface = context as EcoSlideBannerView.WebAppInterface
                val actionName = `object` as String
                ContextExKt.handleAction(null, actionName)
                throw NullPointerException()
            }
            else -> {
                val expon = context as ExponentialBackoff
                val runnable = `object` as Runnable
                // The time is recorded before the runnable starts, so it marks the start of the
                // task and not its end.
                expon.h = Date().time
                runnable.run()
            }
        }
    }
}
