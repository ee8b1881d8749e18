package com.obrinex.flashlight.ui.calnoria

import android.view.WindowManager
import app.dialog.PhonePermissionClickListener
import app.dialog.ScreenClickListener
import com.obrinex.flashlight.R
import com.obrinex.flashlight.base.BaseActivity
import com.obrinex.flashlight.databinding.ActivityLedFullScreenBinding
import com.obrinex.flashlight.ultil.Constant

/**
 * Scrolls the LED message across the whole (landscape) screen with the editor's colour, speed and
 * direction. A tap shows the close button, which fades out over five seconds; close returns to
 * the editor.
 */
class LedFullScreenActivity : BaseActivity<ActivityLedFullScreenBinding>() {
    /** True while the close button's fade-out runs, so a tap does not restart it. */
    var animating = false

    override fun getLayoutRes(): Int = R.layout.activity_led_full_screen

    override fun initView() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        fullScreen()
        mBinding.ledView.setMessage(intent.getStringExtra(Constant.MESSAGE_KEY))
        mBinding.ledView.setColor(intent.getStringExtra(Constant.COLOR_KEY) ?: CalnoRiaActivity.DEFAULT_COLOR)
        mBinding.ledView.setSpeedText(intent.getFloatExtra(Constant.SPEED_KEY, 25f))
        mBinding.ledView.setAction(intent.getIntExtra(Constant.DIRECT_KEY, CalnoRiaActivity.DIRECTION_RIGHT))
    }

    override fun initData() {
    }

    override fun listener() {
        val showClose = PhonePermissionClickListener(this, 1)
        mBinding.root.setOnClickListener(showClose)
        mBinding.ledView.setOnClickListener(showClose)
        mBinding.btnClose.setOnClickListener(ScreenClickListener(this, 1))
        // The close button shows on arrival and fades like after a tap.
        showClose.onClick(mBinding.btnClose)
    }

    override fun observeViewModel() {
    }

    override fun onResume() {
        super.onResume()
        mBinding.ledView.running = true
        mBinding.ledView.mThread = Thread(mBinding.ledView).apply { start() }
    }

    override fun onPause() {
        super.onPause()
        mBinding.ledView.running = false
        try {
            mBinding.ledView.mThread?.join()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        mBinding.ledView.mThread = null
    }
}
