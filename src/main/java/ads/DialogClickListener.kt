package ads

import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import app.ads3.SwitchedTaskRunnable
import com.obrinex.ads.bannercollapsible.EcoCollapsibleBannerAd
import com.obrinex.ads.dialogs.BottomSheetInfoAds
import com.obrinex.ads.interstitial.EcoInterstitialAdActivity
import com.obrinex.ads.reward.BottomSheetInfoListener
import com.obrinex.ads.reward.EcoRewardActivity
import com.obrinex.flashlight.paywall.paywall1.Paywall1Activity
import com.obrinex.flashlight.ui.iap.IapActivity
import com.obrinex.flashlight.ui.iap.onWeeklyClick

/**
 * Any type other than 0 to 3 treats target as an IapActivity.
 */
class DialogClickListener(val target: KeyEvent.Callback, val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> EcoCollapsibleBannerAd.showBottomSheetInfo(target as EcoCollapsibleBannerAd)
            1 -> {
                // Posted to the main looper, so it runs after this click handler returns, not
                // inline.
                Handler(Looper.getMainLooper()).post(
                    SwitchedTaskRunnable(target as EcoInterstitialAdActivity, 0)
                )
            }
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
