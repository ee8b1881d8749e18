package app.tasks7

import android.util.Log
import com.obrinex.ads.listapp.EcoListAppActivity
import com.obrinex.flashlight.R
import com.obrinex.flashlight.paywall.paywall_new_year.PaywallNewYearActivity
import com.obrinex.flashlight.paywall.paywall_new_year.setTabDescription

/**
 * Mode 0 reports "remove all ads" from the in-house list-app page, mode 1 writes the New Year
 * paywall's weekly price text and, with both prices known, its savings tab text. (Mode 2, a step
 * of material's private SideSheetBehavior.StateSettlingTracker, and the default, which starts a
 * job of Firestore's LocalStore, are left out: neither compiles here, as Firestore is only a
 * small stand-in, and nothing posts them.)
 */
class ActionRunnable(private val target: Any, private val mode: Int) : Runnable {
    override fun run() {
        when(mode) {
            0 -> {
                val webapp = target as EcoListAppActivity.WebAppInterface
                val myAds = webapp.ads
                myAds?.infoCallback?.onRemoveAllAdsClicked()
            }

            1 -> {
                val activity = target as PaywallNewYearActivity
                if (!activity.offerToken.isNullOrEmpty()) {
                    activity.mBinding.txtContentIap.text =
                        activity.getString(R.string.des_pack_week_three_trial, activity.weeklyPriceText)
                }
                else {
                    activity.mBinding.txtContentIap.text =
                        activity.getString(R.string.des_pack_week, activity.weeklyPriceText)
                }

                Log.d("DEV", "priceWeekValue: ${activity.weeklyPrice}")
                Log.d("DEV", "priceYearValue: ${activity.yearlyPrice}")
                if (activity.weeklyPrice != 0.0 && activity.yearlyPrice != 0.0) {
                    activity.promoText =
                        Math.round((1 - (activity.yearlyPrice / 52  / activity.weeklyPrice)) * 100).toString() + " %"
                    activity.setTabDescription(true)
                }
            }
        }
    }
}
