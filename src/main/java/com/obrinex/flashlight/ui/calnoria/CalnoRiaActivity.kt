/*
 * Keeps four values (message, colour, speed and direction) that each input listener updates and
 * copies straight into the preview view, so the preview and the full-screen intent carry the same
 * state. initView seeds these values from the views, builds the unlock dialog and, for unpaid
 * users, loads the banner and a rewarded ad. The preview's drawing thread is created in onResume
 * and stopped and joined in onPause, so it runs only while the screen is in front.
 */
package com.obrinex.flashlight.ui.calnoria

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.obrinex.ads.reward.EcoRewardItem
import com.obrinex.flashlight.R
import com.obrinex.flashlight.base.BaseActivity
import com.obrinex.flashlight.customview.ColorSeekBar
import com.obrinex.flashlight.customview.MySeekbar
import com.obrinex.flashlight.databinding.ActivityCalnoRiaBinding
import com.obrinex.flashlight.databinding.DialogUnlockCalnoRiaFeatureBinding
import com.obrinex.flashlight.extension.setSafeOnClickListener
import com.obrinex.flashlight.ui.iap.IapActivity
import com.obrinex.flashlight.ui.main.openPaywall
import com.obrinex.flashlight.ultil.AppUtils
import com.obrinex.flashlight.ultil.Constant
import com.obrinex.flashlight.ultil.ads.ConstantAds
import com.obrinex.flashlight.ultil.ads.banner.BannerAdsUtils
import com.obrinex.flashlight.ultil.ads.reward.RewardedAdListener
import com.obrinex.flashlight.ultil.ads.reward.RewardedAdManager

/**
 * LED text editor: the message, its colour (ColorSeekBar), speed (MySeekbar) and direction drive
 * the LedView preview and are handed to LedFullScreenActivity under the Constant keys. The full
 * screen is a premium feature: unpaid users unlock it for this visit by watching a rewarded ad,
 * or buy it on the LED text paywall.
 */
class CalnoRiaActivity : BaseActivity<ActivityCalnoRiaBinding>() {
    /**
     * Mirrors the edit text. The text watcher replaces it on every edit, so an emptied field sends
     * an empty message.
     */
    var message = ""
    var textColor = DEFAULT_COLOR
    /**
     * The value 50 holds only until initView reads the seek bar, whose progress is used as the
     * speed without scaling.
     */
    var speed = 50f
    /**
     * Starts at DIRECTION_RIGHT, and initView passes it through selectDirection so the preview and
     * both buttons match it.
     */
    var direction = DIRECTION_RIGHT

    /** Set by a watched rewarded ad; the full screen stays open to this visit afterwards. */
    var isUnlocked = false

    private var bannerAdsUtils: BannerAdsUtils? = null
    /**
     * Null for purchased users. They never see the unlock dialog, and the watch-ads click reaches
     * this field only through safe calls.
     */
    var rewardedAdManager: RewardedAdManager? = null
    /**
     * Built by initUnlockDialog during initView. Because it is lateinit, reading it before then
     * throws.
     */
    lateinit var dialogUnlock: Dialog

    override fun getLayoutRes(): Int = R.layout.activity_led_text

    override fun initView() {
        allow_show_open_ads = true
        tracking("LedTextScr_Show")
        AppUtils.setMargins2(mBinding.layoutFirst, (AppUtils.getStatusBarHeight(this) * 1.2).toInt(), 0)

        // setInfor gives the preview its default colour and the width it scrolls across.
        mBinding.calnoRiaView.setInfor(this)
        // The state is read back from the views rather than assumed, so whatever the layout
        // prefills is what the preview and the full screen get.
        message = mBinding.edtText.text.toString()
        speed = mBinding.seekBar.getValue().toFloat()
        mBinding.calnoRiaView.setMessage(message)
        mBinding.calnoRiaView.setColor(textColor)
        mBinding.calnoRiaView.setSpeedText(speed)
        selectDirection(direction)

        initUnlockDialog()
        // Purchased users get neither imgFirst nor the banner container, and no ad is loaded,
        // which leaves both ad fields null.
        if (isPurchase()) {
            mBinding.imgFirst.visibility = View.GONE
            mBinding.layoutSecond.visibility = View.GONE
        } else {
            mBinding.imgFirst.visibility = View.VISIBLE
            bannerAdsUtils = BannerAdsUtils(
                this,
                ConstantAds.ID_BANNER_LED_TEXT,
                ConstantAds.ID_BANNER_LED_TEXT_CROSS,
                mBinding.layoutSecond
            )
            bannerAdsUtils?.loadAds()
            rewardedAdManager = RewardedAdManager(
                this,
                ConstantAds.ID_REWARD_LED_TEXT,
                ConstantAds.ID_REWARD_LED_TEXT_CROSS
            )
            // Loaded up front so an ad can be ready by the time the user picks watch ads in the
            // dialog.
            rewardedAdManager?.loadRewardedAd()
        }
    }

    override fun initData() {
    }

    override fun listener() {
        mBinding.imgSecond.setSafeOnClickListener {
            tracking("LedTextScr_Back_Clicked")
            finish()
        }
        mBinding.bannerIap.root.setSafeOnClickListener {
            val intent = Intent(this, IapActivity::class.java)
            intent.putExtra(Constant.MOVE_IAP_FROM_SCREEN_KEY, "LedText")
            startActivity(intent)
        }
        mBinding.edtText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                message = s.toString()
                mBinding.calnoRiaView.setMessage(message)
            }
        })
        mBinding.colorSeekBar.setOnColorChangeListener(object : ColorSeekBar.OnColorChangeListener {
            override fun onColorChanged(colorHex: String) {
                // The hex string is kept as received and forwarded unchanged as the full screen's
                // COLOR_KEY extra.
                textColor = colorHex
                mBinding.calnoRiaView.setColor(colorHex)
            }
        })
        mBinding.seekBar.setSeekBarChangeListener(object : MySeekbar.OnSeekbarChangeListener {
            override fun onProgressChanged(progress: Int) {
                // Progress maps one to one onto speed (for example, progress 30 gives 30f), and
                // the preview follows while dragging. The release only records an event.
                speed = progress.toFloat()
                mBinding.calnoRiaView.setSpeedText(speed)
            }

            override fun onProgressReleased(progress: Int) {
                tracking("LedTextScr_Speed_Changed")
            }
        })
        mBinding.layoutThird.setSafeOnClickListener { selectDirection(DIRECTION_LEFT) }
        mBinding.layoutFourth.setSafeOnClickListener { selectDirection(DIRECTION_RIGHT) }
        mBinding.layoutTools.setSafeOnClickListener {
            tracking("LedTextScr_Start_Clicked")
            // isUnlocked is a plain field, so an unlock lasts only as long as this activity
            // instance.
            if (isPurchase() || isUnlocked) {
                openFullScreen()
            } else {
                dialogUnlock.show()
            }
        }
    }

    override fun observeViewModel() {
    }

    /**
     * The direction numbers are LedViewFullScreen's: 1 enters from the left, 2 from the right.
     */
    fun selectDirection(action: Int) {
        direction = action
        mBinding.calnoRiaView.setAction(action)
        // With 1 or 2, exactly one of the two buttons is marked selected; any other value marks
        // neither.
        mBinding.layoutThird.isSelected = action == DIRECTION_LEFT
        mBinding.layoutFourth.isSelected = action == DIRECTION_RIGHT
    }

    fun openFullScreen() {
        // Speed goes as a Float and direction as an Int because the full screen reads them with
        // getFloatExtra and getIntExtra. An extra of another type would make it fall back to 25f
        // or DIRECTION_RIGHT.
        val intent = Intent(this, LedFullScreenActivity::class.java)
        intent.putExtra(Constant.MESSAGE_KEY, message)
        intent.putExtra(Constant.COLOR_KEY, textColor)
        intent.putExtra(Constant.SPEED_KEY, speed)
        intent.putExtra(Constant.DIRECT_KEY, direction)
        startActivity(intent)
    }

    private fun initUnlockDialog() {
        val binding: DialogUnlockCalnoRiaFeatureBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this), R.layout.dialog_unlock_led_text_feature, null, false
        )
        dialogUnlock = Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)
            // The window background is made transparent so the dialog's default background does
            // not show behind the layout.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        binding.layoutUnlockBelriTec.setSafeOnClickListener {
            tracking("LedTextScr_Unlock_Purchase_Clicked")
            dialogUnlock.dismiss()
            openPaywall(fromScreen = Constant.LED_KEY, i = 2)
        }
        binding.layoutWatchAds.setSafeOnClickListener {
            tracking("LedTextScr_Unlock_WatchAds_Clicked")
            dialogUnlock.dismiss()
            // The listener is set on each tap, right before showRewarded. Only onUserEarnedReward
            // is overridden, so only an earned reward unlocks and opens the full screen.
            rewardedAdManager?.setListener(object : RewardedAdListener() {
                override fun onUserEarnedReward(item: EcoRewardItem?) {
                    isUnlocked = true
                    mBinding.imgFirst.visibility = View.GONE
                    openFullScreen()
                }
            })
            rewardedAdManager?.showRewarded()
        }
    }

    override fun onResume() {
        super.onResume()
        // The preview draws on its own thread while the screen is visible.
        mBinding.calnoRiaView.running = true
        // A new Thread is made each time, since a Java thread can be started only once. running is
        // set before start so the new thread sees it set.
        mBinding.calnoRiaView.mThread = Thread(mBinding.calnoRiaView).apply { start() }
    }

    override fun onPause() {
        super.onPause()
        // Clearing running is the stop signal. join then blocks until the preview's run returns,
        // so the preview does not keep drawing after the pause.
        mBinding.calnoRiaView.running = false
        try {
            mBinding.calnoRiaView.mThread?.join()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        // Dropped so the next onResume creates a fresh thread.
        mBinding.calnoRiaView.mThread = null
    }

    companion object {
        /**
         * The full screen uses these same constants as its fallbacks when the intent carries no
         * colour or direction.
         */
        const val DEFAULT_COLOR = "#FDFE02"
        const val DIRECTION_LEFT = 1
        const val DIRECTION_RIGHT = 2
    }
}
