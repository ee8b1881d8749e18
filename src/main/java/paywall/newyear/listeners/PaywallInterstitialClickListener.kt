/*
 * Shows the paywall's interstitial when the manager allows one and either the standard or Eco
 * interstitial is loaded, and otherwise falls back to onBackPressed.
 */
package paywall.newyear.listeners

import android.view.View
import com.obrinex.flashlight.paywall.paywall_new_year.PaywallNewYearActivity

class PaywallInterstitialClickListener(private val activity: PaywallNewYearActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        if (activity.interstitialAdsManager.canShowInterstitial() && (activity.interstitialAdsManager.isLoaded || activity.interstitialAdsManager.isEcoInterstitialLoaded)){
            activity.interstitialAdsManager.showInterstitial()
        }else{
            activity.onBackPressed()
        }
    }
}
