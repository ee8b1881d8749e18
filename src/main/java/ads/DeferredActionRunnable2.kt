package ads

import com.obrinex.ads.bannercollapsible.EcoCollapsibleBannerAd
import com.obrinex.ads.extensions.openUrl
import com.obrinex.ads.interstitial.EcoInterstitialAdActivity
import com.obrinex.flashlight.paywall.paywall_new_year.PaywallNewYearActivity

/**
 * Type 0 opens the in-house ads policy from the collapsible banner's page, type 1 reports "remove
 * all ads" from the in-house interstitial's page, type 2 shows the New Year paywall's success
 * dialog. (The default, an index backfill that reschedules itself on Firestore's AsyncQueue, is
 * left out: Firestore is only a small stand-in without those internals, and nothing posts it.)
 */
class DeferredActionRunnable2(
    val target: Any,
    val type: Int,
) :
    Runnable {
    override fun run() {
        when (type) {
            0 -> (target as EcoCollapsibleBannerAd.WebAppInterface).context.openUrl(
                "https://policy.adsvendor.example/inhouse-ads"
            )
            1 ->
                (target as EcoInterstitialAdActivity.WebAppInterface).interstitialAd?.infoCallback?.onRemoveAllAdsClicked()
            2 ->
                (target as PaywallNewYearActivity).run {
                    // The dialog is shown only while isActive(this) holds.
                    if (this.isActive(this)) this.buySuccessDialog.show()
                }
        }

    }
}
