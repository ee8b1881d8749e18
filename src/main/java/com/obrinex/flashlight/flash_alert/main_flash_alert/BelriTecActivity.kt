/*
 * Drives the flash alert screen through the BaseActivity hooks. initView builds the two permission
 * dialogs and the interstitial manager, initData copies the stored switch state and flash speed
 * into the views, and listener wires the clicks and ad callbacks. Turning the call flash on is a
 * chain: phone permission, then notification access, each asked through its dialog and finished
 * through a launcher registered while the activity is constructed. permissionMode is the shared
 * state telling that chain what a grant is for. listener and onBackPressed both use the manager
 * initView creates, so initView must run first.
 */
package com.obrinex.flashlight.flash_alert.main_flash_alert

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import app.ads.ClickDispatcher
import app.belritec.ui.ActivityPermissionResultCallback
import app.belritec.ui.BelriTecPermissionCallback
import app.belritec.ui.DownloadNowAction
import app.belritec.ui.NotiPermissionAllowAction
import app.belritec.ui.NotiPermissionCancelAction
import app.belritec.ui.PermissionGrantCallback
import app.belritec.ui.PhonePermissionAllowAction
import app.belritec.ui.PhonePermissionCancelAction
import app.belritec.ui.WelcomeTabClosedAction
import app.belritec.ui.WelcomeTabDemoAction
import com.obrinex.flashlight.R
import com.obrinex.flashlight.base.BaseActivity
import com.obrinex.flashlight.databinding.ActivityBelriTecBinding
import com.obrinex.flashlight.extension.setSafeOnClickListener
import com.obrinex.flashlight.flash_alert.advance_option.AdvanceOptionActivity
import com.obrinex.flashlight.flash_alert.demo_call.DemoCallActivity
import com.obrinex.flashlight.flash_alert.dialog.DialogNotificationAppPermission
import com.obrinex.flashlight.flash_alert.dialog.DialogPhonePermission
import com.obrinex.flashlight.flash_alert.dialog.WelcomeBelriTecBottomSheet
import com.obrinex.flashlight.ui.iap.IapActivity
import com.obrinex.flashlight.ultil.AlertStateHelper
import com.obrinex.flashlight.ultil.AppUtils
import com.obrinex.flashlight.ultil.Constant
import com.obrinex.flashlight.ultil.ads.ConstantAds
import com.obrinex.flashlight.ultil.ads.inter.InterstitialAdsManager
import com.obrinex.flashlight.ultil.permission.PermissionUtils

/**
 * Flash alert screen: the incoming-call switch (phone permission, then notification access), the
 * notification-apps row, the flash-speed seek bar, the advanced options and the demo call. Free
 * users also get the welcome sheet of the companion app.
 */
class BelriTecActivity : BaseActivity<ActivityBelriTecBinding>() {
    val phonePermission = Manifest.permission.READ_PHONE_STATE

    /**
     * What granted notification access leads to: turning the call flash on, or the app choice.
     */
    var permissionMode = RequestNotificationAction.ACTION_INCOMING_CALL
    /**
     * Another name for permissionMode: reads and writes go to the same property.
     */
    var requestNotificationAction by this::permissionMode

    /**
     * Set in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var interstitialAdsManager: InterstitialAdsManager
    /**
     * Created once in initView and reached through phonePermissionDialog and notiPermissionDialog,
     * which throw the same way before that.
     */
    private lateinit var dialogPhonePermission: DialogPhonePermission
    private lateinit var dialogNotificationAppPermission: DialogNotificationAppPermission

    // Registered while the activity is constructed, as the result API requires.
    val requestPhonePermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), BelriTecPermissionCallback(this))
    /**
     * Each result goes to a new ActivityPermissionResultCallback in MODE_FLASH_ALERT; nothing is
     * kept between results.
     */
    val resultLauncherPhonePermission =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            ActivityPermissionResultCallback(this, ActivityPermissionResultCallback.MODE_FLASH_ALERT).onActivityResult(it)
        }
    /**
     * Same pattern for the notification access screen, with PermissionGrantCallback in
     * MODE_FLASH_ALERT.
     */
    val resultAccessNotificationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            PermissionGrantCallback(this, PermissionGrantCallback.MODE_FLASH_ALERT).onActivityResult(it)
        }

    fun phonePermissionDialog(): DialogPhonePermission = dialogPhonePermission

    fun notiPermissionDialog(): DialogNotificationAppPermission = dialogNotificationAppPermission
    val notificationPermissionDialog get() = notiPermissionDialog()

    override fun getLayoutRes(): Int = R.layout.activity_flash_alert

    override fun initView() {
        allow_show_open_ads = true
        tracking(if (isPurchase()) "ProAlertScr_Show" else "FreeAlertScr_Show")
        // setMargins2 gets 1.2 times the status bar height, cut down by toInt: a 24 px bar gives
        // 28, not 28.8.
        AppUtils.setMargins2(mBinding.appBar, (AppUtils.getStatusBarHeight(this) * 1.2).toInt(), 0)

        dialogPhonePermission = DialogPhonePermission(this).apply {
            onAllow = PhonePermissionAllowAction(this@BelriTecActivity)
            onDeny = PhonePermissionCancelAction(this@BelriTecActivity)
        }
        dialogNotificationAppPermission = DialogNotificationAppPermission(this).apply {
            onConfirm = NotiPermissionAllowAction(this@BelriTecActivity)
            onCancel = NotiPermissionCancelAction(this@BelriTecActivity)
        }

        // Created for paid users too, so listener and onBackPressed always find it; only free
        // users load ads.
        interstitialAdsManager = InterstitialAdsManager(this, ConstantAds.ID_INTER_MAIN, ConstantAds.ID_INTER_MAIN_CROSS)
        if (isPurchase()) {
            mBinding.bannerIap.root.visibility = View.GONE
        } else {
            interstitialAdsManager.loadAds()
            // Free users get a new welcome sheet each time initView runs, with all three callbacks
            // bound to this activity.
            WelcomeBelriTecBottomSheet().apply {
                onDismiss = WelcomeTabDemoAction(this@BelriTecActivity)
                onAccept = DownloadNowAction(this@BelriTecActivity)
                onCancelCallback = WelcomeTabClosedAction(this@BelriTecActivity)
            }.show(supportFragmentManager, "welcome")
        }
    }

    override fun initData() {
        // Shows the stored state only; permissions are not checked here.
        mBinding.swInComingCall.isChecked = AlertStateHelper.isFlashingPhone()
        // FlashSpeedSeekBarListener stores 1500 - progress * 50, so the stored speed gives the
        // progress back.
        mBinding.flashSpeedSeekBar.max = 29
        // Worked values: a stored 1000 gives progress 10, 1500 gives 0, and 50 gives the maximum
        // 29.
        mBinding.flashSpeedSeekBar.progress = (1500 - AlertStateHelper.getFlashingSpeed()) / 50
    }

    override fun listener() {
        mBinding.imgBack.setSafeOnClickListener { onBackPressed() }
        mBinding.layoutCall.setOnClickListener { onIncomingCallClicked() }
        mBinding.swInComingCall.setOnClickListener { onIncomingCallClicked() }
        mBinding.layoutNotification.setOnClickListener(ClickDispatcher(this, 1))
        mBinding.flashSpeedSeekBar.setOnSeekBarChangeListener(FlashSpeedSeekBarListener(this))
        mBinding.layoutAdvance.setSafeOnClickListener {
            startActivity(Intent(this, AdvanceOptionActivity::class.java))
        }
        mBinding.layoutDemoCall.setSafeOnClickListener {
            tracking(if (isPurchase()) "ProAlertScr_Demo_Clicked" else "FreeAlertScr_Demo_Clicked")
            startActivity(Intent(this, DemoCallActivity::class.java))
        }
        // MOVE_IAP_FROM_SCREEN_KEY tells the purchase screen it was opened from here.
        mBinding.bannerIap.root.setSafeOnClickListener {
            val intent = Intent(this, IapActivity::class.java)
            intent.putExtra(Constant.MOVE_IAP_FROM_SCREEN_KEY, "BelriTec")
            startActivity(intent)
        }
        interstitialAdsManager.initDialog(this)
        interstitialAdsManager.setListener(BelriTecInterAdsListener(this))
    }

    override fun observeViewModel() {
    }

    /**
     * Turning the call flash off needs nothing. Turning it on first asks for the phone permission,
     * then for notification access; syncFlashSwitch flips the stored state once both are there.
     */
    private fun onIncomingCallClicked() {
        // The switch keeps showing the stored state until syncFlashSwitch changes it.
        mBinding.swInComingCall.isChecked = AlertStateHelper.isFlashingPhone()
        // Reset on each click, so a grant that follows is handled as the incoming-call case
        // whatever mode was set before.
        permissionMode = RequestNotificationAction.ACTION_INCOMING_CALL
        // When the flash is on, no permission is checked: turning it off goes straight to
        // syncFlashSwitch.
        if (AlertStateHelper.isFlashingPhone()) {
            syncFlashSwitch()
        } else if (!PermissionUtils.isPhoneStatePermissionGranted(this)) {
            tracking("ProAlertScr_PhonePermission_Show")
            phonePermissionDialog().show()
        } else if (!PermissionUtils.isNotificationListenerEnabled(this)) {
            tracking("ProAlertScr_NotiPermission_Show")
            notiPermissionDialog().show()
        } else {
            // Both permissions already held, so no dialog is shown.
            syncFlashSwitch()
        }
    }

    /**
     * The interstitial takes the place of the normal back; BelriTecInterAdsListener finishes the
     * screen when it ends.
     */
    override fun onBackPressed() {
        // An ad from either source must be loaded and canShowInterstitial must agree; failing
        // either, the normal back runs.
        if ((interstitialAdsManager.isLoaded || interstitialAdsManager.isEcoInterstitialLoaded)
            && interstitialAdsManager.canShowInterstitial()
        ) {
            interstitialAdsManager.showInterstitial()
        } else super.onBackPressed()
    }

    companion object {
        /**
         * ACTION_INCOMING_CALL is both the starting value of permissionMode and the one each
         * call-switch click sets.
         */
        enum class RequestNotificationAction {
            ACTION_INCOMING_CALL,
            ACTION_NOTIFICATION_APP
        }
    }
}
