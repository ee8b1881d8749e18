package ads

import android.view.View
import com.obrinex.ads.bannercollapsible.EcoCollapsibleBannerAd
import com.obrinex.ads.offline.OfflineAd

/**
 * A tap on the collapsible banner's compact offline ad: the listener hears the click, then the
 * ad's app link opens (AdClickRunnable kind 0).
 */
/** The banner's other names for this listener (its expanded layout, its install button). */
typealias BannerOfflineClickListener = BannerAdClickListener
typealias AdActionClickListener = BannerAdClickListener

class BannerAdClickListener(
    private val banner: EcoCollapsibleBannerAd,
    private val offlineAd: OfflineAd
) : View.OnClickListener {
    override fun onClick(v: View?) {
        AdClickRunnable(banner, offlineAd, 0).run()
    }
}
