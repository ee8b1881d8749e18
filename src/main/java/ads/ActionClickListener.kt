/*
 * Routes one click handler to four different actions chosen by type, casting the stored target to
 * whatever class that action needs. Type 0 reveals the banner's layoutInfo2 view, 1 hides a
 * ResourceAdView and reports the click, 2 forwards to IapActivity.onBuyClick, and any other value
 * acts on a SearchView. A type that does not match the target's class fails with
 * ClassCastException when the click arrives, not at construction.
 */
package ads

import android.view.KeyEvent
import android.view.View
import com.obrinex.ads.R
import com.obrinex.ads.bannercollapsible.EcoCollapsibleBannerAd
import com.obrinex.ads.extensions.hideView
import com.obrinex.ads.extensions.showView
import com.obrinex.ads.floatad.view.ResourceAdView
import com.obrinex.flashlight.ui.iap.IapActivity
import com.google.android.material.search.SearchView

class ActionClickListener(val target: KeyEvent.Callback, val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // type is fixed at construction, so one instance always takes the same branch.
        when (type) {
            0 -> target.run {
                (this as EcoCollapsibleBannerAd).findViewById<View>(R.id.layoutInfo2).showView()
            }
            1 -> target.run {
                (this as ResourceAdView).hideView()
                this.callback.onAdClicked()
            }
            2 ->
                IapActivity.onBuyClick(target as IapActivity, v)
            else -> {
                target.run {
                    (this as SearchView).run {
                        this@run.C.setText("")
                        this@run.i()
                    }
                }
            }
        }
    }
}
