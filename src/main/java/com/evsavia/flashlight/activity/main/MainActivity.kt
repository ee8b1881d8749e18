/*
 * Runs the main flashlight screen: a power button toggles the camera flash, a slider picks steady
 * light or a blink pattern, and buttons open the magnifier, compass, screen light, flash alerts
 * and settings. onCreate reads remote ad settings into one banner and four interstitial lists,
 * wires sensors, the flash controller and click handlers, and starts an in-app update check.
 * FlashlightController holds the flash state shared by every handler, and EventBus events
 * (lifecycle, blink done, camera failure, position) change that state from outside. Ads gate
 * several navigations: an interstitial that shows takes the place of the direct screen launch
 * here.
 */
package com.evsavia.flashlight.activity.main

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.RemoteViews
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.android.billingclient.api.Purchase
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.obrinex.flashlight.R
import com.obrinex.flashlight.databinding.ActivityNewMainBinding
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.evsavia.flashlight.FlashlightApplication
import com.evsavia.flashlight.activity.flashalerts.FlashAlertsActivity
import com.evsavia.flashlight.activity.magnifier.MagnifierActivity
import com.evsavia.flashlight.activity.screen_light.ScreenLightActivity
import com.evsavia.flashlight.bigcompass.CompassActivity
import com.evsavia.flashlight.setting.SettingActivity
import com.evsavia.flashlight.utils.ads.BannerAdsUtils
import com.evsavia.flashlight.utils.ads.InterstitialAdsManager
import com.evsavia.flashlight.utils.ads.RemoteAds
import com.evsavia.flashlight.utils.ads.app_open.AppOpenManager
import com.evsavia.flashlight.utils.ads.app_open.AppOpenManagerObserver
import com.orhanobut.hawk.Hawk
import lib.analytics.event.core.AnalyticsEvent
import lib.analytics.event.core.AnalyticsTracker
import lib.base.ui.activity.BaseActivity
import lib.billing.sdk.check.NetworkUtils
import lib.billing.sdk.client.api.BillingListener
import lib.billing.sdk.error.AdError2
import lib.billing.sdk.product.model.ProductInfo
import lib.billing.sdk.util.PurchaseUtils
import lib.flashlight.app.callback.MainScreenCallback
import lib.flashlight.app.compass.CompassGestureHelper
import lib.flashlight.app.compass.CompassSensor
import lib.flashlight.app.event.BlinkDoneEvent
import lib.flashlight.app.event.CameraFailedEvent
import lib.flashlight.app.event.LifecycleChangedEvent
import lib.flashlight.app.event.UpdatePositionEvent
import lib.flashlight.app.ui.main.AdsLayoutUpdater
import lib.flashlight.app.ui.main.BelowAdsLayoutUpdater
import lib.flashlight.app.ui.main.CompassAdListener
import lib.flashlight.app.ui.main.CompassChangeListener
import lib.flashlight.app.ui.main.FlashAlertAdListener
import lib.flashlight.app.ui.main.MainBannerAdListener
import lib.flashlight.app.ui.main.MainDelayedTask
import lib.flashlight.app.ui.main.NoFlashDialogListener
import lib.flashlight.app.ui.main.PowerButtonLayoutListener
import lib.flashlight.app.ui.main.ScreenLightAdListener
import lib.flashlight.app.ui.main.ToggleFlashAdListener
import lib.flashlight.app.ui.main.permission.PermissionDialogListener
import lib.flashlight.app.ui.main.position.FlashPositionListener
import lib.flashlight.app.ui.main.rate.RateDialog
import lib.flashlight.app.ui.main.rate.RateDialogListener
import lib.flashlight.app.ui.main.rate.RateDialogManager
import lib.flashlight.app.ui.main.sensor.SensorRationaleDialog
import lib.flashlight.app.update.InstallStateListener
import lib.flashlight.app.update.PermissionHelper
import lib.flashlight.app.update.UpdateAvailableListener
import lib.flashlight.app.update.UpdateDownloadedListener
import lib.flashlight.app.util.AdsPrefs
import lib.flashlight.app.util.FlashlightController
import lib.nativead.loader.core.NativeAdPreloader
import lib.purchase.result.model.PurchaseResult
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import pref.storage.app.PrefsManager

/**
 * Screen activity that also answers billing callbacks, slider position changes, permission and
 * rate dialog callbacks, dialog key presses, view clicks and app-open ad lifecycle callbacks;
 * every one of them reads or changes the shared flashController.
 */
@SuppressLint("NonConstantResourceId")
class MainActivity : BaseActivity(), MainScreenCallback,
    BillingListener,
    FlashPositionListener,
    PermissionDialogListener,
    RateDialogListener,
    DialogInterface.OnKeyListener,
    View.OnClickListener,
    AppOpenManagerObserver {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var viewBinding: ActivityNewMainBinding
    lateinit var flashController: FlashlightController
    lateinit var sensorHelper: CompassSensor
    lateinit var gestureHelper: CompassGestureHelper
    lateinit var rateDialog: RateDialog
    lateinit var rationaleDialog: SensorRationaleDialog
    var loadingView: View? = null
    var analytics: AnalyticsTracker? = null
    /**
     * Counts camera open failures reported by CameraFailedEvent; on older Android versions it
     * limits how many times the camera is reopened.
     */
    var cameraFailCount = 0
    /**
     * Set when the camera button is tapped so that a later BlinkDoneEvent opens the magnifier
     * instead of restoring the flash; cleared on restart and when the magnifier returns.
     */
    var cameraPending = false
    /**
     * Set by updatePosition when the slider is forced back to steady mode, so the next onBlinkDone
     * does not switch the steady flash on again.
     */
    var positionChanged = false

    var currentLevel = 0f

    /**
     * Slider position: 1 is steady light, 0 uses the SOS timing table and 2 to 5 use the blink
     * mode table (see onPositionSelected).
     */
    var selectedTab = 1

    /**
     * Remembers that the flash was switched off because the app went to the background, so it is
     * switched back on when it returns.
     */
    var resumeFlashPending = false
    /**
     * Once the rate dialog has been shown, the next back press leaves instead of trying to show it
     * again.
     */
    var exitDialogShown = false
    /**
     * When true, showInterstitialAd shows nothing.
     */
    var interstitialBlocked = false
    var productDetails: List<ProductInfo> = ArrayList()

    /**
     * Interstitials are grouped by the feature they guard; each list keeps the order in which the
     * remote config listed them, and that order decides which loaded ad is tried first.
     */
    val compassInterstitials = ArrayList<InterstitialAdsManager>()
    val belriTecInterstitials = ArrayList<InterstitialAdsManager>()
    val screenLightInterstitials = ArrayList<InterstitialAdsManager>()
    val toggleInterstitials = ArrayList<InterstitialAdsManager>()
    var remoteAdsList: List<RemoteAds> = ArrayList()
    lateinit var bannerAds: BannerAdsUtils
    lateinit var appOpenManager: AppOpenManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window style is applied before the layout is set as content.
        applyWindowStyle(getWindowStyle())
        viewBinding = ActivityNewMainBinding.inflate(LayoutInflater.from(this))

        appOpenManager = (application as FlashlightApplication).appOpenManager
        // Registering before any view work lets app-open ad callbacks reach this screen; each
        // callback checks isActivityAlive before touching views.
        appOpenManager.registerObserver(this)
        val loading = LayoutInflater.from(this)
            .inflate(R.layout.layout_loading_ads, viewBinding.root, false)
        loadingView = loading
        loading.visibility = View.GONE
        // The loading overlay is added hidden to the root view; app-open ad callbacks toggle its
        // visibility.
        viewBinding.root.addView(loading)
        setContentView(viewBinding.root)

        remoteAdsList = AdsPrefs.getRemoteAds()
        bannerAds = BannerAdsUtils(this, viewBinding.layoutAds)
        // Only entries whose screen is "Main" are used; every other entry is ignored. Each entry
        // becomes either the banner setting or one interstitial manager in the matching list.
        for (ads in remoteAdsList) {
            if (ads.screen == "Main") {
                when (ads.typeAds) {
                    "TYPE_MAIN_BANNER" -> {
                        // The banner and native banner cases mirror each other: the MAIN_TEST_ADS
                        // flag picks which one configures bannerAds. Only a priority 1 entry sets
                        // the unit id, and the largest priority seen is kept as the maximum.
                        if ("Native" != Hawk.get<Any>("MAIN_TEST_ADS")) {
                            if (ads.priorityAds == 1) {
                                bannerAds.setAdmobId(ads.idAds)
                                bannerAds.setPriority(ads.priorityAds)
                            }
                            if (ads.priorityAds > bannerAds.maxPriority) {
                                bannerAds.setMaxProtity(ads.priorityAds)
                            }
                        }
                    }

                    "TYPE_INTER_MAIN_TURN_OFF_FLASH" -> {
                        toggleInterstitials.add(
                            InterstitialAdsManager(this, ads.idAds, ads.screenId, ads.priorityAds)
                        )
                        // The manager just appended is the last element, so its listener is
                        // attached through size - 1; the same pattern repeats for each
                        // interstitial list.
                        toggleInterstitials[toggleInterstitials.size - 1]
                            .setListener(ToggleFlashAdListener(this, ads))
                    }

                    "Inter" -> {
                        compassInterstitials.add(
                            InterstitialAdsManager(this, ads.idAds, ads.screenId, ads.priorityAds)
                        )
                        compassInterstitials[compassInterstitials.size - 1]
                            .setListener(CompassAdListener(this, ads))
                    }

                    "TYPE_INTER_MAIN_SCREEN_LIGHT" -> {
                        screenLightInterstitials.add(
                            InterstitialAdsManager(this, ads.idAds, ads.screenId, ads.priorityAds)
                        )
                        screenLightInterstitials[screenLightInterstitials.size - 1]
                            .setListener(ScreenLightAdListener(this, ads))
                    }

                    "TYPE_INTER_MAIN_FLASH_ALERT" -> {
                        belriTecInterstitials.add(
                            InterstitialAdsManager(this, ads.idAds, ads.screenId, ads.priorityAds)
                        )
                        belriTecInterstitials[belriTecInterstitials.size - 1]
                            .setListener(FlashAlertAdListener(this, ads))
                    }

                    "NativeBanner" -> {
                        if ("Native" == Hawk.get<Any>("MAIN_TEST_ADS")) {
                            if (ads.priorityAds == 1) {
                                bannerAds.setAdmobId(ads.idAds)
                                bannerAds.setPriority(ads.priorityAds)
                            }
                            if (ads.priorityAds > bannerAds.maxPriority) {
                                bannerAds.setMaxProtity(ads.priorityAds)
                            }
                        }
                    }

                    else -> {}
                }
            }
        }

        AppEventsLogger.activateApp(application)
        analytics = AnalyticsTracker.instance
        AnalyticsTracker.dispatcher.log(AnalyticsEvent("MainScr_Show", Bundle()))

        // Without a flash the error dialog is shown, but setup still continues, so the screen
        // stays usable for the compass and other features.
        if (!applicationContext.packageManager.hasSystemFeature("android.hardware.camera.flash")) {
            val dialog = AlertDialog.Builder(this).create()
            val title = getString(R.string.error)
            val message = getString(R.string.content_error)
            dialog.setTitle(title)
            dialog.setMessage(message)
            dialog.setButton(getString(R.string.ok), NoFlashDialogListener.INSTANCE)
            dialog.show()
        }

        gestureHelper = CompassGestureHelper(this)
        sensorHelper = CompassSensor(this)
        sensorHelper.listener = CompassChangeListener(this)
        // If either compass sensor is missing the compass area is dimmed and given a smaller
        // bottom margin; onClick then shows the rationale dialog instead of opening the compass.
        if (sensorHelper.accelerometer == null || sensorHelper.magnetometer == null) {
            // No compass sensors: dim the compass and show the "not available" text
            viewBinding.txtNotVariable.visibility = View.VISIBLE
            viewBinding.imgCompassRotate.alpha = 0.5f
            viewBinding.baseCompass.alpha = 0.5f
            viewBinding.layoutText.alpha = 0.5f
            (viewBinding.layoutCompass.layoutParams as ConstraintLayout.LayoutParams)
                .setMargins(0, 0, 0, resources.getDimensionPixelSize(R.dimen._8sdp))
        }

        flashController = FlashlightController.instance
        // Opens the camera once for the whole screen; openMagnifier releases it and
        // onActivityResult reopens it on older Android versions.
        flashController.openCamera()
        viewBinding.sbFlash.setListener(this)
        val widgetProvider: ComponentName = (application as FlashlightApplication).widgetProvider
        cameraPending = false
        PurchaseUtils.init(this)
        // Registration comes after flashController is set, because sticky events can be delivered
        // during registration and their handlers read flashController.
        EventBus.getDefault().register(this)

        // Offline the ad area is collapsed at once; online, ads load only when ads are not
        // removed.
        if (!PurchaseUtils.isNetworkAvailable(this)) {
            updateAdLayout()
        } else if (!NetworkUtils.getInstance(this).isAdsRemoved()) {
            bannerAds.setAdsListener(MainBannerAdListener(this))
            if ("Native" == Hawk.get<Any>("MAIN_TEST_ADS")) {
                bannerAds.loadNativeBannerAds()
            } else {
                bannerAds.loadBannerAdmobAds()
            }
            // Only managers whose priority is below the list size load. Example: three managers
            // with priorities 1, 2 and 3 give size 3, so only priorities 1 and 2 load.
            for (manager in compassInterstitials) {
                if (manager.priority < compassInterstitials.size) {
                    manager.loadAds()
                }
            }
            for (manager in belriTecInterstitials) {
                if (manager.priority < belriTecInterstitials.size) {
                    manager.loadAds()
                }
            }
            for (manager in screenLightInterstitials) {
                if (manager.priority < screenLightInterstitials.size) {
                    manager.loadAds()
                }
            }
            // The flash toggle interstitials load only when COUNTRY_TEST holds something other
            // than "en"; when the key is unset the default "en" skips them.
            if ("en" != Hawk.get("COUNTRY_TEST", "en")) {
                for (manager in toggleInterstitials) {
                    if (manager.priority < toggleInterstitials.size) {
                        manager.loadAds()
                    }
                }
            }
        }

        if (PurchaseUtils.isNetworkAvailable(this)) {
            if (PrefsManager.instance == null) {
                PrefsManager.instance = PrefsManager(this)
            }
            // The counter cycles 1, 2, 3, 4, 5, then back to 1, and the update check runs only
            // when it reads 1. Example: a stored 5 becomes 6, is reset to 1, and the next online
            // launch checks for updates.
            val showUpdateCounter = PrefsManager.preferences.getInt("timeForShowUpdate", 1)
            // The update check runs once every five launches
            if (showUpdateCounter == 1) {
                val updateManager = AppUpdateManagerFactory.create(this)
                // The update manager and its info task are kept in PurchaseUtils so onResume and
                // onActivityResult can reuse them.
                PurchaseUtils.appUpdateManager = updateManager
                val updateInfoTask = updateManager.appUpdateInfo
                PurchaseUtils.appUpdateInfoTask = updateInfoTask
                updateInfoTask.addOnSuccessListener(UpdateAvailableListener(this))
            }
            var nextCounter = showUpdateCounter + 1
            if (nextCounter == 6) {
                nextCounter = 1
            }
            if (PrefsManager.instance == null) {
                PrefsManager.instance = PrefsManager(this)
            }
            // The counter is written back on every online launch, whether or not a check ran.
            PrefsManager.preferences.edit().putInt("timeForShowUpdate", nextCounter).apply()
        }

        // MainDelayedTask runs 250 ms after creation on this thread's looper.
        Handler().postDelayed(MainDelayedTask(this), 250)
        RateDialogManager(this, this)
        rationaleDialog = SensorRationaleDialog(this)
        // Shows the "on" image right away when the flash was already on as this screen is created.
        if (flashController.isFlashOn) {
            Glide.with(applicationContext)
                .load(R.drawable.button_on)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.a_4))
                .skipMemoryCache(true)
                .into(viewBinding.imgStart)
        }

        val constraintSet = ConstraintSet()
        constraintSet.clone(viewBinding.layoutPower)
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val heightPixels = metrics.heightPixels
        // The listener receives the screen height and a copy of the power layout constraints so it
        // can reposition the button after layout.
        viewBinding.imgStart.viewTreeObserver
            .addOnGlobalLayoutListener(PowerButtonLayoutListener(this, heightPixels, constraintSet))

        viewBinding.layoutCamera.setOnClickListener(this)
        viewBinding.layoutCompass.setOnClickListener(this)
        viewBinding.layoutSetting.setOnClickListener(this)
        viewBinding.imgStart.setOnClickListener(this)
        viewBinding.layoutScreenLight.setOnClickListener(this)
        viewBinding.layoutBelriTec.setOnClickListener(this)
        viewBinding.layoutDegress.setOnClickListener(this)

        rateDialog = RateDialog(this, R.style.SheetDialog)
        rateDialog.listener = this
        // Passing true checks the launch branch of showRateOrExit, which may show the rate dialog
        // on creation.
        showRateOrExit(true)

        // Posted so the ad layout updaters run after the ad containers are laid out.
        viewBinding.layoutAds.post(AdsLayoutUpdater(this))
        viewBinding.layoutBelowAds.post(BelowAdsLayoutUpdater(this))
        // Two native placements are preloaded with one ad each.
        NativeAdPreloader(this).preload("NATIVE_PLACEMENT_ID_1", 1)
        NativeAdPreloader(this).preload("NATIVE_PLACEMENT_ID_2", 1)
    }

    override fun onDestroy() {
        // Turning off the flash and stopping blinking here keeps the light from staying on after
        // the screen is gone.
        if (flashController.isFlashOn) {
            flashController.setFlash(false, false)
            FlashlightApplication.isFlashOn = false
        }
        if (flashController.isBlinking) {
            // stopRequested is set before blinking is turned off; onBlinkDone clears it again.
            flashController.stopRequested = true
            flashController.setBlinking(false)
            // Reset the home screen widgets to the "off" icon
            val app = application as FlashlightApplication
            // Every placed widget of this provider gets the off icon through a partial update, so
            // other views in the widget are kept.
            for (widgetId in app.appWidgetManager.getAppWidgetIds(app.widgetProvider)) {
                val views = RemoteViews(app.packageName, R.layout.widget)
                views.setImageViewResource(R.id.update, R.drawable.ic_shortcut_off)
                app.appWidgetManager.partiallyUpdateAppWidget(widgetId, views)
            }
        }
        // The camera is released and the bus unregistered before super.onDestroy, while the
        // controller and subscriptions are still valid.
        flashController.release()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
    // ======================================================
    // LIFECYCLE
    // ======================================================

    override fun onStart() {
        super.onStart()
        appOpenManager.registerObserver(this)
    }

    override fun onResume() {
        super.onResume()
        // Both compass sensors are registered at game rate only while the screen is in the
        // foreground; onPause unregisters them.
        sensorHelper.sensorManager.registerListener(
            sensorHelper, sensorHelper.accelerometer, SensorManager.SENSOR_DELAY_GAME
        )
        sensorHelper.sensorManager.registerListener(
            sensorHelper, sensorHelper.magnetometer, SensorManager.SENSOR_DELAY_GAME
        )
        val updateManager = PurchaseUtils.appUpdateManager
        if (updateManager != null) {
            // If an update manager was created in onCreate, each resume asks again for update info
            // and passes it to UpdateDownloadedListener.
            updateManager.appUpdateInfo.addOnSuccessListener(UpdateDownloadedListener(this))
        }
        // Refreshes the power button, since flash state may have changed while another screen was
        // on top.
        updatePowerButton()
    }

    override fun onPause() {
        super.onPause()
        sensorHelper.sensorManager.unregisterListener(sensorHelper)
    }

    override fun onRestart() {
        // Clears the magnifier request so a BlinkDoneEvent after returning does not reopen the
        // magnifier.
        cameraPending = false
        super.onRestart()
    }

    override fun onBackPressed() {
        // The first back press goes through showRateOrExit, which either shows the rate dialog or
        // leaves; once that dialog has been shown, back leaves directly.
        if (!exitDialogShown) {
            showRateOrExit(false)
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Result of the compass screen started by openCompass: when it returns OK with a
            // steady (non-blinking) flash on, the slider is set back to steady mode.
            95 -> {
                if (!flashController.isBlinking && flashController.isFlashOn && resultCode == RESULT_OK) {
                    selectedTab = 1
                    viewBinding.sbFlash.setPostionFlash(1)
                }
            }

            // Result of the magnifier started by openMagnifier, which released the camera; on
            // versions below M the camera is reopened here and the blink and flash flags are
            // cleared before the button is redrawn.
            99 -> {
                cameraPending = false
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    flashController = FlashlightController.instance
                    flashController.openCamera()
                    if (flashController.isBlinking) {
                        flashController.setBlinking(false)
                    }
                    if (flashController.isFlashOn) {
                        flashController.isFlashOn = false
                    }
                }
                updatePowerButton()
            }

            123 -> {
                if (resultCode == RESULT_OK) {
                    Toast.makeText(
                        applicationContext,
                        R.string.feedback_sent_successfully,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            // On OK an install state listener is created, stored in PurchaseUtils and registered
            // with the update manager.
            1001 -> {
                if (resultCode == RESULT_OK) {
                    val listener = InstallStateListener(this)
                    PurchaseUtils.installStateListener = listener
                    PurchaseUtils.appUpdateManager.registerListener(listener)
                }
            }
        }
    }

    // ======================================================
    // APP OPEN ADS
    // ======================================================

    override fun lifecycleStart(ad: AppOpenAd, manager: AppOpenManager) {
        if (!isActivityAlive()) return
        // No app-open ad is shown while any interstitial from any of the four lists is showing.
        for (adsManager in compassInterstitials) {
            if (adsManager.isShowAds) return
        }
        for (adsManager in belriTecInterstitials) {
            if (adsManager.isShowAds) return
        }
        for (adsManager in screenLightInterstitials) {
            if (adsManager.isShowAds) return
        }
        for (adsManager in toggleInterstitials) {
            if (adsManager.isShowAds) return
        }
        // The app-open ad shows only while the flash is off and not blinking; the loading overlay
        // is made visible first.
        if (!flashController.isFlashOn && !flashController.isBlinking) {
            loadingView?.visibility = View.VISIBLE
            ad.show(this)
        }
    }

    override fun lifecycleStop() {
        if (!isActivityAlive()) return
        loadingView?.visibility = View.GONE
    }

    override fun lifecycleShowAd() {
        if (!isActivityAlive()) return
        loadingView?.visibility = View.VISIBLE
    }

    // ======================================================
    // EVENT BUS
    // ======================================================

    @Subscribe(sticky = true)
    fun onLifecyleEvent(event: LifecycleChangedEvent) {
        // Going to the background turns off a lit or blinking flash through toggleFlash and
        // records it; coming back calls toggleFlash again only if that record is set. Removing the
        // sticky event keeps it from being delivered again when the bus is next registered.
        if (event.isBackground) {
            if (flashController.isBlinking || flashController.isFlashOn) {
                toggleFlash()
                resumeFlashPending = true
                (application as FlashlightApplication).isFlashStoppedByLifecycle = true
            }
        } else {
            if (resumeFlashPending) {
                toggleFlash()
                resumeFlashPending = false
            }
        }
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(sticky = true)
    fun onBlinkDone(event: BlinkDoneEvent) {
        // The branches are checked in order: a pending camera request wins, then a blink tab turns
        // everything off, and only in steady mode with no forced position change is the steady
        // flash turned on.
        when {
            // Tab 2 makes openMagnifierWithPermission turn off the flash and open the magnifier
            // without checking blink state.
            cameraPending -> openMagnifierWithPermission(2)

            selectedTab != 1 -> {
                if (flashController.isBlinking) {
                    flashController.setBlinking(false)
                }
                flashController.setFlash(false, false)
            }

            !positionChanged -> {
                FlashlightApplication.isFlashOn = true
                flashController.setFlash(true, false)
            }
        }

        // Both flags are reset after every blink-done event, whichever branch ran.
        positionChanged = false
        flashController.stopRequested = false
    }

    @Subscribe(sticky = true)
    fun updatePosition(event: UpdatePositionEvent) {
        // Only a steady flash that is on moves the slider to position 1; positionChanged then
        // keeps onBlinkDone from switching it on again.
        if (flashController.isFlashOn && !flashController.isBlinking) {
            selectedTab = 1
            viewBinding.sbFlash.setPostionFlash(1)
            positionChanged = true
        }
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(sticky = true)
    fun onGetCameraFailed(event: CameraFailedEvent) {
        // Sticky events can arrive before onCreate sets the controller, so the handler does
        // nothing to the camera until it is initialized.
        if (::flashController.isInitialized) {
            // A blink that is running is stopped first, and the button is redrawn on the UI thread
            // because the event may come from another thread.
            if (flashController.isBlinking) {
                flashController.setBlinking(false)
                runOnUiThread { updatePowerButton() }
            }

            cameraFailCount++
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                cameraFailCount++
                if (cameraFailCount < 3) {
                    flashController.openCamera()
                }
            } else {
                flashController.openCamera()
            }
        }
        EventBus.getDefault().removeStickyEvent(event)
    }

    // ======================================================
    // CLICK HANDLER
    // ======================================================

    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_start -> {
                // The event name is chosen from the flash state before the toggle.
                if (flashController.isFlashOn) {
                    AnalyticsTracker.dispatcher.log(AnalyticsEvent("MainScr_ButtonOn_Clicked", Bundle()))
                } else {
                    AnalyticsTracker.dispatcher.log(AnalyticsEvent("MainScr_ButtonOFF_Clicked", Bundle()))
                }
                toggleFlash()
            }

            R.id.layout_setting -> {
                AnalyticsTracker.dispatcher.log(AnalyticsEvent("MainScr_ButtonSetting_Clicked", Bundle()))
                // Each navigation button is disabled for one second to ignore repeated taps while
                // its screen starts.
                viewBinding.layoutSetting.isEnabled = false
                Handler().postDelayed({ viewBinding.layoutSetting.isEnabled = true }, 1_000)
                stopFlashlight()
                startActivity(Intent(this, SettingActivity::class.java))
            }

            R.id.layout_screen_light -> {
                AnalyticsTracker.dispatcher.log(AnalyticsEvent("MainScr_ScreenLight_Clicked", Bundle()))
                viewBinding.layoutScreenLight.isEnabled = false
                Handler().postDelayed({ viewBinding.layoutScreenLight.isEnabled = true }, 1_000)
                flashController.setFlash(false, false)

                // Until an ad has been shown for this feature (the application-wide flag), the
                // first loaded interstitial in list order is tried; when one shows, this method
                // does not start ScreenLightActivity. If none shows, or ads are removed, the
                // screen opens directly.
                if (!NetworkUtils.getInstance(this).isAdsRemoved() && !FlashlightApplication.isScreenLightAdShown) {
                    var shown = false
                    for (ad in screenLightInterstitials) {
                        if (ad.isLoaded && ad.showInterstitial()) {
                            FlashlightApplication.isScreenLightAdShown = true
                            shown = true
                            break
                        }
                    }
                    if (!shown) {
                        val i = Intent(this, ScreenLightActivity::class.java)
                        startActivity(i)
                    }
                } else {
                    startActivity(Intent(this, ScreenLightActivity::class.java))
                }
            }

            viewBinding.layoutBelriTec.id -> {
                AnalyticsTracker.dispatcher.log(AnalyticsEvent("MainScr_FlashAlerts_Clicked", Bundle()))
                viewBinding.layoutBelriTec.isEnabled = false
                Handler().postDelayed({ viewBinding.layoutBelriTec.isEnabled = true }, 1_000)
                stopFlashlight()

                // Same flow as the screen light button, with its own application-wide flag and
                // list; if no ad shows, flash alerts open with SKIP_BY_ADS false.
                if (!NetworkUtils.getInstance(this).isAdsRemoved() && !FlashlightApplication.isBelriTecAdShown) {
                    var shown = false
                    for (ad in belriTecInterstitials) {
                        if (ad.isLoaded && ad.showInterstitial()) {
                            FlashlightApplication.isBelriTecAdShown = true
                            shown = true
                            break
                        }
                    }
                    if (!shown) openFlashAlerts(false)
                } else {
                    openFlashAlerts(false)
                }
            }

            R.id.layout_camera -> {
                AnalyticsTracker.dispatcher.log(AnalyticsEvent("MainScr_ButtonCamera_Clicked", Bundle()))
                viewBinding.layoutCamera.isEnabled = false
                Handler().postDelayed({ viewBinding.layoutCamera.isEnabled = true }, 1_000)
                // Set before the permission path so that, if a blink has to stop first,
                // onBlinkDone can finish opening the magnifier.
                cameraPending = true
                openMagnifierWithPermission(1)
            }

            R.id.layout_compass, R.id.layout_degress -> {
                // Missing compass sensors show the rationale dialog and stop here, so no ad is
                // shown and no compass screen opens.
                if (sensorHelper.accelerometer == null || sensorHelper.magnetometer == null) {
                    rationaleDialog.show()
                    return
                }

                // The compass has no shown-once flag: every tap tries the first loaded
                // interstitial, and openCompass runs only when none shows.
                if (!NetworkUtils.getInstance(this).isAdsRemoved()) {
                    var shown = false
                    for (ad in compassInterstitials) {
                        if (ad.isLoaded && ad.showInterstitial()) {
                            shown = true
                            break
                        }
                    }
                    if (!shown) openCompass()
                } else {
                    openCompass()
                }
            }

            else -> {}
        }
    }

    // ======================================================
    // INTERNAL ACTIONS
    // ======================================================

    fun stopFlashlight() {
        // Steady mode only needs the flash off; when blinking, the blink is stopped first, then
        // the flash is turned off only if the camera exists and is lit.
        if (!flashController.isBlinking) {
            if (flashController.isFlashOn) {
                flashController.setFlash(false, false)
            }
        } else {
            flashController.setBlinking(false)
            if (flashController.camera != null && flashController.isFlashOn) {
                flashController.setFlash(false, false)
            }
        }
    }

    fun onPositionSelected(position: Int) {
        // Positions are logged one-based, so position 0 logs as option 1.
        AnalyticsTracker.dispatcher.log(
            AnalyticsEvent("MainScr_ButtonOption" + (position + 1) + "_Clicked", Bundle())
        )
        if (selectedTab != position) {
            // Only positions 0 to 5 are stored; anything else leaves selectedTab as it was, but
            // the block below still runs with the old value.
            if (position >= 0 && position <= 5) {
                selectedTab = position
            }
            if (selectedTab != 1) {
                // The pattern step state is reset so a new mode starts from its first step.
                resetFlashState()
                val mode = selectedTab
                flashController.mode = mode
                // Mode 0 takes its timing from sosIntervals and modes 2 to 5 from modeIntervals,
                // each indexed by mode.
                if (mode != 0) {
                    flashController.interval = flashController.modeIntervals[mode]
                } else {
                    flashController.interval = flashController.sosIntervals[mode]
                }
                // Blinking starts only if the steady flash was on; the worker thread is created
                // only when none exists, and isBlinkRunning is set before it starts.
                if (flashController.isFlashOn && !flashController.isBlinking) {
                    flashController.setBlinking(true)
                    if (flashController.blinkThread == null) {
                        flashController.isBlinkRunning = true
                        Thread(flashController.blinkRunnable)
                            .also { flashController.blinkThread = it }
                            .start()
                    }
                }
            } else {
                resetFlashState()
                // Returning to steady mode stops any blink and turns the flash off, so the user
                // must press the button to light it again.
                if (flashController.isBlinking) {
                    flashController.setBlinking(false)
                    if (flashController.isFlashOn) {
                        flashController.setFlash(false, false)
                    }
                }
            }
        }
    }

    fun openMagnifier() {
        flashController.setFlash(false, false)
        val intent = Intent(this@MainActivity, MagnifierActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The camera is released before the magnifier starts; the result for request 99 reopens it
        // on older Android versions.
        flashController.release()
        startActivityForResult(intent, 99)
    }

    fun openMagnifierWithPermission(tab: Int) {
        // Without the required permissions the magnifier is opened at once, with no blink
        // handling.
        if (!PermissionHelper.hasPermissions(this, PermissionHelper.PERMISSIONS)) {
            openMagnifier()
            return
        }

        // From the camera button (tab 1) a running blink is only stopped here; the magnifier then
        // opens from onBlinkDone when a BlinkDoneEvent arrives while cameraPending is set, calling
        // this again with tab 2.
        if (tab == 1) {
            if (!flashController.isBlinking) {
                if (flashController.isFlashOn) {
                    flashController.setFlash(false, false)
                }
                openMagnifier()
            } else {
                flashController.setBlinking(false)
            }
        } else {
            if (flashController.camera != null && flashController.isFlashOn) {
                flashController.setFlash(false, false)
            }
            openMagnifier()
        }
    }

    fun showRateOrExit(exitApp: Boolean) {
        // OPEN_APP_N_TH picks when the rate dialog may appear. Example: count 5 gives 5 % 3 = 2,
        // so it shows at launch; count 4 gives 1, so it shows on the back press instead. Neither
        // shows once IS_SHOWN_RATE is true.
        val count = Hawk.get("OPEN_APP_N_TH", 0)

        if (exitApp) {
            if (count % 3 == 2 && !Hawk.get("IS_SHOWN_RATE", false)) {
                rateDialog.show()
                exitDialogShown = true
            }
        } else {
            if (count % 3 == 1 && !Hawk.get("IS_SHOWN_RATE", false)) {
                rateDialog.show()
                exitDialogShown = true
            } else {
                // super here is BaseActivity's onBackPressed, so this leaves without re-entering
                // the override above.
                super.onBackPressed()
            }
        }
    }

    fun updatePowerButton() {
        // Blinking counts as on, so the button shows the on image during a blink pattern even
        // while the light is momentarily dark.
        if (flashController.isFlashOn || flashController.isBlinking) {
            Glide.with(applicationContext)
                .load(R.drawable.button_on)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.a_4))
                .skipMemoryCache(true)
                .into(viewBinding.imgStart)
        } else {
            Glide.with(applicationContext)
                .load(R.drawable.button_off)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.a_4))
                .skipMemoryCache(true)
                .into(viewBinding.imgStart)
        }
    }

    fun updateAdLayout() {
        // The banner container is always hidden; the space below it is removed and the option
        // row's bottom margin is set only when ads are removed.
        viewBinding.layoutAds.visibility = View.GONE

        if (!NetworkUtils.getInstance(this).isAdsRemoved()) return

        viewBinding.layoutBelowAds.visibility = View.GONE

        val params = viewBinding.layoutOption.layoutParams as ConstraintLayout.LayoutParams

        params.setMargins(
            0,
            0,
            0,
            resources.getDimensionPixelSize(R.dimen._20sdp)
        )

        viewBinding.layoutOption.layoutParams = params
    }

    fun resetFlashState() {
        // Resetting the step index and state makes the next blink pattern begin at its first step.
        flashController.stepIndex = 0
        flashController.stepState = false
    }

    fun showInterstitialAd() {
        if (NetworkUtils.getInstance(this).isAdsRemoved()) return

        // Only the first loaded manager in list order is tried, and the loop stops after it even
        // if that show call fails.
        for (manager in toggleInterstitials) {
            if (manager.isLoaded && !interstitialBlocked) {
                manager.showInterstitial()
                break
            }
        }
    }

    fun openCompass() {
        stopFlashlight()

        viewBinding.layoutCompass.isEnabled = false
        viewBinding.layoutDegress.isEnabled = false

        Handler().postDelayed({
            viewBinding.layoutCompass.isEnabled = true
            viewBinding.layoutDegress.isEnabled = true
        }, 1_000)

        AnalyticsTracker.dispatcher.log(AnalyticsEvent("MainScr_ButtonCompass_Clicked", Bundle()))

        val intent = Intent(this, CompassActivity::class.java)
        // Passes the current slider position to the compass; result code 95 brings it back through
        // onActivityResult.
        intent.putExtra("POSITION", selectedTab)
        startActivityForResult(intent, 95)
    }

    fun openFlashAlerts(flash: Boolean) {
        val i = Intent(this, FlashAlertsActivity::class.java)
        // SKIP_BY_ADS is passed to the flash alerts screen as given; this class always passes
        // false.
        i.putExtra("SKIP_BY_ADS", flash)
        startActivity(i)
    }

    fun toggleFlash() {
        // Cases are checked in order: blink tabs start or stop the blink, then steady mode turns
        // the flash on if off, otherwise off. Example: on tab 3 with no blink, blinking starts; a
        // second press stops it, clears isFlashOn and may show an interstitial.
        when {
            selectedTab != 1 -> {
                resetFlashState()
                if (!flashController.isBlinking) {
                    flashController.setBlinking(true)
                    if (flashController.blinkThread == null) {
                        flashController.isBlinkRunning = true
                        Thread(flashController.blinkRunnable)
                            .also { flashController.blinkThread = it }
                            .start()
                    }
                } else {
                    flashController.setBlinking(false)
                    if (flashController.isFlashOn) {
                        flashController.isFlashOn = false
                    }
                    // An interstitial is offered only when the light is switched off, never when
                    // switched on.
                    showInterstitialAd()
                }
            }

            !flashController.isFlashOn -> {
                flashController.setFlash(true, false)
                // The application-wide flash flag is kept in step with the controller in steady
                // mode.
                FlashlightApplication.isFlashOn = true
            }

            else -> {
                flashController.setFlash(false, false)
                FlashlightApplication.isFlashOn = false
                showInterstitialAd()
            }
        }
        // Every branch ends by redrawing the power button from the new state.
        updatePowerButton()
    }

    fun rateApp() {
        try {
            // The flag is cleared before the store page opens, whether or not an app can handle
            // the intent.
            Hawk.put("ALLOW_SHOW_RATE_NEW", false)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    // ======================================================
    // HELPERS
    // ======================================================

    fun isActivityAlive(): Boolean {
        // Used by the app-open ad callbacks so they do not touch views once the activity is
        // finishing or destroyed.
        return !isFinishing && !isDestroyed
    }

    // ======================================================
    // LISTENERS (INTERFACES)
    // ======================================================

    override fun onBillingError(adError: AdError2) {
        // Only error code 7 gives feedback, a toast with the "bought" string; other errors are
        // ignored here.
        if (adError.code == 7) {
            Toast.makeText(this, getString(R.string.bought), Toast.LENGTH_LONG).show()
        }
    }

    override fun onPurchasesQueried(purchases: List<Purchase>) {}

    override fun onPurchasesUpdated(result: PurchaseResult, purchases: List<Purchase>) {
        // Purchases are handled with the product list last cached by onProductsLoaded, which is
        // empty until products arrive.
        PurchaseUtils.handlePurchases(this@MainActivity, purchases, productDetails)
    }

    override fun onBillingUnavailable() {}

    override fun onProductsLoaded(productDetails: List<ProductInfo>) {
        this.productDetails = productDetails
    }

    override fun onCloseApp() {
        // Sends the user to the home screen instead of finishing this activity.
        val home = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_HOME)
        }
        startActivity(home)
    }

    override fun onOpenSettings() {
        val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The settings page opens for the package name written here, not for the name read at
            // runtime.
            data = Uri.parse("package:com.obrinex.flashlight")
        }
        startActivity(i)
    }

    override fun onBillingReady() {}

    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Back dismisses the dialog; returning true for every key means the dialog consumes all
        // key presses, including non-back ones.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss()
        }
        return true
    }
}
