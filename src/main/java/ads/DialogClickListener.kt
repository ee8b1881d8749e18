package ads

import android.view.KeyEvent
import android.view.View
import com.obrinex.ads.bannercollapsible.EcoCollapsibleBannerAd
import com.obrinex.ads.dialogs.BottomSheetInfoAds
import com.obrinex.ads.reward.BottomSheetInfoListener
import com.obrinex.ads.reward.EcoRewardActivity
import com.obrinex.flashlight.paywall.paywall1.Paywall1Activity
import com.obrinex.flashlight.ui.iap.IapActivity
import com.obrinex.flashlight.ui.iap.onWeeklyClick

/**
 * Any type other than 0 to 3 treats target as an IapActivity. (Type 1, which posts
 * app.ads3.SwitchedTaskRunnable kind 0 for the in-house interstitial, is left out: that class
 * stays out of the build, and the interstitial's info button runs SwitchedClickListener kind 0.)
 */
class DialogClickListener(val target: KeyEvent.Callback, val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> (target as EcoCollapsibleBannerAd).showBottomSheetInfo()
            2 -> {
                (target as EcoRewardActivity).run {
                    BottomSheetInfoAds().apply {
                        // The listener is set before the sheet is shown.
                        this.listener = BottomSheetInfoListener(this@run)
                    }.let {
                        it.show(this@run.supportFragmentManager, it.tag)
                    }
                }
            }
            3 ->{
                (target as Paywall1Activity).run {
                    // The event is tracked before onBackPressed, which may finish the activity.
                    this.tracking("PaywallScr_Alert_X")
                    this.onBackPressed()
                }
            }
            else ->
                (target as IapActivity).onWeeklyClick(v)
        }
    }
}
