/*
 * Screen for advanced flash-alert options. initView fills four switches and the battery seek bar
 * from AlertStateHelper, and listener wires each option row, the seek bar and the back button to
 * its handler. Row clicks go to listener objects that are given this activity and an index. Seek
 * bar moves go to SeekBarListener, which saves the level and updates the percent text.
 */
package com.obrinex.flashlight.flash_alert.advance_option

import com.obrinex.flashlight.R
import com.obrinex.flashlight.base.BaseActivity
import com.obrinex.flashlight.databinding.ActivityAdvanceOptionBinding
import com.obrinex.flashlight.ultil.AlertStateHelper
import com.obrinex.flashlight.ultil.AppUtils
import app.ads.listeners.AdsDialogClickListener
import app.ui.ActivityClickListener
import ui.listeners.DispatchClickListener
import ui.listeners.MuteToggleClickListener
import ui.listeners.ToggleDialogClickListener

class AdvanceOptionActivity : BaseActivity<ActivityAdvanceOptionBinding>() {

    override fun getLayoutRes(): Int = R.layout.activity_advance_option

    override fun initData() {

    }

    override fun initView() {
        allow_show_open_ads = true
        tracking("AlertAdvanced_Show")
        mBinding.appBar.run {
            // Moves the app bar down by 1.2 times the status bar height, truncated to an Int; for
            // example, 24 px gives 28.
            val newHeight = (AppUtils.getStatusBarHeight(this@AdvanceOptionActivity)*1.2).toInt()
            AppUtils.setMargins2(this, newHeight, 0)
        }
        mBinding.swDoNotFlash.isChecked = AlertStateHelper.isFlashWhenUsing()
        mBinding.swSound.isChecked = AlertStateHelper.isSoundEnabled()
        mBinding.swVibrate.isChecked = AlertStateHelper.isVibrateEnabled()
        mBinding.swMute.isChecked = AlertStateHelper.isMuteEnabled()
        mBinding.batteryLevelSeekBar.progress = AlertStateHelper.getBatteryLevel()
        // The label shows the stored level plus one, matching SeekBarListener: progress 19 reads
        // 20%.
        mBinding.tvPercent.text = "${AlertStateHelper.getBatteryLevel() + 1}%"
    }

    override fun listener() {
        mBinding.layoutDoNotFlash.setOnClickListener(DispatchClickListener(this, 0))
        mBinding.layoutSound.setOnClickListener(ActivityClickListener(this, 1))
        mBinding.layoutVibrate.setOnClickListener(ToggleDialogClickListener(this, 0))
        mBinding.layoutMute.setOnClickListener(MuteToggleClickListener(this))
        mBinding.batteryLevelSeekBar.setOnSeekBarChangeListener(SeekBarListener(this))
        mBinding.imgBack.setOnClickListener(AdsDialogClickListener(this, 2))
    }

    override fun observeViewModel() {
    }
}
