package com.obrinex.flashlight.ui.uninstall

import com.obrinex.flashlight.R
import com.obrinex.flashlight.base.BaseActivity
import com.obrinex.flashlight.databinding.ActivityUninstallBinding

class UninstallActivity : BaseActivity<ActivityUninstallBinding>() {

    private var feedbackAdapter: FeedbackAdapter? = null
    private var feedBackList: ArrayList<FeedBack> = arrayListOf()

    companion object {
        const val INITIAL_STATE = 0
    }


    override fun getLayoutRes(): Int {
        return R.layout.activity_uninstall
    }

    override fun initData() {
    }

    /**
     * Both events are logged each time the view is initialised.
     */
    override fun initView() {
        tracking("DynamicScr_Uninstall_Clicked")
        tracking("UninstallScr_Show")
    }

    override fun listener() {
        mBinding.tvUninstall.setOnClickListener {
            uninstallApp(this)
        }
        mBinding.tvKeep.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Logs the keep event on every back action, including taps on the keep button, which route
     * here.
     */
    override fun onBackPressed() {
        tracking("UninstallScr_Keep_Clicked")
        super.onBackPressed()
    }

    override fun observeViewModel() {

    }
}
