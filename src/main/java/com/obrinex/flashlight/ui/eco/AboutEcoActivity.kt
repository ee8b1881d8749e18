/*
 * A screen whose back button closes it and whose header is moved clear of the status bar during
 * initData; the listener and view-model hooks are left empty.
 */
package com.obrinex.flashlight.ui.eco

import com.obrinex.flashlight.R
import com.obrinex.flashlight.base.BaseActivity
import com.obrinex.flashlight.databinding.ActivityAboutEcoBinding
import com.obrinex.flashlight.extension.setSafeOnClickListener
import com.obrinex.flashlight.ultil.AppUtils

class AboutEcoActivity : BaseActivity<ActivityAboutEcoBinding>() {
    override fun getLayoutRes(): Int = R.layout.activity_about_eco

    override fun initView() {
        mBinding.imgBack.setSafeOnClickListener {
            finish()
        }
    }

    override fun listener() {

    }

    /**
     * toInt() truncates the scaled height, so a 24 px status bar gives 28.8 and ends up as 28.
     */
    override fun initData() {
        // Push the header below the status bar, with some extra room
        AppUtils.setMargins2(mBinding.header, AppUtils.getStatusBarHeight(this).times(1.2).toInt(), 0)
    }

    override fun observeViewModel() {

    }

}
