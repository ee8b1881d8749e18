/*
 * Uninstall survey screen. initData builds five reason items numbered 1 to 5 and a FeedbackAdapter
 * over them. initView logs two screen events. The Uninstall button calls uninstallApp, and the
 * Keep button goes back.
 */
package com.obrinex.flashlight.ui.uninstall

import com.obrinex.flashlight.R
import com.obrinex.flashlight.base.BaseActivity
import com.obrinex.flashlight.databinding.ActivityUninstallBinding

class UninstallActivity : BaseActivity<ActivityUninstallBinding>() {

    var feedbackAdapter: FeedbackAdapter? = null
    var feedBackList: ArrayList<FeedBack> = arrayListOf()

    companion object {
        const val INITIAL_STATE = 0
    }


    override fun getLayoutRes(): Int {
        return R.layout.activity_uninstall
    }

    /**
     * The reasons the survey offers, numbered from 1 in the order shown.
     */
    override fun initData() {
        feedBackList = arrayListOf(
            FeedBack(getString(R.string.too_many_ads), 1),
            FeedBack(getString(R.string.app_crashes), 2),
            FeedBack(getString(R.string.use_too_much_battery), 3),
            FeedBack(getString(R.string.user_interface_is), 4),
            FeedBack(getString(R.string.found_a_better_flashlight_app), 5)
        )
        feedbackAdapter = FeedbackAdapter(this, feedBackList)
    }

    override fun initView() {
        // Both event names are passed to tracking exactly as written, once each time the view is
        // set up.
        tracking("DynamicScr_Uninstall_Clicked")
        tracking("UninstallScr_Show")
    }

    override fun listener() {
        mBinding.tvUninstall.setOnClickListener {
            uninstallApp(this)
        }
        mBinding.tvKeep.setOnClickListener {
            // Keep goes through onBackPressed, so the keep event is logged for both the button and
            // the system back action.
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        tracking("UninstallScr_Keep_Clicked")
        super.onBackPressed()
    }

    override fun observeViewModel() {

    }
}
