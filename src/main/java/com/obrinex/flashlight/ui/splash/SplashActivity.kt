/*
 * Runs the launch splash screen: it sets up Firebase Remote Config, starts ad consent and billing,
 * and may preload an app-open ad before deciding where the user goes next. The Lottie animation
 * drives control. When it ends or is cancelled, it sets ready and calls onComplete, and a separate
 * listener starts jobScreen, whose own end also calls onComplete. onComplete routes by openCount
 * to onboarding, a paywall or the app-open ad check. openCount and the last-open time are kept in
 * Hawk, and initView raises the stored count by one on each launch.
 */
package com.obrinex.flashlight.ui.splash

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.core.view.isVisible
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.obrinex.ads.appopen.EcoAppOpenAd
import com.obrinex.flashlight.FlashLightApplication
import com.obrinex.flashlight.R
import com.obrinex.flashlight.base.BaseActivity
import com.obrinex.flashlight.databinding.ActivitySplashBinding
import com.obrinex.flashlight.extension.showView
import com.obrinex.flashlight.ui.main.openPaywall
import com.obrinex.flashlight.ui.onboarding.OnboardingActivity
import com.obrinex.flashlight.ultil.AppStates
import com.obrinex.flashlight.ultil.AppUtils
import com.obrinex.flashlight.ultil.Constant
import com.obrinex.flashlight.ultil.HawkUtil
import com.obrinex.flashlight.ultil.ads.GoogleMobileAdsConsentManager
import com.obrinex.flashlight.ultil.ads.inter.InterstitialAdsManager
import com.obrinex.flashlight.ultil.billing.BillingHelper
import com.obrinex.flashlight.ultil.billing.BillingListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.orhanobut.hawk.Hawk
import org.koin.android.ext.android.inject
import java.util.Calendar
import java.util.concurrent.TimeUnit

class SplashActivity : BaseActivity<ActivitySplashBinding>(), JobProgress {

    /**
     * Set just before the Christmas branches of onComplete leave the screen, so a second
     * onComplete call cannot start the next screen again.
     */
    var navigated = false
    var paywallShown = false

    /**
     * Read from Hawk when the activity is built. Once initView has run, it is one higher than the
     * stored value it started from, so in onComplete a 1 means the first launch.
     */
    var openCount = HawkUtil.getOpenAppCount()

    var adLoaded = false
    var adShown = false
    // Set when the fallback app-open ad failed to load, so checkShowAppOpenAds stops waiting.
    var flag = false
    /**
     * Makes hideAdsLoading one-shot across repeated animation-end callbacks.
     */
    private var adsHidden = false

    /**
     * Paywall position passed to openPaywall from onBackPressed. It starts at DEFAULT, becomes 4
     * for paywall scripts 2 and 3, and drops to 1 when no sale offer exists. It keeps its value
     * between presses.
     */
    private var nextStep = DEFAULT

    /**
     * Together with ready, lets onResume relaunch jobScreen after onPause cancelled it.
     */
    var pendingResume = false

    /**
     * Becomes true only when the animation ends or is cancelled. Until then onComplete returns at
     * once, whoever calls it.
     */
    var ready = false

    /**
     * Value from the launching intent, or DEFAULT when the extra is missing. The session-2 paywall
     * is shown only when this is DEFAULT.
     */
    var openSource = 0

    var interstitialAdsManager: InterstitialAdsManager? = null

    companion object {
        const val DEFAULT = 0
    }

    private val consentManager: GoogleMobileAdsConsentManager by inject()

    /**
     * Assigned at the start of initData. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    override fun getLayoutRes() = R.layout.activity_splash

    override fun initData() {
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = remoteConfigSettings {
            // A 10-second minimum interval keeps fetchAndActivate from being served from cache on
            // almost every launch.
            minimumFetchIntervalInSeconds = 10
        }
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        // The XML defaults answer every get call until fetched values are activated.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        firebaseRemoteConfig.getBoolean("is_show_inter_after_paywall_onboarding")

        // Runs asynchronously. handleRemoteConfigTask is reached on both success and failure, so
        // Hawk is filled even offline.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener {
            if (!it.isSuccessful) {
                Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show()
            }
            // Copies the values (fetched, or the defaults) into Hawk.
            handleRemoteConfigTask(it)
        }

        // Real-time updates: the first onUpdate is dropped through firstRun, and later ones
        // activate the new values for the next reads.
        firebaseRemoteConfig.addOnConfigUpdateListener(
            object : ConfigUpdateListener {
                override fun onUpdate(configUpdate: ConfigUpdate) {
                    if (firstRun) {
                        firstRun = false
                        return
                    }
                    firebaseRemoteConfig.activate()
                }

                override fun onError(error: FirebaseRemoteConfigException) {}
            })

        // Purchased users go straight to main. Returning here skips consent, the animation
        // listeners, billing and ad loading.
        if (isPurchase()) {
            moveMain(this@SplashActivity)
            return
        }

        if (!isPurchase()) {
            consentManager.gatherConsent(this)
        }

        // Animation listener
        val animationListener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                Log.d("TAG1", "onAnimationStart: ")
            }

            // showView reveals the ads notice and progress view, then ready is set so onComplete
            // can route.
            override fun onAnimationEnd(animation: Animator) {
                hideAdsLoading()
                ready = true
                onComplete()
                Log.d("TAG1", "onAnimationEnd: ")
            }

            // A cancelled animation also sets ready and routes, so the splash cannot stall. It
            // does not reveal the ads notice.
            override fun onAnimationCancel(animation: Animator) {
                Log.d("TAG1", "onAnimationCancel: " + openCount)
                ready = true
                onComplete()
            }

            override fun onAnimationRepeat(animation: Animator) {
                Log.d("TAG1", "onAnimationRepeat: " + openCount)
            }
        }

        mBinding.lottieSplash.addAnimatorListener(animationListener)
        // Starts the screen job once the animation ends; the job's end routes onward.
        mBinding.lottieSplash.addAnimatorListener(SplashAnimatorListener(this))

        //Init Billing
        initBilling()

        // For openCount 1 no ad is loaded. For 2, an ad is loaded only when the session-2 paywall
        // flag is off. Every other value loads one.
        when (openCount) {
            1 -> {}

            2 -> {
                if (!Hawk.get("ShowPaywallSession2", false)) {
                    loadAppOpenAds()
                }
            }

            else -> loadAppOpenAds()
        }

    }

    var ecoAppOpenAd: EcoAppOpenAd? = null
    var appOpenAd: AppOpenAd? = null

    override fun initView() {
        // Reset on each creation, so onBackPressed waits for this instance's billing setup.
        billingReady = false

        openSource = intent.getIntExtra(Constant.ACTION_DYNAMIC_KEY, DEFAULT)
        if (openSource == Constant.TYPE_TWO) {
            tracking("DynamicScr_CalnoRia_Clicked")
        } else if (openSource == Constant.TYPE_ONE) {
            tracking("DynamicScr_BelriTec_Clicked")
        }
        // The time interval will be counted between the last opening of the application

        AppUtils.setMargins2(mBinding.view, (AppUtils.getStatusBarHeight(this) * 1.2).toInt(), 0)

        // The stored count picks the event. At 0 only OLD_TIME is saved. At 1 to 3, the whole days
        // since OLD_TIME are logged and OLD_TIME is moved to now, so each value is the gap since
        // the previous open; 36 hours logs "1". Counts of 4 and above log nothing.
        when (openCount) {
            0 -> {
                // Save the current time into the storage
                Hawk.put("OLD_TIME", Calendar.getInstance().timeInMillis)
            }
            1 -> {
                val lastTime = HawkUtil.getOldTime()
                val now = Calendar.getInstance().timeInMillis
                analyticsManager.logEventWithParam(
                    "second_open", "DAY",
                    "${TimeUnit.MILLISECONDS.toDays(now - lastTime)}"
                )
                Hawk.put("OLD_TIME", now)
            }
            2 -> {
                val lastTime = HawkUtil.getOldTime()
                val now = Calendar.getInstance().timeInMillis
                analyticsManager.logEventWithParam(
                    "third_open", "DAY",
                    "${TimeUnit.MILLISECONDS.toDays(now - lastTime)}"
                )
                Hawk.put("OLD_TIME", now)
            }
            3 -> {
                val lastTime = HawkUtil.getOldTime()
                val now = Calendar.getInstance().timeInMillis
                analyticsManager.logEventWithParam(
                    "forth_open", "DAY",
                    "${TimeUnit.MILLISECONDS.toDays(now - lastTime)}"
                )
                Hawk.put("OLD_TIME", now)
            }

        }
        // The new count is saved right away, so a crash later in the splash still counts this
        // launch.
        openCount += 1
        Hawk.put("COUNT_OPEN_APP", openCount)

        Hawk.put("BEFORE_TIME", 0L)
        tracking("SplashScr_Show")
    }

    override fun listener() {
        // The onboarding title acts as a back press and takes the same routing.
        mBinding.onboarding.titleText.setOnClickListener {
            onBackPressed()
        }
    }

    override fun observeViewModel() {

    }

    /**
     * Has three outcomes and never calls super, so system back never simply closes the splash. If
     * the onboarding overlay is showing and ShowOnboarding is set, a paywall opens; the activity
     * finishes if openPaywall returns true, otherwise main opens. While jobScreen has not reached
     * maxCount and the overlay is hidden, the press is ignored. Otherwise the press is logged and
     * main opens.
     */
    override fun onBackPressed() {
        val isShowOnBoarding =
            mBinding.onboarding.root.isVisible && Hawk.get("ShowOnboarding", false)
        if (isShowOnBoarding) {
            //open paywall
            if (HawkUtil.getPaywallScript() == 2L) {
                nextStep = 4
            } else if (HawkUtil.getPaywallScript() == 3L) {
                nextStep = 4
            }
            // billingReady becomes true on both billing success and failure. Until then, the press
            // only shows the loading layout and the user must press again.
            if (nextStep == 4 && !billingReady){
                mBinding.layoutLoadding.isVisible = true
                return
            } else if (nextStep == 4 && !(application as FlashLightApplication).isSaleOfferAvailable) {
                nextStep = 1
            }
            if (!openPaywall(
                    isTurnOffLight = true,
                    fromScreen = Constant.SPLASH_SCREEN,
                    i = nextStep
                )
            ) moveMain(this@SplashActivity) else finish()
            return
        } else if (jobScreen.launchCount < jobScreen.maxCount && !mBinding.onboarding.root.isVisible) {
            return
        } else {
            analyticsManager.logEvent(
                "OnboardingScr_BackSystem_Clicked"
            )
            moveMain(this@SplashActivity)
            return
        }
    }

    override fun onDestroy() {
        // The billing connection is ended and the client dropped before the activity is torn down.
        billingHelper?.billingClient?.endConnection()
        billingHelper?.billingClient = null
        super.onDestroy()
    }

    override fun onPause() {
        // The onPause method called if back button pressed, kill the activity, opened other activity
        cancelJob()
        super.onPause()
    }

    override fun onResume() {
        // Both flags are needed: without ready, the relaunched job could route before the
        // animation finished.
        if (pendingResume && ready) {
            jobScreen.launch(this@SplashActivity)
        }
        super.onResume()
    }

    @SuppressLint("SetTextI18n")
    fun showOnboarding() {
        runOnUiThread {
            mBinding.onboarding.txtWelcomeToBright.apply {
                when (Hawk.get("LANGUAGE_CODE", "")) {
                    "de" -> text = "Willkommen zu "
                    "es", "pt", "pt-br" -> text = "Bienvenidos a "
                    "ar" -> text = "مرحبا بكم الى "
                    "bn" -> text = "স্বাগতম "
                    "hi" -> text = "आपका स्वागत है "
                    "fa" -> text = "خوش آمدید به "
                    "ma" -> text = "Selamat datang "
                    "th" -> text = "ยินดีต้อนรับสู่ "
                    "tl" -> text = "maligayang pagdating sa "
                    "ur" -> text = "خوش آمدید "
                    "zh-TW", "zh-CN" -> text = "欢迎来 "
                    else -> text = "Welcome to "
                }
            }
        }
    }

    /**
     * Runs once per activity because of billingInitialized. It is skipped entirely when Hawk's
     * IS_INIT_BILLING is true, and in that case the listener that sets billingReady is never
     * attached.
     */
    fun initBilling() {
        if (billingInitialized) return
        val isInitBilling = Hawk.get("IS_INIT_BILLING", false)
        if (!isInitBilling) {
            billingHelper = BillingHelper(this)
            billingHelper?.startConnection()
            billingHelper?.billingListener = object : BillingListener {
                // Marks billing ready, then looks for the one sale product in the loaded details.
                override fun setupBillingDone() {
                    billingReady = true
                    // The !! throws if productDetails is null when setup finishes.
                    for (i in 0..<billingHelper?.productDetails!!.size) {
                        val productDetail =
                            billingHelper!!.productDetails[i] as ProductDetails
                        if (productDetail.productId == "weekly399_1st_saleoff") {
                            val numberPricingOffer =
                                productDetail.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList!!.size
                            // Only a product with more than one pricing phase carries the sale offer
                            if (numberPricingOffer > 1) {
                                (application as FlashLightApplication).isSaleOfferAvailable =
                                    productDetail.subscriptionOfferDetails?.get(0)?.offerToken != null
                            }
                            // Only the first product with that id is examined.
                            break
                        }
                    }
                }

                override fun onPurchaseUpdatedV5(list: List<Purchase>?) {

                }

                override fun onPurchaseUpdatedV5Below(purchases: List<SkuDetails>?) {

                }

                override fun setupBillingFailed(error: String) {
                    // Failure also unblocks onBackPressed. isSaleOfferAvailable keeps whatever
                    // value the application already held.
                    billingReady = true
                }

                override fun onUserCanceled() {

                }
            }
            billingInitialized = true
        }
    }

    private var billingHelper: BillingHelper? = null
    private var billingInitialized = false
    private var billingReady = false
    var firstRun = true

    /**
     * Launched with this activity as its JobProgress, from SplashAnimatorListener and from
     * onResume. Its launchCount and maxCount gate onBackPressed, and its job is what cancelJob
     * stops.
     */
    val jobScreen = JobScreen()
    val iapViewModel: IapViewModel by inject()

    fun hideAdsLoading() {
        if (!adsHidden) {
            mBinding.txtContainAds.showView()
            mBinding.progress.showView()
            adsHidden = true
        }
    }

    /**
     * Can be called by the animation listener and by jobScreen, so ready and navigated guard
     * against routing twice. openCount 1 is the first launch. At Christmas it opens
     * OnboardingActivity once; otherwise it shows the in-place onboarding or checks the app-open
     * ad. openCount 2 opens paywall 11 at Christmas. Otherwise it opens the session-2 paywall, or
     * checks the ad. Every other count only checks the ad.
     */
    override fun onComplete() {
        if (!ready) return

        when (openCount) {
            1 -> {
                if (AppStates.isChristmas && !navigated) {
                    cancelJob()
                    navigated = true
                    startActivity(Intent(this@SplashActivity, OnboardingActivity::class.java))
                    finish()
                    return
                }
                if (!AppStates.isChristmas) {
                    if (Hawk.get("ShowOnboarding", false)) {
                        // Hiện thị onboarding
                        showOnboarding()
                        tracking("OnboardingScr_Show")
                        // The job is stopped so it does not route onward while the user is on the
                        // overlay.
                        cancelJob()
                        mBinding.onboarding.root.isVisible = true
                        return
                    } else {
                        // Returns at once if billing was already set up in initData.
                        initBilling()
                        checkShowAppOpenAds()
                        return
                    }
                }
            }

            2 -> {
                if (AppStates.isChristmas) {
                    if (!navigated) {
                        navigated = true
                        cancelJob()
                        openPaywall(
                            isTurnOffLight = true,
                            fromScreen = Constant.SPLASH_SCREEN,
                            i = 11
                        )
                        finish()
                    }
                    return
                }
                // The session-2 paywall needs the remote flag and a launch without the
                // dynamic-link extra.
                if (Hawk.get("ShowPaywallSession2", false) && openSource == DEFAULT) {
                    var paywallPos =
                        if (HawkUtil.getPaywallScript() == 1L) 4 else 5
                    cancelJob()
                    openPaywall(
                        isTurnOffLight = true,
                        fromScreen = Constant.SPLASH_SCREEN,
                        i = paywallPos
                    )
                    finish()
                    return
                } else {
                    initBilling()
                    checkShowAppOpenAds()
                    return
                }
            }

            else -> {
                checkShowAppOpenAds()
            }
        }
    }

    fun cancelJob() {
        // The safe call makes this do nothing before any job has started.
        jobScreen.job?.cancel()
    }

}
