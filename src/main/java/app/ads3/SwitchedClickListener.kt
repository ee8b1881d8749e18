/*
 * A single click listener class serves two activities, chosen by kind. Kind 0 treats the target as
 * EcoInterstitialAdActivity and opens an info bottom sheet. Any other kind treats it as
 * PayWall30PercentActivity and either shows an interstitial or goes back. The target's real class
 * must match kind, or onClick throws ClassCastException.
 */
package app.ads3

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.obrinex.ads.dialogs.BottomSheetInfoAds
import com.obrinex.ads.interstitial.EcoInterstitialAdActivity
import com.obrinex.flashlight.paywall.paywall30percent.PayWall30PercentActivity

class SwitchedClickListener(private val target: AppCompatActivity, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            // com.obrinex.ads.interstitial.EcoInterstitialAdActivity
            0 -> (target as EcoInterstitialAdActivity).run {
                BottomSheetInfoAds().apply {
                    // The sheet receives the interstitial's info callback before show; a null
                    // interstitialAd leaves it null.
                    infoCallback = this@run.interstitialAd?.infoCallback
                }.apply {
                    show(supportFragmentManager, tag)
                }
            }

            // com.obrinex.flashlight.paywall.paywall30percent.PayWall30PercentActivity
            else -> (target as PayWall30PercentActivity).run {

                // The ad shows only if the manager allows it and either ad source has loaded;
                // otherwise the click acts as a back press.
                if (interstitialAdsManager.canShowInterstitial()
                    && (interstitialAdsManager.isLoaded || interstitialAdsManager.isEcoInterstitialLoaded)
                ) {
                    interstitialAdsManager.showInterstitial()
                } else {
                    onBackPressed()
                }
            }
        }
    }
}
