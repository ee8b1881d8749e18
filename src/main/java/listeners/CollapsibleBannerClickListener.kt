/*
 * Click handler that chooses by type between collapsing the banner (0), hiding the main screen's
 * tooltips (1) and hiding a SearchView (any other value), with target cast to match.
 */
package listeners

import android.view.KeyEvent
import android.view.View
import com.obrinex.ads.bannercollapsible.EcoCollapsibleBannerAd
import com.obrinex.flashlight.ui.main.MainActivity
import com.obrinex.flashlight.ui.main.hideTooltips
import com.google.android.material.search.SearchView

class CollapsibleBannerClickListener(val target: KeyEvent.Callback, val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            // A target of the wrong class throws ClassCastException when the click arrives.
            0 -> (target as EcoCollapsibleBannerAd).collapse()
            1 -> (target as MainActivity).hideTooltips()
            // hide() does nothing while the view is hidden or hiding.
            else -> (target as SearchView).hide()
        }
    }
}
