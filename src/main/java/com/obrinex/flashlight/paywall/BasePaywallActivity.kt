/*
 * Shared base for the paywall screens. onCreate reads the launch extras, loads the plan items
 * saved in Hawk, prepares the sale dialog and connects BillingHelper, whose listener finds new
 * purchases and passes results to the subclass hooks. There are two buying paths: launchPurchase
 * buys the selected IapItem through BillingHelper, and purchase buys a product id through IAPEco,
 * whose listener checks ownership before storing it. selectedIndex is the cursor shared by
 * onStepChanged, onPageSelected and launchPurchase. A purchase is found by comparing each reported
 * list's size with the first size seen.
 */
package com.obrinex.flashlight.paywall

import app.background.ArgRunnable
import app.background.BillingRunnable
import app.background.ClearTopRunnable
import app.background.SplashBillingFailedRunnable
import app.paywall.LastItemPurchaseAction
import app.paywall.PurchasedItemMarker
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.ViewDataBinding
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.obrinex.flashlight.R
import com.obrinex.flashlight.base.BaseActivity
import com.obrinex.flashlight.base.BillingConnectionListener
import com.obrinex.flashlight.base.PurchaseResultHandler
import com.obrinex.flashlight.ear_money.ads.interstitial.InterstitialAdsManager
import com.obrinex.flashlight.ear_money.paywall.IapProductId
import com.obrinex.flashlight.ear_money.paywall.response.PricePackage
import com.obrinex.flashlight.databinding.ActivityPayWallOnboardingChristmasBinding
import com.obrinex.flashlight.paywall.paywall1.Paywall1Activity
import com.obrinex.flashlight.paywall.paywall2.Paywall2Activity
import com.obrinex.flashlight.paywall.paywall3.Paywall3Activity
import com.obrinex.flashlight.paywall.paywall30percent.PayWall30PercentActivity
import com.obrinex.flashlight.paywall.paywall_new_year.PaywallNewYearActivity
import com.obrinex.flashlight.paywall.paywall_onboarding.PayWallOnboardingChristmasActivity
import com.obrinex.flashlight.paywall.paywall_splash_christmas.PaywallChristmas84PercentActivity
import com.obrinex.flashlight.paywall.paywallsplash.PaywallSplashActivity
import com.obrinex.flashlight.ui.iap.IapItem
import com.obrinex.flashlight.ultil.AppUtils
import com.obrinex.flashlight.ultil.Constant
import com.obrinex.flashlight.ultil.HawkUtil
import com.obrinex.flashlight.ultil.billing.BillingHelper
import com.obrinex.flashlight.ultil.billing.BillingListener
import com.iap.IAPEco
import com.iap.builder.IAPEcoBuilder
import com.iap.extension.callBuy
import com.iap.extension.callBuyFromPaywall
import com.iap.listener.EcoPurchasesUpdatedListener
import com.iap.model.PurchaseModel

abstract class BasePaywallActivity<DB : ViewDataBinding> : BaseActivity<DB>() {

    companion object {
        private const val defaultIndex = 0
        /**
         * Moves the selection as the steps advance. Step 0 raises the index to at least 1, step 1
         * jumps to 2 when three or more items exist, and step 2 keeps it. onPageSelected then gets
         * the index for any step value, including unknown ones.
         */
        fun onStepChanged(it: BasePaywallActivity<*>, step: Int) = it.run {
            when (step) {
                0 -> {
                    onFirstStep()
                    if (selectedIndex < 1) {
                        selectedIndex = 1
                    }
                }
                1 -> {
                    onSecondStep()
                    if (iapItems.size > 2) selectedIndex = 2
                }
                2 -> {
                    onThirdStep()
                }
            }
            onPageSelected(selectedIndex)
        }
    }

    /**
     * Size of the first purchase list reported, used as the baseline; a later, longer list counts
     * as a new purchase.
     */
    var purchasedCount = 0
    /**
     * Set once a new purchase is seen; setupBillingDone then stops reloading the products.
     */
    var purchased = false
    var saleDialog: DialogSale? = null
    var primaryDetails: ProductDetails? = null
    var secondaryDetails: ProductDetails? = null
    var lastProductId: String? = null

    /**
     * Comes from extra SHOW_SPECIAL_DEL; under paywall script 1 it lets a cancelled purchase open
     * the sale dialog.
     */
    var showSpecialDeal = false
    /**
     * Set when onUserCanceled opens the sale dialog.
     */
    var specialDialogShown = false
    var billingInitialized = false
    var billingHelper: BillingHelper? = null
    var selectedIndex = defaultIndex
    /**
     * Marks that purchasedCount holds its baseline, so only the first reported list sets it.
     */
    var purchaseCountSet = false

    /**
     * Screen named by the MOVE_IAP_FROM_SCREEN_KEY extra; a missing extra becomes the text "null".
     */
    var sourceName = ""
    /**
     * Plans shown on screen, replaced in onCreate from Hawk and indexed by selectedIndex.
     */
    var iapItems = arrayListOf<IapItem>()
    /**
     * Per plan slot, the id of the first subscription offer when it starts with an intro phase
     * (the billing flow buys that offer). Three slots read by launchPurchase before its size
     * check, so selectedIndex must stay within 0..2.
     */
    val offerTokens = arrayOfNulls<String>(3)
    val offerNames = arrayOf("", "", "")


    // The remote-config paywalls (ear_money) bind through `binding`, build their screen in
    // setupViews and setupListeners, read their plans from pricePackages and buy through IAPEco.
    // Some of them name setupViews, setupListeners and getFromScreen in other ways, which lead to
    // the same steps.
    val binding: DB get() = mBinding
    var pricePackages: List<PricePackage> = emptyList()
    val loadingText: String get() = getString(R.string.loading)
    /**
     * Lazy, so the ad manager is only built when a back ad is loaded or shown.
     */
    private val backInterstitial by lazy { InterstitialAdsManager(this) }

    /**
     * The screen's own purchases listener: each purchase IAPEco reports is checked for ownership
     * before PurchaseResultHandler stores the flag. A paywall dialog sets its own while it shows.
     */
    private val purchasesListener = object : EcoPurchasesUpdatedListener {
        override fun onPurchaseSuccess(purchase: PurchaseModel) {
            iapEco.checkIsPurchased(PurchaseResultHandler(this@BasePaywallActivity, purchase))
        }

        // Only success is handled; the other outcomes leave the screen as it is.
        override fun onPurchasePending(purchase: PurchaseModel) {}
        override fun onPurchaseCanceled() {}
        override fun onPurchasesRestored() {}
        override fun onPurchaseError(error: String) {}
    }

    /** The IAPEco billing instance, built on first use when none exists yet. */
    val iapEco: IAPEco by lazy {
        // Reuses an existing instance. Otherwise it builds a singleton with a 15-second connection
        // timeout and reads the new instance back from IAPEco.instance.
        val eco = IAPEco.instance ?: IAPEcoBuilder(this).run {
            inAppIds = IapProductId.lisIdInAppQuery
            subsIds = IapProductId.lisIdSubQuery
            connectionListener = BillingConnectionListener()
            singleton = true
            connectTimeout = 15 * 1000L
            build()
            IAPEco.instance!!
        }
        // Set on both paths, so a reused instance also reports to this screen.
        eco.purchasesUpdatedListener = purchasesListener
        eco
    }

    open fun getLayoutId(): Int = 0
    open fun setupViews() = setupContent()
    open fun setupContent() {}
    open fun setupListeners() = bindListeners()
    open fun bindListeners() {}
    open fun onScreenShown() {}
    /**
     * BaseActivity's hooks are routed to the paywall names: layout from getLayoutId, initView to
     * setupViews, initData to onScreenShown, and listener to setupListeners.
     */
    override fun getLayoutRes(): Int = getLayoutId()
    override fun initView() = setupViews()
    override fun initData() = onScreenShown()
    override fun listener() = setupListeners()
    override fun observeViewModel() {}

    /** The screen that opened this paywall (extra FROM_SCREEN), e.g. "OnboardingActivity". */
    fun getFromScreen(): String? = intent.getStringExtra("FROM_SCREEN")
    fun getSourceScreen(): String? = getFromScreen()
    val previousActivity: String? get() = getFromScreen()

    fun openTermsOfUse() = openUrl("https://policy.example/terms-conditions/flashlight")

    fun openPrivacyPolicy() = openUrl("https://policy.example/privacy-policy/flashlight")

    /**
     * When no app can open the link, the error is printed and nothing else happens.
     */
    private fun openUrl(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Subscriptions are queried as subs when not cached yet, every other id as an in-app item. The
     * screen's listener is put back first, as a paywall dialog shown earlier set its own.
     */
    fun purchase(productId: String) {
        iapEco.purchasesUpdatedListener = purchasesListener
        if (productId in IapProductId.subscriptionIds) iapEco.callBuy(this, productId)
        else iapEco.callBuyFromPaywall(this, productId)
    }

    /** Closes the paywall; a back ad unit passed as ID_PAYWALL_BACK is shown first. */
    fun closePaywall() {
        val backAdId = intent.getStringExtra("ID_PAYWALL_BACK")
        // When isPurchase() is true the ad is skipped; otherwise finishing waits for the ad's
        // callback.
        if (backAdId == null || isPurchase()) finish()
        else backInterstitial.showAds(backAdId, this) { finish() }
    }

    open fun onPageSelected(position: Int) {}
    protected open fun onPurchaseSuccess() {}
    protected open fun onPurchaseCanceled() {}

    override fun onBackPressed() {
        // Logged only when back is pressed while the sale dialog is open; the press then goes on
        // as normal.
        if (saleDialog?.isShowing == true) {
            analyticsManager.logEvent("SpecialScr_BackSystem_Clicked")
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, so both are set by the time it runs.
        showSpecialDeal = intent.getBooleanExtra("SHOW_SPECIAL_DEL", false)
        sourceName = (intent.getStringExtra(Constant.MOVE_IAP_FROM_SCREEN_KEY) as String?).toString()
        super.onCreate(savedInstanceState)
        // The back ad is preloaded only when isPurchase() is false, matching closePaywall.
        intent.getStringExtra("ID_PAYWALL_BACK")?.let { if (!isPurchase()) backInterstitial.loadAd(it) }
        // Logs which paywall opened; other subclasses log nothing here.
        when (this) {
            is PaywallSplashActivity -> {
                analyticsManager.logEvent("PaywallScr_Saleoff_Show")
            }
            is Paywall1Activity -> {
                analyticsManager.logEvent("PaywallScr_Alert_Show")
            }
            is Paywall2Activity -> {
                analyticsManager.logEvent("PaywallScr_LED_Show")
            }
            is Paywall3Activity -> {
                analyticsManager.logEvent("PaywallScr_Inapp_Show")
            }
        }
        primaryDetails = null
        secondaryDetails = null
        // The splash paywall reads its own saved list and every other screen reads the shared one;
        // both lists must already be saved in Hawk.
        iapItems =
            if (this is PaywallSplashActivity) {
                HawkUtil.getSplashItems()!!
            } else {
                HawkUtil.getIapItems()!!
            }

        // Made before the products are shown, which may happen at once and prices this dialog.
        saleDialog = DialogSale(this, false).also {
            it.onPurchaseClick = LastItemPurchaseAction(this)
        }

        billingHelper = BillingHelper(this)
        // When product details are already cached, the products are shown at once through
        // BillingRunnable. Otherwise the connection starts and setupBillingDone shows them later.
        if (billingHelper?.detailsList!!.isEmpty()) {
            billingHelper?.startConnection()
        } else runOnUiThread(BillingRunnable(this, 2))
        billingHelper?.billingListener = object : BillingListener {
            override fun setupBillingDone() {
                // Skipped once a purchase has been seen.
                if(!purchased){
                    runOnUiThread(BillingRunnable(this@BasePaywallActivity, 2))
                }
            }

            override fun onPurchaseUpdatedV5(purchases: List<Purchase>?) {

                Log.e("TAN", "onPurchaseUpdatedV5: ${purchases?.size}##${purchasedCount}" )

                // A null list is ignored and leaves the baseline unset.
                purchases ?: return
                purchases.forEach {
                    Log.e("TAN", "onPurchaseUpdatedV5: $it\n")
                }

                // The first list only records the baseline. For example, 1 owned item stores 1, so
                // a later list of 2 marks a purchase.
                if (!purchaseCountSet) {
                    purchasedCount = purchases.size
                    purchaseCountSet = true
                }

                if (purchasedCount < purchases.size) {
                    purchased = true
                    // Thanh toán thành công;
                    when(this@BasePaywallActivity){
                        is Paywall1Activity -> {
                            tracking("in_app_purchase_belritec","iap_plan",purchases[purchases.size-1]?.orderId!!)
                        }
                        is Paywall2Activity -> {
                            tracking("in_app_purchase_calnoria","iap_plan",purchases[purchases.size-1]?.orderId!!)
                        }
                        is Paywall3Activity -> {
                            if(purchases.isNotEmpty()){
                                tracking("in_app_purchase_inapp","iap_plan",purchases[purchases.size-1]?.orderId!!)
                            }
                        }
                        is PaywallSplashActivity -> {
                            if(purchases.isNotEmpty()){
                                tracking("in_app_purchase_saleoff")
                            }
                        }
                        is PaywallNewYearActivity -> {
                            tracking("in_app_purchase_newyearnewme")
                        }
                        is PaywallChristmas84PercentActivity -> {
                            tracking("in_app_purchase_holiday2plan")
                        }
                        is PayWallOnboardingChristmasActivity -> {
                            // The event depends on whether the claim dialog is visible; if the
                            // binding is of another type, the cast fails and no event is logged.
                            try {
                                with(mBinding as ActivityPayWallOnboardingChristmasBinding) {
                                    if (dialogClaim.root.visibility == View.VISIBLE) {
                                        tracking("in_app_purchase_christmas699")
                                    }else{
                                        tracking("in_app_purchase_christmas")
                                    }
                                }
                            }catch (e:Exception){

                            }
                        }
                    }
                    // These screens handle success through onPurchaseSuccess; every other screen
                    // runs ClearTopRunnable on the UI thread.
                    val paywall1Activities = arrayListOf(
                        PayWallOnboardingChristmasActivity::class,
                        PaywallChristmas84PercentActivity::class,
                        PaywallNewYearActivity::class,
                        PayWall30PercentActivity::class
                    )
                    tracking("Buy_Success_Checked", "Session","${HawkUtil.getOpenAppCount()}")
                    if (paywall1Activities.any { it.isInstance(this@BasePaywallActivity) }) {
                        Log.e("TAN", "onPurchaseUpdatedV5: vaooooooo", )
                        onPurchaseSuccess()
                    }else{
                        runOnUiThread(ClearTopRunnable(this@BasePaywallActivity))
                    }
                }
                // Whether or not the purchase was new, an active, unfinished screen marks the
                // owned items through PurchasedItemMarker on the UI thread.
                if (isActive(this@BasePaywallActivity)) {
                    if (!isFinishing) runOnUiThread(PurchasedItemMarker(purchases, this@BasePaywallActivity))
                }
            }

            // Same baseline check as above, counted on the SkuDetails list and with no per-screen
            // events.
            override fun onPurchaseUpdatedV5Below(skuDetailsList: List<SkuDetails>?) {
                skuDetailsList ?: return
                if (!purchaseCountSet) {
                    purchasedCount = skuDetailsList.size
                    purchaseCountSet = true
                }

                if (purchasedCount < skuDetailsList.size) {
                    purchased = true
                    tracking("Buy_Success_Checked", "Session","${HawkUtil.getOpenAppCount()}")
                    runOnUiThread(ClearTopRunnable(this@BasePaywallActivity))
                }
                if (isActive(this@BasePaywallActivity)) {
                    if (!isFinishing) runOnUiThread(
                        ArgRunnable(
                            skuDetailsList,
                            2,
                            this@BasePaywallActivity
                        )
                    )
                }
            }

            // The failure message is logged as an event; only a paywall opened from the splash
            // screen reacts further.
            override fun setupBillingFailed(message: String) {
                tracking(message)
                when (sourceName) {
                    Constant.SPLASH_SCREEN -> {
                        runOnUiThread(SplashBillingFailedRunnable(this@BasePaywallActivity))
                    }
                }
            }

            // A cancel always reaches the subclass hook. The sale dialog then opens only under
            // paywall script 1, with no purchase, the special-deal extra set, the dialog not
            // already showing and the screen active.
            override fun onUserCanceled() {
                onPurchaseCanceled()
                if (HawkUtil.getPaywallScript() == 1L && !isPurchase() && showSpecialDeal && !saleDialog?.isShowing!! && isActive(this@BasePaywallActivity)) {
                    specialDialogShown = true
                    saleDialog?.show()
                }
            }
        }

        fullScreen()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

    }



    protected open fun onFirstStep() {}
    protected open fun onSecondStep() {}
    protected open fun onThirdStep() {}

    /**
     * Hooks for subclasses, left empty here.
     */
    open fun onProductDetailsLoaded(primary: ProductDetails, secondary: ProductDetails) {}
    open fun onSkuSelected(skuDetails: ProductDetails, item: IapItem, position: Int) {}
    open fun onSkuLoaded(primary: ProductDetails, item: IapItem, position: Int) {}
    open fun onSkuPurchased(primary: ProductDetails, item: IapItem, position: Int) {}
    open fun onSetupFinished() {}

    /**
     * Buys the selected item: subscriptions pass that slot's offer id (the billing flow picks that
     * offer's token), one-time items pass none. An index past the item list does nothing.
     */
    fun launchPurchase() {
        val offerToken = offerTokens[selectedIndex]
        // For example, with two items and selectedIndex 2 it returns without buying.
        if (selectedIndex >= iapItems.size) {
            return
        }
        Log.e("TAN", "buyProduct: ${iapItems[selectedIndex].productId}###${offerTokens[selectedIndex]}" )
        if (iapItems[selectedIndex].typeIap == "sub") {
            billingHelper!!.buyProduct(
                this,
                BillingClient.SkuType.SUBS,
                iapItems[selectedIndex].productId,
                offerToken
            )
        } else {
            billingHelper!!.buyProduct(this, BillingClient.SkuType.INAPP, iapItems[selectedIndex].productId, null)
        }
    }
}
