/*
 * A Runnable whose kind picks one job: forwarding a media-period pair, appending list-ad apps to
 * an adapter, a branch for slide banners, or running a Callable into a TaskCompletionSource. Each
 * branch casts both target and payload, so they must be created as a matching pair.
 */
package app.adapters

import android.util.Pair
import androidx.media3.exoplayer.MediaSourceList
import androidx.media3.exoplayer.source.MediaSource
import com.obrinex.ads.listapplite.EcoListNorreTixView
import com.obrinex.ads.model.ListNorreTixAd
import com.obrinex.ads.model.response.NorreTix
import com.obrinex.ads.slidebanner.EcoSlideBannerView
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Callable

class ListUpdateRunnable(@JvmField val target: Any?, @JvmField val kind: Int, @JvmField val payload: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                target as MediaSourceList.a_2
                @Suppress("UNCHECKED_CAST")
                val pair = payload as Pair<Int, MediaSource.MediaPeriodId>
                // Passes pair.first and pair.second, in that order, to h.e0.
                target.`this$0`.h.e0(pair.first, pair.second)
            }

            1 -> {
                target as EcoListNorreTixView
                payload as ListNorreTixAd
                val adapter = target.adapter
                // If either the adapter or the recyclerView is null, the payload's apps are
                // dropped. Otherwise they are appended to the current list and the adapter is set
                // again on the view.
                if (adapter != null) {
                    target.recyclerView?.let { view ->
                        (adapter.appLites.value as MutableList<NorreTix>).addAll(payload.apps)
                        view.setAdapter(adapter)
                    }
                }
            }

            // This branch only casts, so a wrong target throws ClassCastException and a correct
            // one has no effect.
            2 -> {
                (target as EcoSlideBannerView)
            }

            else -> {
                target as TaskCompletionSource<Any?>
                payload as Callable<*>
                // The callable's result goes to target.b. An exception goes to target.a and is
                // then rethrown wrapped in RuntimeException, so whoever runs this also sees the
                // failure.
                try {
                    target.b(payload.call())
                } catch (e: Exception) {
                    target.a(e)
                    throw RuntimeException(e)
                }
            }
        }
    }
}
