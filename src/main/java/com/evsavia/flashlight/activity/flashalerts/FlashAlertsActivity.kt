/*
 * Runs the flash alerts screen. It loads the interstitial, banner and native cross-promotion ads,
 * shows a one-time tutorial hand, and wires the option rows, the phone and notification switches
 * and the permission dialog. The phone and notification switch states are kept in Hawk and written
 * back into the switches on every resume. setupViews must run before setupListeners and before
 * onStart, because the dialog, native ads and app-open manager it assigns are used there. A back
 * press first closes the cross-promotion overlay and then tries a loaded interstitial, whose
 * dismissal or failure to show finishes the activity.
 */
package com.evsavia.flashlight.activity.flashalerts

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.core.view.isVisible
import com.crossads.inhouse.loader.NativeAdLoader
import com.crossads.inhouse.model.item.NativeAdItem
import com.crossads.inhouse.tracking.AdClickTracker
import com.obrinex.flashlight.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.evsavia.flashlight.CrossAlertEvent
import com.evsavia.flashlight.FlashlightApplication
import com.evsavia.flashlight.activity.flashalerts.base.BaseActivity
import com.evsavia.flashlight.activity.flashalerts.base.extensions.clickWithDelay
import com.evsavia.flashlight.activity.flashalerts.base.extensions.hideView
import com.evsavia.flashlight.activity.flashalerts.base.extensions.playLottie
import com.evsavia.flashlight.activity.flashalerts.select_app.SelectAppActivity
import com.evsavia.flashlight.activity.flashalerts.utils.NotificationHelper
import com.evsavia.flashlight.databinding.ActivityFlashAlertsBinding
import com.evsavia.flashlight.utils.AdsPrefs
import com.evsavia.flashlight.utils.CustomTypefaceSpan
import com.evsavia.flashlight.utils.FlashPatternTask
import com.evsavia.flashlight.utils.FlashlightController
import com.evsavia.flashlight.utils.ads.BannerAdsUtils
import com.evsavia.flashlight.utils.ads.InterstitialAdListener
import com.evsavia.flashlight.utils.ads.InterstitialAdsManager
import com.evsavia.flashlight.utils.ads.RemoteAds
import com.evsavia.flashlight.utils.ads.app_open.AppOpenManager
import com.evsavia.flashlight.utils.ads.app_open.AppOpenManagerObserver
import com.orhanobut.hawk.Hawk
import com.shared.network.utils.NetworkUtils
import com.tracking.analytics.core.AnalyticsEvent
import com.tracking.analytics.core.AnalyticsTracker
import kotlin.math.roundToInt

class FlashAlertsActivity : BaseActivity<ActivityFlashAlertsBinding>(), AppOpenManagerObserver {
    private val analytics = AnalyticsTracker.getInstance()

    private var appOpenManager: AppOpenManager? = null
    lateinit var ledLight: FlashlightController
    private var loadingView: View? = null
    private var interstitialAdsManagers: ArrayList<InterstitialAdsManager> = ArrayList()
    /**
     * Holds true unless the launching intent passes false under SKIP_BY_ADS, and the interstitial
     * preload in loadAds runs only when it is false.
     */
    private var skipByAds: Boolean = true
    private var remoteAds: List<RemoteAds> = ArrayList()
    private var bannerAds: BannerAdsUtils? = null
    private var consentHelper: k.j.b.f.s.d? = null
    private var nativeAdPrimary: NativeAdItem? = null
    private var nativeAdSecondary: NativeAdItem? = null
    private val defaultMode = 1
    /**
     * Starts at DEFAULT_INDEX (0). A value of 0 picks the primary native ad, its placement id and
     * the first tracking URL in the cross-promotion click handler, and any other value picks the
     * secondary ones.
     */
    private var mode = DEFAULT_INDEX

    lateinit var dialogPermission: PermissionDialog

    private val bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID"
    private val interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID"

    private val requiredPermissions = arrayOf(Manifest.permission.READ_PHONE_STATE)

    private var permissionRequested = false

    /**
     * The switch is checked only if every requested permission was granted; an empty result map
     * also counts as granted, because all returns true on no entries.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        val permissionGranted = result.values.all { it }
        mBinding.switchPhone.setChecked(permissionGranted)
    }

    /**
     * Assigned in registerLaunchers, so any launch before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var settingsLauncher: ActivityResultLauncher<Intent>

    var pendingAdShown: Boolean = false
    private var pendingAdAction = NO_VALUE

    /**
     * Used both to check whether that app is installed and to test whether a native ad points at
     * it.
     */
    private val flashAlertsPackage = "com.obrinex.flashalerts.callflash"

    private val ACTION_FLASH_SPEED = 1
    private val ACTION_SCHEDULE = 2
    private val ACTION_SETTINGS = 2
    private val ACTION_NOTIFICATION = 1

    /**
     * onResume handles this value once and then resets it to NO_VALUE, so returning from settings
     * or the notification screen triggers the follow-up only once.
     */
    private var pendingAction = NO_VALUE

    override val layoutId: Int
        get() = R.layout.activity_flash_alerts

    /**
     * Creates one InterstitialAdsManager for each remote config entry whose screen is "BelriTec"
     * and whose type is the back interstitial. The list keeps the config order.
     */
    override fun loadAds() {
        // The list keeps config order, and each matching entry adds one manager at the next index.
        remoteAds = AdsPrefs.getListAdsRemoteConfig()

        remoteAds!!.forEach { ads ->
            if (ads.screen == "BelriTec") {
                if (ads.typeAds == "TYPE_INTER_FLASH_ALERT_BACK") {
                    interstitialAdsManagers?.add(
                        InterstitialAdsManager(
                            this@FlashAlertsActivity,
                            ads.idAds,
                            ads.screenId,
                            ads.priorityAds
                        )
                    )
                    // The listener goes on the manager just appended, which is always the last one
                    // in the list.
                    interstitialAdsManagers!![interstitialAdsManagers.size - 1].setListener(
                        object : InterstitialAdListener() {
                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                super.onAdFailedToLoad(loadAdError)

                                // With several managers, a failure on an entry whose priority
                                // equals the last index reloads the last manager; for example,
                                // with three managers, a failure of a priority-2 entry reloads
                                // index 2.
                                if (interstitialAdsManagers.size > 1 && ads.priorityAds == interstitialAdsManagers.size - 1) {
                                    interstitialAdsManagers[interstitialAdsManagers.size - 1].loadAds()
                                }
                            }

                            override fun onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent()
                                FlashlightApplication.debugMode = true
                            }

                            override fun onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent()
                                // onBackPressed skips super when an interstitial shows, so the
                                // screen is closed here once the ad is dismissed or fails to show.
                                finish()
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                super.onAdFailedToShowFullScreenContent(adError)
                                finish()
                            }

                            override fun onAdLoaded(interstitialAd: InterstitialAd?) {
                                super.onAdLoaded(interstitialAd)
                            }
                        })
                }
            }
        }

        if (NetworkUtils.getInstance(this@FlashAlertsActivity).isConnected()) {
            mBinding.layoutAds.hideView()
        } else if (!skipByAds && !FlashlightApplication.debugMode) {
            if (interstitialAdsManagers != null) {
                interstitialAdsManagers.forEach { ad ->
                    val priority = ad.priority
                    // Only managers whose priority is a valid index into the list are preloaded;
                    // with two managers, priorities 0 and 1 load and priority 2 does not.
                    if (priority < interstitialAdsManagers.size) {
                        ad.loadAds()
                    }
                }
            }
        }
    }

    override fun setupViews() {
        analytics.logEvent(AnalyticsEvent("AlertScr_Show", Bundle()))

        dialogPermission = PermissionDialog(this@FlashAlertsActivity)
        skipByAds = intent.getBooleanExtra("SKIP_BY_ADS", true)
        appOpenManager = (application as FlashlightApplication).getAppOpenManager()
        // onStart dereferences appOpenManager with !!, so it must be assigned here before the
        // activity starts.
        appOpenManager?.registerObserver(this@FlashAlertsActivity)

        // Initialize the loading view
        loadingView = LayoutInflater.from(this)
            .inflate(R.layout.layout_loading_ads, mBinding.layoutLoadingAds, false)
        loadingView?.visibility = View.GONE
        mBinding.layoutLoadingAds.addView(loadingView)

        // Check if first time and show tutorial
        val firstTimeShowBelriTec: Boolean =
            Hawk.get("FIRST_SHOW_FLASH_ALERT", false) // Default value
        // The flag is stored right after the first display, so the hand animation plays only on
        // the first visit.
        if (!firstTimeShowBelriTec) {
            TutorialHelper.showHand(this)
            mBinding.lottieHand.playLottie()
            Hawk.put("FIRST_SHOW_FLASH_ALERT", true)
        }

        bannerAds = BannerAdsUtils(this, bannerAdUnitId, mBinding.layoutAds)
        if (!NetworkUtils.getInstance(this@FlashAlertsActivity).isConnected()) {
            bannerAds!!.loadBannerAdmobAds()
            bannerAds!!.setAdsListener(BannerListener(this))
        } else {
            mBinding.layoutAds.setVisibility(View.GONE)
        }
        // getDimension returns pixels as a float, so rounding gives the whole-pixel size that
        // AbsoluteSizeSpan expects; for example, 20.6 px becomes 21.
        val dp12 = resources.getDimension(R.dimen._14sdp)

        val elevenDpInt = dp12.roundToInt()
        val whiteYourText = resources.getString(R.string.try_flash)
        val spannablePushUpText = SpannableString(whiteYourText)
        val typeface = Typeface.createFromAsset(assets, "font/robomedium.ttf")
        // All three spans cover characters 0 to 4 of the string, so the string must be at least
        // four characters long, or setSpan throws IndexOutOfBoundsException.
        spannablePushUpText.setSpan(
            CustomTypefaceSpan("", typeface),
            0,
            4,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannablePushUpText.setSpan(
            AbsoluteSizeSpan(elevenDpInt), 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        spannablePushUpText.setSpan(
            ForegroundColorSpan(Color.parseColor("#05DC0F")),
            0,
            4,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        mBinding.layoutAlert.txtTryFlash.setText(spannablePushUpText)

        // Both native ads are fetched once here and later read by the cross-promotion click
        // handler.
        nativeAdPrimary = NativeAdLoader.load("flashlight_native__UbXRraJqx")
        nativeAdSecondary = NativeAdLoader.load("flashlight_native__c8Wgrogmt")

        // Creates the shared controller only when none exists, so the !! on the next line cannot
        // meet a null.
        if (FlashlightController.getInstance() == null) FlashlightController.initialize(this)
        ledLight = FlashlightController.getInstance()!!

        // When the target app is installed, the button text changes to the open-app label.
        if (packageManager.getLaunchIntentForPackage(flashAlertsPackage) != null) {
            mBinding.layoutAlert.txtTryFullVersion.setText(getString(R.string.open_flash_alert))
        }
    }

    override fun setupListeners() {
        mBinding.flashSpeedOption.setOnClickListener(FlashSpeedListener(this))
        mBinding.scheduleOption.setOnClickListener(ScheduleListener(this))
        mBinding.settingsOption.setOnClickListener(SettingsListener(this))
        mBinding.notificationOption.setOnClickListener(NotificationListener(this))

        mBinding.layoutAlert.icClose.clickWithDelay {
            analytics.logEvent(AnalyticsEvent("AlertScr_CrossAlert_Show", Bundle()))
            mBinding.layoutAlert.layoutCross.hideView()
        }
        mBinding.layoutAlert.iconInfor.clickWithDelay {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://policy.example/inhouse-ads")
            startActivity(intent)
        }
        // This click is consumed so that taps inside the content do not fall through to
        // layoutCross, whose click hides the overlay.
        mBinding.layoutAlert.layoutContent.clickWithDelay { /* Do nothing, consume the click */ }
        mBinding.layoutAlert.layoutCross.clickWithDelay {
            analytics.logEvent(CrossAlertEvent.create())
            mBinding.layoutAlert.layoutCross.hideView()
        }

        mBinding.layoutAlert.txtTryFullVersion.clickWithDelay {
            analytics.logEvent(CrossAlertEvent.create())

            val nativeAd: NativeAdItem? =
                if (mode == 0) nativeAdPrimary else nativeAdSecondary

            // The ad branch runs only when the chosen native ad exists and targets the same
            // package. Otherwise the handler falls back to launching that app directly or opening
            // a tracking link.
            if (nativeAd != null && nativeAd.packageName() == flashAlertsPackage) {
                val placementId = if (mode == 0) {
                    "flashlight_native__UbXRraJqx"
                } else {
                    "flashlight_native__c8Wgrogmt"
                }

                // Here packageName still means the activity's own package, because the local val
                // of the same name is declared only further down.
                AdClickTracker(this)
                    .track(
                        placementId,
                        nativeAd.packageName(),
                        packageName,
                        true
                    )

                val packageName = nativeAd.packageName()
                val storeUrl = nativeAd.storeUrl()
                // Launches the advertised app if it is installed, and otherwise opens its store
                // URL.
                val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
                if (launchIntent != null) {
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(launchIntent)
                } else {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.data = Uri.parse(storeUrl)
                    startActivity(intent)
                }
            } else {
                val launchIntent = packageManager.getLaunchIntentForPackage(flashAlertsPackage)
                if (launchIntent != null) {
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(launchIntent)
                } else {
                    // A mode of 0 picks the flash speed tracking link, and any other mode picks
                    // the schedule one.
                    val url = if (mode == 0) {
                        "https://app.appsflyer.com/com.obrinex.flashalerts.callflash?pid=af_cross_FlashAlerts_from_Flashlight_FlashAlertsScr_FlashSpeed&af_siteid=Flashlight"
                    } else {
                        "https://app.appsflyer.com/com.obrinex.flashalerts.callflash?pid=af_cross_FlashAlerts_from_Flashlight_FlashAlertsScr_Schedule&af_siteid=Flashlight"
                    }
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.data = url.toUri()
                    startActivity(intent)
                }
            }
            // The overlay is hidden after either branch, so every tap on the button ends the cross
            // promotion.
            mBinding.layoutAlert.layoutCross.hideView()
        }

        mBinding.tryButton.setOnClickListener(TryListener(this))
        mBinding.laterButton.setOnClickListener(CloseListener(this))
        mBinding.actionButton.setOnClickListener(ActionListener(this))
        mBinding.switchNotification.setOnCheckedChangeListener(SwitchNotiListener(this))
        mBinding.switchPhone.setOnCheckedChangeListener(SwitchPhoneListener(this))
        // Touch listeners are set alongside the check-change listeners, so a tap reaches the touch
        // handler before any state change.
        mBinding.switchPhone.setOnTouchListener(SwitchPhoneTouchListener(this))
        mBinding.switchNotification.setOnTouchListener(SwitchNotiTouchListener(this))

        // Calling onResume again re-runs the pending-action handling and reloads both switches
        // from Hawk.
        dialogPermission.onConfirm = {
            onResume()
            dialogPermission.dismiss()
        }
        // Opens this app's details page in system settings so that a permission can be granted
        // there by hand.
        dialogPermission.onOpenSettings = {
            IntentCallback(this@FlashAlertsActivity).invoke(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    "package:$packageName".toUri()
                ).apply {
                    addCategory(Intent.CATEGORY_DEFAULT)
                })
            dialogPermission.dismiss()
        }
    }

    override fun registerLaunchers() {
        // registerForActivityResult must be called before the activity reaches STARTED, or it
        // throws IllegalStateException, so this belongs in creation.
        settingsLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            SettingsResultCallback(this)
        )
    }


    fun startFlashPattern() {
        // Five loops each add one 300 ms on value and one 300 ms off value, giving ten entries and
        // a pattern of 3000 ms.
        val stopPattern: MutableList<Long> = ArrayList()

        var i = 0

        while (i < 5) {
            stopPattern.add(300L) // Thời gian bật đèn 300ms
            stopPattern.add(300L) // Thời gian tắt đèn 300ms
            i++
        }

        // The running flag is cleared before the new task and thread replace the controller's old
        // references.
        ledLight.setRunning(false)
        ledLight.task = FlashPatternTask(ledLight, stopPattern)
        ledLight.thread = Thread(ledLight.task)
        ledLight.thread!!.start()
    }

    override fun lifecycleShowAd() {
        if (isAdAllowed()) {
            loadingView!!.visibility = View.VISIBLE
        }
    }

    /**
     * If any interstitial manager reports that it is showing, the app-open ad is skipped.
     * Otherwise the loading overlay is shown and the ad is shown, and a null ad throws at the !!.
     */
    override fun lifecycleStart(ad: AppOpenAd?, appOpenManager: AppOpenManager?) {
        if (isAdAllowed()) {
            if (interstitialAdsManagers != null) {
                val list = interstitialAdsManagers
                val n: Int = list.size
                for (i in 0..<n) {
                    if (list[i].isShowAds()) {
                        return
                    }
                }
            }
            loadingView!!.visibility = View.VISIBLE
            ad!!.show(this@FlashAlertsActivity)
        }
    }

    override fun lifecycleStop() {
        if (isAdAllowed()) {
            loadingView!!.visibility = View.GONE
        }
    }

    /**
     * The order is: close the overlay if it is visible, then try interstitials in list order, and
     * only then fall back to the default back behaviour.
     */
    override fun onBackPressed() {
        if (mBinding.layoutAlert.layoutCross.isVisible) {
            analytics.logEvent(CrossAlertEvent.create())
            mBinding.layoutAlert.layoutCross.hideView()
            return
        }

        var check = false

        if (interstitialAdsManagers.isNotEmpty()) {
            for (entry in interstitialAdsManagers!!) {
                // Because of short-circuiting, showInterstitial is only tried on loaded managers,
                // and the loop stops at the first one that reports success.
                if (entry.isLoaded && entry.showInterstitial()) {
                    check = true
                    break
                }
            }
        }

        if (!check) {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()

        // The notification state is re-read from the system and stored, and SelectAppActivity
        // opens only if notifications turned out to be enabled.
        if (pendingAction == ACTION_NOTIFICATION || pendingAction == ACTION_SETTINGS) {
            val enabled = NotificationHelper.isEnabled(this)
            Hawk.put("STATE_FLASH_NOTI", enabled)
            pendingAction = NO_VALUE

            if (NotificationHelper.isEnabled(this)) {
                val intent = Intent(this@FlashAlertsActivity, SelectAppActivity::class.java)
                startActivity(intent)
            }
        }

        // Both switches default to false when nothing is stored. setChecked fires their
        // check-change listeners whenever the state actually changes.
        val flashPhone = Hawk.get<Boolean>("STATE_FLASH_PHONE", false)
        mBinding.switchPhone.setChecked(flashPhone)

        val flashNoti = Hawk.get<Boolean>("STATE_FLASH_NOTI", false)
        mBinding.switchNotification.setChecked(flashNoti)
    }

    override fun onStart() {
        super.onStart()
        // The observer is registered here on every start, in addition to the call in setupViews.
        appOpenManager!!.registerObserver(this@FlashAlertsActivity)
    }

    companion object {
        private const val DEFAULT_INDEX = 0
        private const val NO_VALUE = -1
    }
}
