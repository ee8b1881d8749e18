package app.tasks7

import android.util.Log
import com.obrinex.ads.listapp.EcoListAppActivity
import com.obrinex.flashlight.R
import com.obrinex.flashlight.paywall.paywall_new_year.PaywallNewYearActivity
import com.obrinex.flashlight.paywall.paywall_new_year.setTabDescription
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.firebase.firestore.local.LocalStore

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

            2 -> {
                val behaviorRunnable = target as SideSheetBehavior.c_2
                behaviorRunnable.b = false
                if (behaviorRunnable.`this$0`.B != null && behaviorRunnable.`this$0`.B!!.g()) {
                    behaviorRunnable.a(behaviorRunnable.a)
                }
                else if (behaviorRunnable.`this$0`.A == 2) {
                    behaviorRunnable.`this$0`.y(behaviorRunnable.a)
                }
            }

            else -> {
                val localStore = target as LocalStore
                localStore.c.start()
            }
        }
    }
}
