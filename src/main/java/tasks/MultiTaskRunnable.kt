/*
 * One Runnable carries several deferred jobs. Kind chooses the branch, and target and argument
 * must have the types that branch casts to, or run throws a ClassCastException. Kinds 0 to 3 each
 * have their own branch, and any other kind treats target as a Firestore stream callback and
 * passes argument to its stream.
 */
package tasks

import androidx.media3.common.util.Assertions
import androidx.media3.exoplayer.video.CompositingVideoSinkProvider
import androidx.media3.exoplayer.video.VideoSink
import com.obrinex.ads.bannercollapsible.EcoCollapsibleBannerAd
import com.obrinex.ads.extensions.openLink
import com.obrinex.ads.offline.OfflineAd
import com.obrinex.flashlight.ui.iap.IapActivity
import com.obrinex.flashlight.ui.iap.`IapExtensionKt$initBilling$1`
import com.google.firebase.firestore.remote.AbstractStream
import com.google.firebase.firestore.util.Logger

class MultiTaskRunnable : Runnable {
    private val target: Any
    private val kind: Int
    private val argument: Any

    constructor(target: Any, kind: Int, argument: Any) {
        this.target = target
        this.kind = kind
        this.argument = argument
    }

    override fun run() {
        // The three fields are set once in the constructor, so posting the same runnable twice
        // repeats the same job.
        when (kind) {
            0 -> {
                val provider = target as CompositingVideoSinkProvider
                val listener = argument as VideoSink.Listener
                Assertions.h(provider.j)
                listener.b()
            }
            1 -> {
                val ad = target as EcoCollapsibleBannerAd
                val app = argument as OfflineAd
                // The click callback runs before the link opens, and with no listener set only the
                // link is opened.
                ad.adListener?.onAdClicked()
                ad.context.openLink(app.app.getLink())
            }
            2 -> {
                `IapExtensionKt$initBilling$1`.handlePurchases(target as List<*>, argument as IapActivity)
            }
            3 -> (target as com.google.firebase.crashlytics.internal.common.d_2?)!!.c(argument as String, false)
            else -> {
                val changeEvent = argument
                val stream = (target as AbstractStream.c_2).`this$0`
                Logger.a(
                    stream.javaClass.simpleName,
                    "(%x) Stream received: %s",
                    *arrayOf<Any?>(
                        System.identityHashCode(
                            stream
                        ),
                        changeEvent
                    )
                )
                // The stream receives the event only after the log line, which names the stream's
                // class and identity hash.
                stream.e(changeEvent)
            }
        }
    }
}
