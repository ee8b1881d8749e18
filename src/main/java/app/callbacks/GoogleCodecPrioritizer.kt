/*
 * Bundles a stateless codec scoring function, a transition-listener callback and a window-insets
 * listener, each usable on its own.
 */
package app.callbacks

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.Bundleable
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.transition.Transition

class GoogleCodecPrioritizer : Bundleable.Creator<Bundleable>, MediaCodecUtil.e_2<Any?>, Transition.c_2, OnApplyWindowInsetsListener {
    // Google's own codecs score higher than the others
    override fun a(codec: Any?): Int {
        val info = codec as MediaCodecInfo
        // Scores are only 1 or 0 and the prefix test is case-sensitive, e.g.
        // OMX.google.aac.decoder scores 1 and any other vendor's codec 0.
        return if (info.name.startsWith("OMX.google")) 1 else 0
    }

    override fun c(listener: Transition.TransitionListener, transition: Transition?) {
        listener.c(transition)
    }

    override fun onApplyWindowInsets(v: View?, insets: WindowInsetsCompat?): WindowInsetsCompat {
        val measuredInsets = insets!!.getInsets(7)
        // Any padding set in layout is replaced outright, and the same insets are returned
        // unconsumed.
        v!!.setPadding(measuredInsets.left, measuredInsets.top, measuredInsets.right, measuredInsets.bottom)
        return insets
    }
}
