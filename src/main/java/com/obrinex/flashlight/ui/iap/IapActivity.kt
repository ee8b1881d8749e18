/*
 * Runs a paywall screen that reads its launch extras, loads saved product items, sets up billing
 * and an interstitial ad, and decides how the user leaves. The interstitialAdsManager is lateinit
 * and assigned only in initView, so initView must run before initData, listener or onBackPressed
 * use it. Back navigation branches on from_screen. From the splash screen it ends in MainActivity,
 * possibly after an ad. From other screens it may first show a sale layout, then an ad, then
 * finish. onKeyDown sets isPressBackSystem, which both onBackPressed and the ad listener read to
 * choose whether to return RESULT_OK.
 */
package com.obrinex.flashlight.ui.iap

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.KeyEvent
import com.android.billingclient.api.ProductDetails
import com.obrinex.flashlight.R
import com.obrinex.flashlight.base.BaseActivity
import com.obrinex.flashlight.databinding.ActivityIapBinding
import com.obrinex.flashlight.paywall.DialogSale
import com.obrinex.flashlight.ui.main.MainActivity
import com.obrinex.flashlight.ui.splash.IapViewModel
import com.obrinex.flashlight.ultil.AppUtils
import com.obrinex.flashlight.ultil.Constant
import com.obrinex.flashlight.ultil.HawkUtil
import com.obrinex.flashlight.ultil.ads.inter.InterstitialAdListener
import com.obrinex.flashlight.ultil.ads.inter.InterstitialAdsManager
import com.obrinex.flashlight.ultil.billing.BillingHelper
import com.orhanobut.hawk.Hawk
import org.koin.android.ext.android.inject

class IapActivity : BaseActivity<ActivityIapBinding>() {
    var adapter: FeatureAdapter? = null
    var billingHelper: BillingHelper? = null
    var iapItems: List<IapItem> = arrayListOf()
    var gradientColor: GradientDrawable? = null
    private var isRestoreInstance = false
    val iapViewModel by inject<IapViewModel>()
    private val isRestart = "isReStart"
    var from_screen = ""
    var is_just_bought = false
    var isGetTempValue = false

    var showSpecialDeal = false

    var dialogSale: DialogSale? = null

    // Interstitial Ad Manager
    lateinit var interstitialAdsManager: InterstitialAdsManager

    var allow_show_inter_when_turn_off = false

    var countSizeList = 0
    var positionSelect = 0

    var priceLifetime = 0f
    var priceSaleLifetime = 0f

    var productDetailsList: ArrayList<ProductDetails> = arrayListOf()
    /**
     * Sized for three entries, like offersId below.
     */
    var arrLayoutPurchased: IntArray = intArrayOf(0, 0, 0)
    var offersId: Array<String?> = arrayOfNulls(3)

    var desIapTwo: String? = null
    var desIapThree: String? = null
    var desIapOne: String? = null

    /**
     * The dismissed and failed-to-show callbacks do the same thing, so the user leaves the screen
     * whether or not the ad actually appeared.
     */
    private fun listenerInterAds() {
        interstitialAdsManager.initDialog(this)

        interstitialAdsManager.setListener(object : InterstitialAdListener() {

            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                if (from_screen == Constant.SPLASH_SCREEN) {
                    if (isActive(this@IapActivity)) moveMain()
                } else {
                    if (!isPressBackSystem) {
                        // -1 is Activity.RESULT_OK. It is skipped after a hardware back press, so
                        // the caller then gets the default result.
                        setResult(-1)
                    }
                    finish()
                }
            }

            override fun onAdFailedToShowFullScreenContent(error: String?) {
                super.onAdFailedToShowFullScreenContent(error)
                if (from_screen == Constant.SPLASH_SCREEN) {
                    if (isActive(this@IapActivity)) moveMain()
                } else {
                    if (!isPressBackSystem) {
                        setResult(-1)
                    }
                    finish()
                }
            }
        })
    }

    /**
     * The second flags assignment ORs in CLEAR_TOP, so NEW_TASK set on the line before is kept.
     */
    private fun moveMain() {
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.flags = intent.flags or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_iap
    }

    override fun initData() {
        showSpecialDeal = intent.getBooleanExtra("SHOW_SPECIAL_DEL", false)
        allow_show_inter_when_turn_off = intent.getBooleanExtra("IS_TURN_OFF_LIGHT", false)
        // The top margin is 1.2 times the status bar height, truncated; for example, 24 px gives
        // 28.8, which becomes 28.
        AppUtils.setMargins2(mBinding.layoutRoot, (AppUtils.getStatusBarHeight(this) * 1.2).toInt(), 0)
        isRestoreInstance = true
        iapItems = HawkUtil.getIapItems()
        initSaleIap()
        if (billingHelper == null) initBilling()
        // The ad is preloaded only for users who have not purchased, when no special deal is
        // requested and the IS_TURN_OFF_LIGHT extra is true.
        if (!isPurchase() && !showSpecialDeal && allow_show_inter_when_turn_off)
            interstitialAdsManager.loadAds()
        initRecycleFeature(false, mBinding.rcvFeatures)
        underlineText()
        initVideo()
        updateUI()
    }

    override fun initView() {
        // A missing extra makes the cast value null, and toString turns it into the text "null",
        // which takes the non-splash branch.
        from_screen = (intent.getStringExtra(Constant.MOVE_IAP_FROM_SCREEN_KEY) as String?).toString()
        if (from_screen == Constant.SPLASH_SCREEN) {
            // The splash path reuses a shared instance and rebinds it to this activity, while
            // other paths build a fresh manager.
            interstitialAdsManager = InterstitialAdsManager.getInstance(this, "YOUR_SPLASH_PAYWALL_INTER_AD_UNIT_ID", "57")!!
            interstitialAdsManager.setActivity(this)
        } else
            interstitialAdsManager = InterstitialAdsManager(this, "YOUR_PAYWALL_INTER_AD_UNIT_ID", "69")
        tracking("PaywallScr_${from_screen}_Show")
    }

    override fun listener() {
        mBinding.backButton.setOnClickListener {
            tracking("PaywallScr_${from_screen}_X")
            onBackPressed()
        }
        mBinding.pricePaywall.txtTryLimit.setOnClickListener {
            tracking("PaywallScr_${from_screen}_X")
            onBackPressed()
        }

        handleClickItem()

        mBinding.pricePaywall.layoutBuy.setOnClickListener {
            // Guards indexing, since positionSelect picks the item to buy from iapItems.
            if (iapItems.isNotEmpty()) {
                tracking("PaywallScr_${from_screen}_Buy", "ProductId", iapItems[positionSelect].productId)
                buyProduct()
            }
        }

        // Because of the safe calls, these handlers attach only if dialogSale already exists when
        // listener runs.
        dialogSale?.onDismissClick = {
            onBackPressed()
        }
        // The sale dialog always buys the last item in iapItems as an "inapp" product.
        dialogSale?.onPurchaseClick = {
            billingHelper!!.launchPurchase(this, "inapp", iapItems[iapItems.size - 1].productId, null)
        }

        listenerInterAds()
    }

    override fun observeViewModel() {
    }

    override fun onBackPressed() {
        val isDialogSaleShowing = dialogSale?.isShowing == true
        if (isDialogSaleShowing)
            analyticsManager.logEvent("SpecialScr_BackSystem_Clicked")
        if (from_screen == Constant.SPLASH_SCREEN) {
            if (isPressBackSystem) {
                moveMain()
            } else if ((interstitialAdsManager.isLoaded || interstitialAdsManager.isEcoInterstitialLoaded) && interstitialAdsManager.canShowInterstitial()) {
                interstitialAdsManager.showInterstitial()
            } else {
                moveMain()
            }
        } else {
            // When not purchased and a special deal was requested, the first back shows the sale
            // layout and returns, keeping the screen open.
            if (!isPurchase() && intent.getBooleanExtra("SHOW_SPECIAL_DEL", false) && !dialogSale?.isShowing!!) {
                showLayoutSale()
                return
            }
            if (!isPressBackSystem) {
                // Interstitials on this paywall default to allowed when the key is not stored.
                var isShowInter = Hawk.get(Constant.ALLOW_SHOW_INTER_PAYWALL_KEY, true)
                if (isShowInter && (interstitialAdsManager.isLoaded || interstitialAdsManager.isEcoInterstitialLoaded) && interstitialAdsManager.canShowInterstitial()) {
                    interstitialAdsManager.showInterstitial()
                    return
                }
            }
            if (!isPressBackSystem) {
                setResult(-1)
            }
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The restart flag is read before super.onCreate, although initData later sets
        // isRestoreInstance to true regardless.
        savedInstanceState?.let {
            isRestoreInstance = savedInstanceState.getBoolean(isRestart)
        }
        super.onCreate(savedInstanceState)
        consumeSystemBars(true) { _, _ ->

        }
        fullScreen()
    }

    override fun onDestroy() {
        // Ends the billing connection and drops the client so it is not reused after destroy.
        billingHelper?.apply {
            billingClient?.endConnection()
            billingClient = null
        }
        super.onDestroy()
    }

    var isPressBackSystem = false
    /**
     * Runs before the back key turns into onBackPressed, so that method already sees the flag as
     * true.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isPressBackSystem = true
            tracking("PaywallScr_${from_screen}_BackSystem")
        }
        return super.onKeyDown(keyCode, event)
    }

}
