package ads

import android.view.View
import com.obrinex.ads.bannercollapsible.EcoCollapsibleBannerAd
import com.obrinex.ads.extensions.openUrl
import com.obrinex.ads.offline.OfflineAd

/**
 * A tap on the collapsible banner's offline ad (its rows or its install button): the listener
 * hears the click, then the ad's app link opens.
 */
/** The banner's other names for this listener (its expanded layout, its install button). */
typealias BannerOfflineClickListener = BannerAdClickListener
typealias AdActionClickListener = BannerAdClickListener

class BannerAdClickListener(
    private val banner: EcoCollapsibleBannerAd,
    private val offlineAd: OfflineAd
) : View.OnClickListener {
    override fun onClick(v: View?) {
        banner.adListener?.onAdClicked()
        banner.context.openUrl(offlineAd.app.linkTracking)
    }
}
