/*
 * A Runnable whose kind picks one of five jobs: forwarding a media-period pair, swapping in a new
 * video surface, handling an app-open ad click, filling a paywall's price texts, or running a
 * wrapped Runnable that reports failures. Target and payload are cast per branch, so they must be
 * built as a matching pair, and a mismatch throws ClassCastException at run time.
 */
package app.adapters

import android.graphics.Color
import android.graphics.SurfaceTexture
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.Pair
import android.view.Surface
import androidx.media3.exoplayer.MediaSourceList
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import app.component.CoroutineTaskWrapper
import com.obrinex.ads.appopen.EcoAppOpenAdActivity
import com.obrinex.ads.extensions.openUrl
import com.obrinex.flashlight.R
import com.obrinex.flashlight.databinding.ActivityPaywallChristmas84PercentBinding
import com.obrinex.flashlight.paywall.paywall_splash_christmas.PaywallChristmas84PercentActivity
import kotlin.jvm.internal.Ref

class PlaybackRunnable2(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                target as MediaSourceList.a_2
                @Suppress("UNCHECKED_CAST")
                val pair = payload as Pair<Int, MediaSource.MediaPeriodId>
                // Same pair forwarding as elsewhere, but into h.N, with first and second in order.
                target.`this$0`.h.N(pair.first, pair.second)
            }
            1 -> {
                target as SphericalGLSurfaceView
                val surfaceTexture = payload as SurfaceTexture
                // The old texture and surface are captured before the fields change. Every
                // listener then receives the new surface before the old objects are released.
                val oldSurfaceTexture = target.z
                val oldSurface = target.A
                val newSurface = Surface(surfaceTexture)
                target.z = surfaceTexture
                target.A = newSurface
                var listener: SphericalGLSurfaceView.VideoSurfaceListener
                val listenerIterator = target.t.iterator()
                while (listenerIterator.hasNext()) {
                    listener = listenerIterator.next()
                    listener.C(newSurface)
                }
                // On the first swap both old values are null and nothing is released.
                if (oldSurfaceTexture != null) {
                    oldSurfaceTexture.release()
                }
                if (oldSurface != null) {
                    oldSurface.release()
                }
            }
            2 -> {
                val webAppInterface = target as EcoAppOpenAdActivity.WebAppInterface
                payload as String
                // The click is reported before the URL opens. A null appOpenAd or callback skips
                // only the report, and the URL still opens.
                webAppInterface.appOpenAd?.fullScreenCallback?.onAdClicked()
                webAppInterface.context.openUrl(payload)
            }
            3 -> {
                target as PaywallChristmas84PercentActivity
                // payload.element fills the title's format argument. The three texts are set
                // before the zero check below, so they appear even when the savings line is
                // skipped.
                payload as Ref.ObjectRef<String?>
                (target.mBinding as ActivityPaywallChristmas84PercentBinding).priceText.setText(target.yearlyPriceText)
                (target.mBinding as ActivityPaywallChristmas84PercentBinding).priceOriginText.setText(target.weeklyPriceText)
                (target.mBinding as ActivityPaywallChristmas84PercentBinding).titleText.setText(target.getString(R.string.only_s_week, payload.element))
                (target.mBinding as ActivityPaywallChristmas84PercentBinding).titleText.post { target.applyTitleGradient() }

                // Leaving when either price is 0.0 avoids a division by zero and a misleading 100%
                // figure.
                if(target.yearlyWeeklyPrice == 0.0 || target.weeklyPrice == 0.0) return
                // Example: yearlyWeeklyPrice 1.5 and weeklyPrice 5.0 give (1 - 0.3) * 100 = 70, so
                // pricePercentStr is "70%".
                val pricePercent = (1 - (target.yearlyWeeklyPrice / target.weeklyPrice)) * 100
                val pricePercentStr ="${Math.round(pricePercent)}%"
                val termsText = target.getString(R.string.saved_per_s, pricePercentStr)
                val termsTextSpan = SpannableString(termsText)
                // The span covers exactly the percentage text at its first occurrence in
                // termsText, so only that part is recolored and enlarged.
                val start = termsText.indexOf(pricePercentStr)
                val end = start + pricePercentStr.length
                termsTextSpan.setSpan(ForegroundColorSpan(Color.parseColor("#FF039A")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                termsTextSpan.setSpan(AbsoluteSizeSpan(target.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._44sdp)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                (target.mBinding as ActivityPaywallChristmas84PercentBinding).termsText.setText(termsTextSpan)
            }
            else -> {
                val runnable = target as Runnable
                val resultHandler = payload as CoroutineTaskWrapper.ResultHandler
                // On success any ResultHandler works. On failure the payload must be a
                // ForwardingResultHandler, whose owner gets setException before the same exception
                // is rethrown.
                try {
                    runnable.run()
                } catch (e: Exception) {
                    // Report the failure to the owning wrapper, then rethrow
                    (resultHandler as CoroutineTaskWrapper.ForwardingResultHandler).`this$0`.setException(e)
                    throw e
                }
            }
        }
    }
}
