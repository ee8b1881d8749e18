/*
 * Routes a click to one of three handlers picked by v, casting t to the matching type. One path
 * hides an ad view and then tells its callback to close, and another dismisses a reward dialog
 * before running its button action. The third drives the main activity's flashlight switch,
 * flipping flashOn first so the sound, broadcast, tracking and toggle all see the new state. Only
 * a switch-off raises savedLevel, and that counter gates both the review request and, for
 * non-purchasers, the paywall or sale dialog chosen by adThreshold.
 */
package ads.offline.clicks

import android.media.MediaPlayer
import android.view.KeyEvent
import android.view.View
import com.obrinex.ads.extensions.hide
import com.obrinex.ads.floatad.view.ResourceAdView
import com.obrinex.ads.reward.DialogOutReward
import com.obrinex.flashlight.R
import com.obrinex.flashlight.ui.main.MainActivity
import com.obrinex.flashlight.ui.main.hideTooltips
import com.obrinex.flashlight.ui.main.openPaywall
import com.obrinex.flashlight.ui.main.requestInAppReview
import com.obrinex.flashlight.ui.main.sendTorchBroadcast
import com.obrinex.flashlight.ui.main.toggleFlashlight
import com.obrinex.flashlight.ui.splash.ScriptRateRemote
import com.obrinex.flashlight.ultil.AlertStateHelper
import com.obrinex.flashlight.ultil.AppStates
import com.obrinex.flashlight.ultil.Constant
import com.obrinex.flashlight.ultil.HawkUtil
import com.orhanobut.hawk.Hawk

class MultiActionClickListener(private val t: KeyEvent.Callback, private val v: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        // v selects which view this listener serves
        when(v){
            0 -> {
                val resourceAdView = (t as ResourceAdView)
                resourceAdView.run {
                    hide()
                    callback.onClose()
                }
            }
            1 ->{
                val dialogOutReward = (t as DialogOutReward)
                // Dismissing first means onButtonClick runs with the dialog already closed, and a
                // null onButtonClick is skipped.
                dialogOutReward.dismiss()
                dialogOutReward.onButtonClick?.invoke()
            }
            else ->{
                val activity = (t as MainActivity)
                // Scale is reset to 1 before growing by 0.1, so each tap animates from 1 to 1.1
                // instead of compounding, and mainScriptRunnable runs when the 200 ms animation
                // ends.
                activity.mBinding.imgSwitch.scaleX = 1f
                activity.mBinding.imgSwitch.scaleY = 1f
                activity.mBinding.imgSwitch.animate().scaleXBy(0.1f).scaleYBy(0.1f).setDuration(200)
                    .withEndAction(activity.mainScriptRunnable)
                activity.flashOn = !activity.flashOn
                if (HawkUtil.isSoundOn()) {
                    with(activity.flashLightUtils){
                        try {
                            // Each sound uses a fresh MediaPlayer that releases itself on
                            // completion, and if creating or starting it throws, the exception is
                            // only printed and the click carries on.
                            mediaPlayer = MediaPlayer.create(appContext, R.raw.on)
                            mediaPlayer?.setOnCompletionListener { it.release() }
                            mediaPlayer?.start()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                if (activity.flashMode == 0) activity.sendTorchBroadcast(activity.flashOn)
                if (activity.flashOn) {
                    activity.tracking("MainScr_ButtonOn_Clicked")
                } else{
                    // savedLevel counts switch-offs, and the paywall branches below fire when it
                    // reaches 2.
                    activity.savedLevel++
                    activity.tracking("MainScr_ButtonOFF_Clicked")
                    val isRateShown: Boolean = Hawk.get(Constant.IS_SHOWN_RATE_KEY, false)
                    val openAppCount = HawkUtil.getOpenAppCount()
                    // Review is asked only if the rate prompt was never shown and this off made
                    // savedLevel 1: open count 1 needs script entry 0 set, count 2 needs entry 2,
                    // count 10 needs nothing.
                    if (!isRateShown && activity.savedLevel == 1){
                        if (openAppCount == 1 && (AlertStateHelper.getScriptRateList()[0] as ScriptRateRemote).isValue){
                            activity.requestInAppReview()
                        }else if(openAppCount == 2 && (AlertStateHelper.getScriptRateList()[2] as ScriptRateRemote).isValue){
                            activity.requestInAppReview()
                        }else if (openAppCount == 10){
                            activity.requestInAppReview()
                        }
                    }
                }
                // toggleFlashlight runs before the purchase checks, so the early returns below
                // skip only the paywall logic.
                activity.toggleFlashlight()

                val level = activity.savedLevel
                // Each branch acts only for non-purchasers, on the click that leaves the light off
                // with savedLevel at 2.
                when(activity.adThreshold){
                    1 ->{
                        if(activity.isPurchase()) return
                        if (level == 2 && !activity.flashOn) {
                            if (AppStates.isChristmas) {
                                activity.hideTooltips()
                                activity.openPaywall(true, false, null, 11)
                            } else {
                                // For example, paywall script 3 gives 9, and any value other than
                                // 2 or 3 gives 3.
                                val script = when {
                                    (HawkUtil.getPaywallScript() == 2L) -> 8
                                    (HawkUtil.getPaywallScript() == 3L) -> 9
                                    else -> 3
                                }
                                activity.hideTooltips()
                                activity.openPaywall(false, true, null, script)
                            }
                        }
                    }
                    2 ->{
                        if(activity.isPurchase()) return
                        if (level == 2 && !activity.flashOn) {
                            if (AppStates.isChristmas) {
                                activity.hideTooltips()
                                activity.openPaywall(true, false, null, 12)
                            } else {
                                activity.saleDialog?.show()
                            }
                        }
                    }
                    else ->{
                        if(activity.isPurchase()) return
                        if (level == 2 && !activity.flashOn) {
                            // Christmas takes priority over the stored paywall script, and
                            // otherwise 2 maps to 8 and every other value to 4.
                            val script = when {
                                AppStates.isChristmas -> 12
                                (HawkUtil.getPaywallScript() != 2L) -> 4
                                else -> 8
                            }
                            activity.hideTooltips()
                            activity.openPaywall(true, false, null, script)
                        }
                    }
                }
            }
        }
    }
}
