package com.obrinex.ads.rewardinterstitial

import android.view.View
import app.ui.ResumeWebViewAction
import com.obrinex.ads.R
import com.obrinex.ads.databinding.ActivityRewardInterstitialBinding
import com.obrinex.ads.reward.EcoRewardActivity

/**
 * The rewarded interstitial: the rewarded ad screen with its own layout and its own question when
 * the user leaves before the countdown ends.
 */
class EcoRewardInterstitialActivity : EcoRewardActivity() {

    override val exitMessage: Int = R.string.are_you_sure_exit_reward_inter

    override fun inflateContent(): View = ActivityRewardInterstitialBinding.inflate(layoutInflater).root

    override fun resumeAd() = ResumeWebViewAction(this)()
}
