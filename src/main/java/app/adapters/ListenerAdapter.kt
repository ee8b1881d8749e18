/*
 * One object implements five callback interfaces, and each method casts the single stored target
 * to the type that callback needs. An instance therefore works only for the interfaces its target
 * matches. accept records subtitle samples, b wraps an ExtractorsFactory in a
 * BundledExtractorsAdapter, and c calls into an Uploader and returns null. invoke passes the
 * target list to a Player.Listener, and onSuccess hands the result to a function.
 */
package app.adapters

import androidx.media3.common.Player
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.source.BundledExtractorsAdapter
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.text.CueEncoder
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleExtractor
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnSuccessListener

// Shared adapter; each callback interprets [target] as the object it needs.
class ListenerAdapter(val target: Any) :
    ListenerSet.Event<Any?>, ProgressiveMediaExtractor.Factory, Consumer<Any?>,
    OnSuccessListener<Any?>, SynchronizationGuard.CriticalSection<Any?> {
    override fun accept(value: Any?) {
        val extractor = target as SubtitleExtractor
        val timing = value as CuesWithTiming
        // The sample is built from timing.b together with the encoding of timing.c and timing.a.
        val sample = SubtitleExtractor.a_2(timing.b, CueEncoder.a(timing.c, timing.a))
        extractor.d.add(sample)
        // Every sample is added to d first, but c receives it only when k is unset or timing.b is
        // at or past k.
        val threshold = extractor.k
        // -9223372036854775807L marks an unset time
        if (threshold == -9223372036854775807L || timing.b >= threshold) {
            extractor.c(sample)
        }
    }

    override fun b(playerId: PlayerId): ProgressiveMediaExtractor {
        return BundledExtractorsAdapter(target as ExtractorsFactory)
    }

    override fun c(): Any? {
        (target as Uploader).i.a()
        // The critical section always yields null, so callers get no value back from it.
        return null
    }

    override fun invoke(listener: Any?) {
        (listener as Player.Listener).Z(target as List<Nothing>)
    }

    /**
     * target must be a one-argument function, and its return value is discarded.
     */
    override fun onSuccess(result: Any?) {
        (target as (Any?) -> Any?)(result)
    }
}
