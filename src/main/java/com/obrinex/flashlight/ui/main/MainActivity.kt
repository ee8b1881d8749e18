/*
 * The main flashlight screen. It wires the power button, the bottom sheet's feature tabs and the
 * strength seek bar to handler objects that are built with this activity and read or change its
 * public fields. It mirrors torch changes made elsewhere through a local "NOTIFY_TORCH" broadcast.
 * The overrides initView, listener and initData set up views, click handlers, billing, consent,
 * banner ads and receivers, while onResume, onPause and onDestroy refresh or tear that work down.
 * Ad and consent work runs only while isPurchase() is false, and the kind of banner depends on
 * comparing the app-open count with adThreshold.
 */
package com.obrinex.flashlight.ui.main

import app.dispatch.ActionRunnable
import app.main.clicks.AutomaticToggleLambda
import app.main.clicks.BelriTecClickLambda
import app.main.clicks.ExitToolsLambda
import app.main.clicks.GoHomeLambda
import app.main.clicks.LedTabClickLambda
import app.main.clicks.ScreenLightClickLambda
import app.main.clicks.SoundToggleLambda
import app.main.clicks.TabModeOffLambda
import app.main.clicks.TabModeOneLambda
import app.main.clicks.TabModeTwoLambda
import ads.offline.clicks.MultiActionClickListener
import android.annotation.SuppressLint
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.bumptech.glide.Glide
import com.obrinex.ads.floatad.listener.EcoFloatAdListener
import com.obrinex.ads.floatad.model.EcoFloatAd
import com.obrinex.ads.floatad.type.FloatAdsType
import com.obrinex.ads.floatad.type.FloatIconSize
import com.obrinex.ads.floatad.type.FloatImageSize
import com.obrinex.flashlight.R
import com.obrinex.flashlight.base.BaseActivity
import com.obrinex.flashlight.databinding.ActivityMainBinding
import com.obrinex.flashlight.extension.appUpdateManager
import com.obrinex.flashlight.extension.installStateUpdatedListener
import com.obrinex.flashlight.extension.setSafeOnClickListener
import com.obrinex.flashlight.flash_alert.dialog.WelcomeBelriTecBottomSheet
import com.obrinex.flashlight.paywall.DialogSale
import com.obrinex.flashlight.shortcut.AddShortcutDialog
import com.obrinex.flashlight.ui.iap.IapItem
import com.obrinex.flashlight.ui.lanvatia.dialog.DialogHomeShortcutPermission
import com.obrinex.flashlight.ultil.AppStates
import com.obrinex.flashlight.ultil.AppUtils
import com.obrinex.flashlight.ultil.Constant
import com.obrinex.flashlight.ultil.FlashLightUtils
import com.obrinex.flashlight.ultil.HawkUtil
import com.obrinex.flashlight.ultil.ads.GoogleMobileAdsConsentManager
import com.obrinex.flashlight.ultil.ads.banner.BannerAdsUtils
import com.obrinex.flashlight.ultil.billing.BillingHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.ump.FormError
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import java.lang.reflect.Field

/**
 * Implements the consent listener so that consentGatheringComplete can load the banner once the
 * consent manager started in initData reports back.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(),
    GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener {
    override fun getLayoutRes(): Int = R.layout.activity_main

    /**
     * Assigned in initView; reading it before then throws, because it is lateinit.
     */
    lateinit var appWidgetManager: AppWidgetManager
    /**
     * Both this and flashLightUtils are resolved lazily through Koin on first access.
     */
    val appComponentName: ComponentName by inject()
    /**
     * Read by playRawSound's completion listener: while true, each finished playback starts the
     * sound again, and clearing it ends the loop after the current play.
     */
    var soundEnabled = false
    lateinit var dialogHomeShortcutPermission: DialogHomeShortcutPermission
    lateinit var addShortcutDialog: AddShortcutDialog
    val flashLightUtils: FlashLightUtils by inject()
    var pendingSound: Int = 0
    /**
     * Assigned in initData. onDestroy reads it inside its try, so an uninitialized access there is
     * caught and only logged.
     */
    lateinit var localBroadcastManager: LocalBroadcastManager
    /**
     * Loaded from Hawk in initData. The sale dialog's purchase callback buys the last item, so the
     * list must be non-empty by the time that button is pressed.
     */
    var iapItems: List<IapItem> = ArrayList()
    lateinit var welcomeBelriTecBottomSheet: WelcomeBelriTecBottomSheet
    /**
     * Built in initData before consent is gathered, so consentGatheringComplete can call it later.
     */
    lateinit var bannerAdsUtils: BannerAdsUtils

    // Reflection handles to WindowManagerImpl.mGlobal and WindowManagerGlobal.mViews
    lateinit var windowManagerField: Field
    /**
     * Set only in initData's collapsible-banner branch. If that branch did not run, the read in
     * onDestroy throws inside its try and the exception is only printed.
     */
    lateinit var viewsField: Field

    var lastProgress: Int = 0
    /**
     * Mirrors the torch. The receiver refreshes it from flashLightUtils.isFlashOn, and automatic
     * flash in initData sets it to true.
     */
    var flashOn = false
    /**
     * Mode 0 is steady light, matching DEFAULT_MODE. For any other mode the receiver stops
     * blinking, and onPause turns the light off for mode 2 at Christmas.
     */
    var flashMode = 0
    // Power-button taps that turned the light off in this screen's life; the 2nd may open a paywall.
    var savedLevel = 0
    // The strength seek bar's maximum (strength levels less one).
    var pendingState = 0
    // The saved brightness kept while the light is off.
    var updateCount = 0
    var shortcutPermissionShown = false
    // Ends the power button's press animation: back to normal size.
    val mainScriptRunnable = Runnable {
        mBinding.imgSwitch.animate().scaleX(1f).scaleY(1f).setDuration(200)
    }
    /**
     * Null until initView creates it from the sheet layout, hence the safe calls everywhere else.
     */
    var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null
    /**
     * Read once when the activity is constructed. Banners use it as a bound on the open count:
     * with a threshold of 3, an open count of 4 loads the regular banner "60" and a count of 3
     * loads the collapsible one "61". It also gates the float ad (exactly 2) and the popup cleanup
     * in onDestroy (above 1).
     */
    val adThreshold = HawkUtil.getCountShowCollapse().toInt()
    var colorIndex: Int = 0
    /**
     * In initData, status 1 shows the consent form, status 0 gathers consent, and any other value
     * does neither.
     */
    val consentManager: GoogleMobileAdsConsentManager by inject()
    /**
     * Created on the first initData only. onDestroy ends its client connection and nulls the
     * client.
     */
    var billingHelper: BillingHelper? = null
    var purchases: List<Purchase>? = null
    var saleDialog: DialogSale? = null
    var introduceDialog: DialogIntroduceBrand? = null
    /**
     * True only on API 33 or higher when the flash reports more than one strength level; set in
     * initData.
     */
    var seekBarEnabled = false
    var isEnableFeatureNewYear: Boolean = false
    var isBelriTecOn: Boolean = false
    /**
     * Holds at most one player at a time: playRawSound releases the previous one before creating
     * the next.
     */
    var mediaPlayer: MediaPlayer? = null

    /**
     * Ignores broadcasts whose ACTION_FROM_SCREEN extra is "Main", so this screen's own torch
     * broadcasts do not come back to it. A missing extra compares as not equal through Kotlin's
     * nullable equals, so such a broadcast is handled.
     */
    val mBroadCasReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (isActive(this@MainActivity) && intent != null && "NOTIFY_TORCH" == intent.action
                && !intent.getStringExtra("ACTION_FROM_SCREEN").equals("Main", false)
            ) {
                // Takes the real torch state from flashLightUtils instead of toggling, so several
                // broadcasts in a row leave the screen consistent.
                flashOn = flashLightUtils.isFlashOn
                // A change from elsewhere forces steady mode: blinking is stopped before the flash
                // is set.
                if (flashMode != 0) {
                    flashMode = 0
                    flashLightUtils.stopBlinking()
                }
                // The dimming overlay shows while the light is off and is hidden while it is on.
                if (!flashOn) {
                    mBinding.viewAlpha.visibility = View.VISIBLE
                } else {
                    mBinding.viewAlpha.visibility = View.GONE
                }
                setLightImages(
                    R.drawable.ic_flash_light_off,
                    flashOn,
                    R.drawable.ic_switch_flashlight_on,
                    R.drawable.ic_switch_flashlight_off,
                    R.drawable.ic_flash_light_on
                )
                flashLightUtils.setFlash(this@MainActivity, flashOn)
                applyModeColors(flashMode)
                mBinding.bgOn.visibility = View.GONE
                val sheetBackground = resources.getDrawable(R.drawable.bg_sheet_mode_flash)
                val flashBackground = resources.getDrawable(R.drawable.bg_flash_gradient)
                // Restores the flash tab's look (sheet background, gradient, icons, ripple and
                // Lottie background) after the mode was reset to 0.
                setModeStyle(
                    sheetBackground,
                    flashBackground,
                    R.drawable.ic_flash_light_on,
                    R.drawable.ic_flash_light_off,
                    R.drawable.ic_switch_flashlight_on,
                    R.drawable.ic_switch_flashlight_off
                )
                applyRippleBackground("ripple_feature_flash")
                setLottieBackground("bg_lottie_flash")
            }
        }
    }

    /**
     * Registered for the sticky ACTION_BATTERY_CHANGED, so it also fires once with the current
     * state at registration.
     */
    val mBatInfoReceiver = object : BroadcastReceiver() {
        @SuppressLint("SetTextI18n")
        override fun onReceive(ctxt: Context, intent: Intent) {
            // The percentage is level × 100 / scale, computed in float and then truncated: level
            // 45 with scale 50 gives 4500 / 50.0 = 90, so "90%". If both extras are missing, -100
            // / -1.0 gives 100.
            val level = (intent.getIntExtra("level", -1) * 100 / intent.getIntExtra("scale", -1).toFloat()).toInt()
            mBinding.txtPercent.text = "$level%"
            mBinding.batteryView.batteryLevel = level
        }
    }

    /**
     * Plays a raw sound resource with the flash held on. Any earlier player is released first, and
     * the completion listener restarts the sound (with a new player each time) while soundEnabled
     * is true. A failure while loading is only printed, and the flash is still stopped from
     * blinking and set on.
     */
    fun playRawSound(soundId: Int) {
        stopMediaPlayer()
        mediaPlayer = MediaPlayer()

        try {
            val afd = resources.openRawResourceFd(soundId)
            mediaPlayer?.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            afd.close()
            mediaPlayer?.prepare()
            mediaPlayer?.setOnCompletionListener {
                // Restarts by calling this method again, which also re-applies the steady flash on
                // every loop.
                if (soundEnabled) playRawSound(soundId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        flashLightUtils.stopBlinking()
        flashLightUtils.setFlash(this, true)

        // Dispatchers.Main posts the start to the main thread, so when this is called on the main
        // thread, playback begins after the method returns.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                mediaPlayer?.start()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * If stop or release throws, the exception is printed and the field keeps the old player.
     */
    fun stopMediaPlayer() {
        try {
            // A player that is currently playing is stopped; any player is then released and cleared.
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.stop()
            }
            mediaPlayer?.release()
            mediaPlayer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sound is stopped every time the screen leaves the foreground. The light is turned off only
     * in the Christmas mode 2 case, so other modes keep running in the background.
     */
    override fun onPause() {
        super.onPause()
        stopMediaPlayer()
        if (AppStates.isChristmas && flashMode == 2) {
            turnOffLight()
        }
    }

    /**
     * Blinking stops before the activity finishes, whatever the mode. The analytics event is
     * logged only when the sale dialog is open.
     */
    override fun onBackPressed() {
        if (saleDialog?.isShowing == true) {
            analyticsManager.logEvent("SpecialScr_BackSystem_Clicked")

        }
        flashLightUtils.stopBlinking()
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1000 is the one passed to startUpdateFlowForResult in initView. Once the
        // user accepts the flexible update, this listener installs it when the download reports
        // DOWNLOADED.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            val listener = InstallStateUpdatedListener { state ->
                if (state.installStatus() == InstallStatus.DOWNLOADED) {
                    appUpdateManager?.completeUpdate()
                }
            }
            installStateUpdatedListener = listener
            appUpdateManager?.registerListener(listener)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs only when adThreshold is above 1. It reaches through reflection to the process's
        // window list and removes leftover windows whose class name contains PopupDecorView.
        if (adThreshold > 1) {
            try {
                val windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
                val mGlobal = windowManagerField.get(windowManager)
                val views = viewsField.get(mGlobal) as List<View>

                // Iterates over a copy, because removeViewImmediate removes entries from the same
                // global list while the loop runs.
                for (view in views.toList()) {
                    if (view.javaClass.name.contains("PopupDecorView")) {
                        windowManager.removeViewImmediate(view)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // Ends the billing connection and drops the client so that it is not reused after
        // destruction.
        billingHelper?.apply {
            billingClient?.endConnection()
            billingClient = null
        }

        sendTorchBroadcast(false)
        flashLightUtils.stopBlinking()
        // Both unregistrations share one try: if the first throws, the local receiver stays
        // registered.
        try {
            unregisterReceiver(mBatInfoReceiver)
            localBroadcastManager.unregisterReceiver(mBroadCasReceiver)
        } catch (e: Exception) {
            Log.e("HAI", "unregisterReceiver error " + e.message)
        }

    }

    /**
     * Billing, the sale and introduce dialogs, receivers, ads and consent, automatic flash, the
     * strength seek bar and delayed prompts are set up here, in that order.
     */
    override fun initData() {
        iapItems = HawkUtil.getIapItems()

        if (billingHelper == null) {
            billingHelper = BillingHelper(this)
        }
        billingHelper?.billingListener = MainBillingListener(this)
        // A null product list makes this comparison false, so prices load from the else branch
        // instead of querying. Only an empty list triggers a query.
        if (billingHelper?.productDetailsList?.size == 0) {
            billingHelper?.queryProductDetails()
        } else {
            runOnUiThread { loadIapPrices() }
        }

        // Later product loads rebind on the UI thread, because loadIapPrices touches views.
        billingHelper?.onProductsLoaded = { billing ->
            runOnUiThread { loadIapPrices() }
        }

        // Created for every launch; both the IAP banner and the paywall Lottie open this same
        // instance.
        saleDialog = DialogSale(this, true)
        introduceDialog = DialogIntroduceBrand(this, analyticsManager)
        // Shown once per install, and only for installs that came from an update. The flag is
        // saved as soon as the dialog shows, so it is not shown again even if it is closed early.
        // Both of its callbacks hide the dimming overlay.
        if (!Hawk.get("show_introduce", false) && isInstalledFromUpdate(this)) {
            mBinding.viewAlpha2.visibility = View.VISIBLE
            introduceDialog?.show()
            Hawk.put("show_introduce", true)
            introduceDialog?.itemCountOffer = { mBinding.viewAlpha2.visibility = View.GONE }
            introduceDialog?.timeSaleEnd = { mBinding.viewAlpha2.visibility = View.GONE }
        }
        flashLightUtils.initCameraManager()
        // The same comparison decides which banner loads in the non-purchase block below and in
        // consentGatheringComplete, so the helper's unit and the load call match.
        bannerAdsUtils = if (HawkUtil.getOpenAppCount() > adThreshold) {
            BannerAdsUtils(
                this,
                "YOUR_BANNER_AD_UNIT_ID",
                "60",
                mBinding.layoutAds
            )
        } else {
            BannerAdsUtils(
                this,
                "YOUR_COLLAPSIBLE_BANNER_AD_UNIT_ID",
                "61",
                mBinding.layoutAds
            )
        }
        mBinding.bannerIap.root.setSafeOnClickListener {
            saleDialog?.show()
        }
        saleDialog?.onDismissClick = { saleDialog?.dismiss() }
        // Always launches the last product in iapItems as an in-app purchase; billingHelper is
        // non-null here because it was set above.
        saleDialog?.onPurchaseClick = {
            billingHelper!!.launchBillingFlow(
                this,
                BillingClient.ProductType.INAPP,
                iapItems[iapItems.size - 1].productId,
                null
            )
        }
        localBroadcastManager = LocalBroadcastManager.getInstance(this)

        // Registered on the context so battery updates arrive globally; the torch receiver uses
        // the app-local broadcast manager instead.
        val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        registerReceiver(mBatInfoReceiver, intentFilter)

        LocalBroadcastManager.getInstance(this).registerReceiver(
            mBroadCasReceiver,
            IntentFilter("NOTIFY_TORCH")
        )

        // Everything in this block, including the open ad, consent, banners, the sale check and
        // the float ad, is skipped for purchased users.
        if (!isPurchase()) {
            appOpenManager?.fetchAd()
            if (consentManager.status == 1) {
                consentManager.conSentShow(this, this)
            } else if (consentManager.status == 0) {
                consentManager.gatherConsent(this, this)
            }

            if (HawkUtil.getOpenAppCount() > adThreshold) {
                bannerAdsUtils.loadAds()
            } else {
                bannerAdsUtils.loadCollapsibleBanner()
                // The reflection handles are prepared only when the collapsible banner is loaded.
                try {
                    windowManagerField = Class.forName("android.view.WindowManagerImpl").getDeclaredField("mGlobal")
                    windowManagerField.isAccessible = true
                    viewsField = Class.forName("android.view.WindowManagerGlobal").getDeclaredField("mViews")
                    viewsField.isAccessible = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


            // The sale dialog check waits 500 ms after setup.
            Handler().postDelayed({ checkShowSaleDialog() }, 500)

            // The float ad is built and loaded only when the threshold is exactly 2.
            if (adThreshold == 2) {
                EcoFloatAd.Builder(this)
                    .setAutoShow(true)
                    .setAdListener(MainFloatAdListener(this))
                    .setIconSize(FloatIconSize.SIZE_1)
                    .setImageSize(FloatImageSize.SIZE_1)
                    .setAdsType(FloatAdsType.ICON_HEADLINE)
                    .build()
                    .load(false)
            }
        }

        // With automatic flash enabled, the torch turns on at launch and flashOn is set to match
        // before the mode is applied.
        if (HawkUtil.isAutomaticFlash()) {
            flashOn = true
            flashLightUtils.setFlash(this, true)
        }
        applyMode(flashMode)
        // Strength control needs the Android 13 torch strength API and more than one level.
        // Otherwise the seek bar row is replaced by the plain separator line.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && flashLightUtils.getMaxFlashStrength(this) > 1) {
            seekBarEnabled = true
            mBinding.bottomSheet.layoutSeekBar.visibility = View.VISIBLE
            mBinding.bottomSheet.viewLineSpaceFeature.visibility = View.GONE
            setupBrightnessSeekBar()
        } else {
            mBinding.bottomSheet.layoutSeekBar.visibility = View.GONE
            mBinding.bottomSheet.viewLineSpaceFeature.visibility = View.VISIBLE
        }
        // The welcome sheet check runs 2 s after setup.
        Handler().postDelayed({ checkShowWelcomeBelriTec() }, 2000)
        // Publishes the launcher shortcuts (Uninstall, LED text, Update version).
        Handler(mainLooper).post(ActionRunnable(this, 2))

    }

    /**
     * Sets up the update check, layout margins, dialogs, seasonal visuals, the tooltip and the
     * bottom sheet with its callbacks.
     */
    override fun initView() {
        allow_show_open_ads = true
        appWidgetManager = AppWidgetManager.getInstance(this)
        tracking("MainScr_Show")

        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // Checks for a flexible update only when a network is active. The stored counter cycles
        // through 1 to 5: 3 is saved as 4, and 5 wraps to 1.
        if (connectivityManager.activeNetworkInfo != null) {
            val timeForShowInAppUpdate = Hawk.get("timeForShowUpdate", 1)
            appUpdateManager = AppUpdateManagerFactory.create(this)
            val appUpdateInfoTask = appUpdateManager?.appUpdateInfo
            appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                ) {
                    // Request code 1000 ties this flow to the handling in onActivityResult.
                    appUpdateManager?.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, this, 1000)
                }
            }
            val timesOpen = if (timeForShowInAppUpdate == 5) 1 else timeForShowInAppUpdate + 1
            Hawk.put("timeForShowUpdate", timesOpen)
        }

        Glide.with(this).load(R.drawable.ic_flash_light_on).into(mBinding.imgFlashlight)
        // Reads the platform status bar height, falling back to 0 when the dimen is not found. The
        // menu is pushed down by 1.5 times that height, so 24 px gives 36 px.
        val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0
        AppUtils.setMargins2(mBinding.imgMenu, (statusBarHeight * 1.5).toInt(), 0)

        // Both dialogs close themselves on their buttons; dismissing again from a callback would
        // call the callback back.
        dialogHomeShortcutPermission = DialogHomeShortcutPermission(this)
        dialogHomeShortcutPermission.onConfirmListener = { clickShortCut(this) }
        addShortcutDialog = AddShortcutDialog(this)
        // The tutorial's "add" goes to the home screen to add the widget from there.
        addShortcutDialog.onConfirm = GoHomeLambda(this)
        addShortcutDialog.onDismiss = ExitToolsLambda(this)

        // Both dismiss and cancel simply close the sheet; accepting calls openBelriTecApp.
        welcomeBelriTecBottomSheet = WelcomeBelriTecBottomSheet()
        welcomeBelriTecBottomSheet.onDismiss = {
            welcomeBelriTecBottomSheet.dismiss()
        }
        welcomeBelriTecBottomSheet.onAccept = {
            openBelriTecApp(this)
        }
        welcomeBelriTecBottomSheet.onCancelCallback = {
            welcomeBelriTecBottomSheet.dismiss()
        }

        // At Christmas, the gift icon animates and replaces the paywall Lottie, snow is shown, and
        // the disco tab is renamed and re-iconed as twinkle.
        if (AppStates.isChristmas) {
            mBinding.imgGiftChristmas.startAnimation(
                AnimationUtils.loadAnimation(
                    this@MainActivity,
                    R.anim.scale_gift
                )
            )
            mBinding.imgGiftChristmas.visibility = View.VISIBLE

            mBinding.lottiePaywall.visibility = View.GONE
            mBinding.lottieSnow.visibility = View.VISIBLE
            mBinding.bottomSheet.tvDisco.text = getString(R.string.twinkle)
            Glide.with(mBinding.bottomSheet.imgDisco).load(R.drawable.ic_cay_thong_off).into(mBinding.bottomSheet.imgDisco)
        } else {
            mBinding.imgGiftChristmas.visibility = View.GONE
            mBinding.lottiePaywall.visibility = View.VISIBLE
            mBinding.lottieSnow.visibility = View.GONE
            mBinding.bottomSheet.tvDisco.text = getString(R.string.disco)
        }

        // The tooltip appears 3 s after launch only when the intro was not completed, the tooltip
        // is still allowed, and the app was not installed from an update.
        if (!Hawk.get(Constant.IS_INTRODUCE, false)) {
            if (Hawk.get("allow_tool_tip", true) && !isInstalledFromUpdate(this)) {
                Handler().postDelayed({
                    mBinding.layoutAlphaTooltip.visibility = View.VISIBLE
                }, 3000)
            }
        }
        // padding_15 and margin_15 read the same dimension; they are passed separately to the
        // sheet listeners.
        val padding_10 = resources.getDimension(com.intuit.sdp.R.dimen._10sdp)
        val padding_15 = resources.getDimension(com.intuit.sdp.R.dimen._15sdp)
        val margin_15 = resources.getDimension(com.intuit.sdp.R.dimen._15sdp)

        mBinding.bottomSheet.tvBelriTec.isSelected = true
        mBinding.bottomSheet.tvScreenLight.isSelected = true
        mBinding.bottomSheet.tvCalnoRia.isSelected = true

        bottomSheetBehavior = BottomSheetBehavior.from(mBinding.bottomSheet.layoutBottomSheet)
        // The sheet cannot be hidden, so it moves only between collapsed and expanded.
        bottomSheetBehavior?.isHideable = false

        // Once the sheet is measured, its collapsed part is a share of its height (the whole
        // height would leave it always open) and the feature list gets its margins.
        mBinding.bottomSheet.layoutBottomSheet.viewTreeObserver.addOnGlobalLayoutListener(
            BottomSheetGlobalLayoutListener(this, padding_10, padding_15, margin_15)
        )

        // Tapping the overlay collapses the sheet, and the callback below then hides the overlay.
        mBinding.viewAlpha2.setSafeOnClickListener {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        bottomSheetBehavior?.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(view: View, newState: Int) {
                // The overlay stays visible in every state except collapsed, including while
                // dragging or settling.
                mBinding.viewAlpha2.visibility =
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) View.GONE else View.VISIBLE
            }

            override fun onSlide(view: View, slideOffset: Float) {
                // slideOffset runs from 0 when collapsed to 1 when expanded. At 0.25, the overlay
                // alpha is 0.25 and tvScreenLight is shifted left by 0.75 × padding_15; fully
                // expanded, both labels are back at 0.
                val scroll = 1 - slideOffset
                mBinding.viewAlpha2.alpha = slideOffset
                mBinding.bottomSheet.tvScreenLight.translationX = -padding_15 * scroll
                mBinding.bottomSheet.tvCalnoRia.translationX = -margin_15 * scroll
            }
        })
        // Added after the call above, which drops the callbacks set before it: the arrow, the
        // feature margins and the review prompt on collapse.
        bottomSheetBehavior?.addBottomSheetCallback(BottomSheetStateCallback(this, padding_10, padding_15, margin_15))
        // Tints the strength seek bar's track and thumb white.
        mBinding.bottomSheet.seekBarLight.progressDrawable.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN)
        mBinding.bottomSheet.seekBarLight.thumb.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN)
    }

    /**
     * Binds the click handlers; the sheet tabs, the power button and the seek bar are handled by
     * separate objects that get this activity.
     */
    override fun listener() {
        mBinding.imgMenu.setSafeOnClickListener {
            openMenu()
        }

        // Closing the tooltip stores two flags, so it will not be scheduled again in initView.
        mBinding.layoutAlphaTooltip.setOnClickListener {
            Hawk.put(Constant.IS_INTRODUCE, true)
            mBinding.layoutAlphaTooltip.visibility = View.GONE
            Hawk.put("allow_tool_tip", false)
        }

        // A tap anywhere on the sheet expands it unless it is already expanded.
        mBinding.bottomSheet.layoutBottomSheet.setSafeOnClickListener {
            if (bottomSheetBehavior?.state != BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        mBinding.lottiePaywall.setSafeOnClickListener {
            saleDialog?.show()
        }

        mBinding.imgGiftChristmas.setSafeOnClickListener {
            saleDialog?.show()
        }
        mBinding.imgSwitch.setOnClickListener(MultiActionClickListener(this, 2))
        applyModeColors(flashMode)

        // Paid users lose the ad badge. The BelriTec tab becomes a shortcut tab for fresh
        // installs, but for update installs only when AppStates.isNewVersion is true.
        if (HawkUtil.isPaid()) {
            mBinding.bottomSheet.imgAdBelriTec.visibility = View.GONE
            if (isInstalledFromUpdate(this)) {
                if (AppStates.isNewVersion) {
                    mBinding.bottomSheet.imgBelriTec.setImageDrawable(resources.getDrawable(R.drawable.ic_shortcut_bottom_sheet))
                    mBinding.bottomSheet.tvBelriTec.text = getString(R.string.shortcut)
                }
            } else {
                mBinding.bottomSheet.imgBelriTec.setImageDrawable(resources.getDrawable(R.drawable.ic_shortcut_bottom_sheet))
                mBinding.bottomSheet.tvBelriTec.text = getString(R.string.shortcut)
            }
        }
        mBinding.bottomSheet.seekBarLight.setOnClickListener { }
        mBinding.bottomSheet.seekBarLight.setOnSeekBarChangeListener(SeekBarListener(this))
        // The three mode tabs are steady, SOS and disco, matching modes 0, 1 and 2.
        mBinding.bottomSheet.layoutBright.setSafeOnClickListener(TabModeOffLambda(this))
        mBinding.bottomSheet.layoutSOS.setSafeOnClickListener(TabModeOneLambda(this))
        mBinding.bottomSheet.layoutDisCo.setSafeOnClickListener(TabModeTwoLambda(this))
        mBinding.bottomSheet.layoutAutomaticState.setSafeOnClickListener(AutomaticToggleLambda(this))
        mBinding.bottomSheet.layoutSoundState.setSafeOnClickListener(SoundToggleLambda(this))
        mBinding.bottomSheet.layoutBelriTec.setSafeOnClickListener(BelriTecClickLambda(this))
        mBinding.bottomSheet.layoutScreenLight.setSafeOnClickListener(ScreenLightClickLambda(this))
        mBinding.bottomSheet.layoutCalnoRia.setSafeOnClickListener(LedTabClickLambda(this))
    }

    override fun observeViewModel() {

    }

    /**
     * On each return, a flexible update that has finished downloading is installed. Ads are hidden
     * for purchased users, and the paywall and gift icons are hidden only if the in-app flag is
     * also set. super.onResume runs last, after these view changes.
     */
    override fun onResume() {
        fullScreen()
        applyModeColors(flashMode)
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                appUpdateManager?.completeUpdate()
            }
        }

        if (isPurchase()) {
            mBinding.layoutAds.visibility = View.GONE
            mBinding.layoutAdsFake.visibility = View.GONE
        }

        if (isPurchase() && Hawk.get("IS_BOUGHT_IN_APP", false)) {
            mBinding.lottiePaywall.visibility = View.GONE
            mBinding.imgGiftChristmas.visibility = View.GONE
        }
        super.onResume()
    }

    /**
     * The FormError is not read: once gathering ends, the banner loads for non-purchased users
     * whether or not the form succeeded.
     */
    override fun consentGatheringComplete(error: FormError?) {
        if (!isPurchase()) {
            // This is the same comparison as the banner choice in initData, so the loaded banner
            // matches the helper's ad unit.
            if (HawkUtil.getOpenAppCount() > adThreshold) {
                bannerAdsUtils.loadAds()
            } else {
                bannerAdsUtils.loadCollapsibleBanner()
            }
        }
    }

    override fun conSentDismiss() {
    }

    override fun conSentShow() {
    }

    companion object {
        /**
         * Mode 0, the steady light, is the same value flashMode starts with.
         */
        const val DEFAULT_MODE = 0
    }
}
