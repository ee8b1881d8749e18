/*
 * Picks one click handler by the action code given at construction and casts target to the type
 * that action expects. Action 0 forwards to the info-ads sheet, 1 opens that sheet over the reward
 * interstitial, 2 tracks and goes back from advanced options, and any other action runs the
 * adapter's tool callback. A target of the wrong type throws ClassCastException at click time.
 */
package app.ads.listeners

import android.view.View
import com.obrinex.ads.dialogs.BottomSheetInfoAds
import com.obrinex.ads.rewardinterstitial.EcoRewardInterstitialActivity
import com.obrinex.ads.reward.BottomSheetInfoListener
import com.obrinex.flashlight.flash_alert.advance_option.AdvanceOptionActivity
import com.obrinex.flashlight.ui.lanvatia.LanvaTiaAdapter

class AdsDialogClickListener(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> BottomSheetInfoAds.onSheetClicked(target as BottomSheetInfoAds)
            1 -> {
                val activity = target as EcoRewardInterstitialActivity
                val ads = BottomSheetInfoAds()
                ads.callback = BottomSheetInfoListener(activity)
                val supportFragmentManager = activity.supportFragmentManager
                ads.show(supportFragmentManager, ads.tag)
            }
            2 -> {
                val activity = target as AdvanceOptionActivity
                activity.tracking("AlertAdvanced_Back_Clicked")
                activity.onBackPressed()
            }
            else -> {
                val adapter = target as LanvaTiaAdapter
                // With onToolClick null the click does nothing.
                adapter.onToolClick?.invoke()
            }
        }
    }
}
