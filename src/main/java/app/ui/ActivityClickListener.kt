/*
 * Handles a click for one of three activities, chosen by version, and casts activity to match, so
 * a mismatched pair throws ClassCastException. For 0, a reward interstitial closes or pauses. For
 * 1, the stored sound setting toggles. Any other value acts as back on the uninstall screen.
 */
package app.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.obrinex.ads.rewardinterstitial.EcoRewardInterstitialActivity
import com.obrinex.flashlight.flash_alert.advance_option.AdvanceOptionActivity
import com.obrinex.flashlight.ui.uninstall.UninstallActivity
import com.obrinex.flashlight.ultil.AlertStateHelper
import com.orhanobut.hawk.Hawk

class ActivityClickListener(
    val activity: AppCompatActivity,
    val version: Int
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (version) {
            0 -> {
                activity as EcoRewardInterstitialActivity

                if (activity.canClose) activity.finish()
                else {
                    // If the interstitial cannot close yet, the timer's pause flag is set under
                    // the timer's lock, then the web view pauses and the close dialog shows. A
                    // null timer, web view or dialog is skipped.
                    activity.countDownTimer?.let {
                        synchronized(it) {
                            synchronized(it) { it.isPaused = true }

                        }

                    }

                    activity.webView?.onPause()
                    activity.closeDialog?.show()
                }
            }

            1 -> {
                activity as AdvanceOptionActivity
                // The stored value becomes the opposite of the current one. The switch state and
                // the tracking event both read the setting back after the write, so they match
                // what was stored.
                Hawk.put("SOUND_ENABLE", !AlertStateHelper.isSoundEnabled())
                activity.mBinding.swSound.setChecked(AlertStateHelper.isSoundEnabled())
                if (AlertStateHelper.isSoundEnabled()) {
                    activity.tracking("AlertAdvanced_EnableFlash_Sound_On")
                } else activity.tracking("AlertAdvanced_EnableFlash_Sound_Off")
            }

            else -> {
                activity as UninstallActivity
                activity.onBackPressed()
            }
        }
    }
}
