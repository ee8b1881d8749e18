/*
 * Holds the setup and test doubles that the paywall tests share. start() brings up Firebase, Hawk
 * and Koin and empties the billing product list. The builders turn JSON shaped like Play Billing's
 * into ProductDetails and Purchase objects, and shot() saves a screen image to disk. StoreClient
 * is an in-memory BillingClient: it reports itself connected, answers queries from the products it
 * was given and records every purchase flow launched. The tests call start() in @Before, put a
 * StoreClient into the screen's billing object, then idle the main looper so queued callbacks run.
 */
package com.obrinex.flashlight.paywall

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.android.billingclient.api.*
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.obrinex.flashlight.analystic.AnalyticsManager
import com.obrinex.flashlight.ui.splash.IapViewModel
import com.obrinex.flashlight.ultil.billing.BillingHelper
import com.orhanobut.hawk.Hawk
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** What the paywall tests share: the app's start, store answers built as Play builds them, shots. */
object PaywallTestKit {
    /**
     * Read on each access, so it always returns the current test's Robolectric application.
     */
    val app: Application get() = RuntimeEnvironment.getApplication()

    fun start() {
        // Initializes only when no Firebase app exists yet, since initializing the default app
        // twice in one process throws. The builder requires an application id, an API key and a
        // project id.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(
            app, FirebaseOptions.Builder().setApplicationId("a").setApiKey("k").setProjectId("p").build()
        )
        // Hawk is rebuilt and then emptied on every start, so nothing stored by an earlier test
        // survives.
        Hawk.init(app).build()
        Hawk.deleteAll()
        // Koin's global context outlives a single test within one process, and starting it twice
        // throws, so it is started only once. AnalyticsManager is one shared instance, while
        // IapViewModel is created fresh for each injection.
        if (GlobalContext.getOrNull() == null) startKoin {
            androidContext(app)
            modules(module { single { AnalyticsManager(get()) }; factory { IapViewModel() } })
        }
        // Empties productDetailsList. The test classes fill it again in their setUp, after this
        // call, through the same BillingHelper(app) expression.
        BillingHelper(app).productDetailsList.clear()
    }

    /**
     * Advances Robolectric's paused main-looper clock by ms and runs every task due by then. With
     * the default 0, only tasks already due run, so anything posted with a 2000 ms delay needs
     * idle(2000) or more.
     */
    fun idle(ms: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** Details as Play sends them (ProductDetails is only built from the store's JSON). */
    fun details(json: String): ProductDetails =
        ProductDetails::class.java.getDeclaredConstructor(String::class.java)
            .apply { isAccessible = true }.newInstance(json)

    /**
     * recurrenceMode is 1, infinite recurring in Play Billing, when cycles is 0, and 2, finite
     * recurring, otherwise. sub uses 0 for the regular phase and 1 for the intro week.
     */
    private fun phase(price: String, micros: Long, period: String, cycles: Int) =
        """{"formattedPrice":"$price","priceAmountMicros":$micros,"priceCurrencyCode":"USD","billingPeriod":"$period","recurrenceMode":${if (cycles == 0) 1 else 2},"billingCycleCount":$cycles}"""

    /** A subscription; with [intro] (price, micros) its offer starts with a one-week phase. */
    fun sub(id: String, price: String, micros: Long, period: String, intro: Pair<String, Long>? = null): ProductDetails {
        // The regular phase at full price. It ends the phase list of both offers.
        val base = phase(price, micros, period, 0)
        // With intro there are two offers: first an "intro" offer whose phases are one week at the
        // intro price followed by the base phase, then a base-plan offer holding only the base
        // phase. Without intro, only the base offer exists. For example, "$0.99" to 990_000 on
        // weekly399_1st_saleoff gives $0.99 for P1W once, then $3.99 every P1W.
        val offers = listOfNotNull(
            intro?.let { offer(id, "\"offerId\":\"intro\",", phase(it.first, it.second, "P1W", 1) + "," + base) },
            offer(id, "", base)
        )
        return details(
            """{"productId":"$id","type":"subs","title":"$id","name":"$id","description":"",""" +
                """"subscriptionOfferDetails":[${offers.joinToString(",")}]}"""
        )
    }

    /**
     * The token combines the product id with the length of the offerId fragment, so the two offers
     * of one product get different tokens. An empty fragment has length 0, so the plain offer of
     * weekly399 gets "token-weekly399-0".
     */
    private fun offer(id: String, offerId: String, phases: String) =
        """{"basePlanId":"base",$offerId"offerIdToken":"token-$id-${offerId.length}","pricingPhases":[$phases],"offerTags":[]}"""

    /**
     * A one-time product priced in USD with a single purchase option and no phases.
     */
    fun inApp(id: String, price: String, micros: Long): ProductDetails = details(
        """{"productId":"$id","type":"inapp","title":"$id","name":"$id","description":"",""" +
            """"oneTimePurchaseOfferDetails":{"formattedPrice":"$price","priceAmountMicros":$micros,"priceCurrencyCode":"USD"}}"""
    )

    /**
     * orderId and purchaseToken both come from productId, so two purchases of the same product
     * carry identical ids. Only the acknowledged flag varies.
     */
    fun purchase(productId: String, acknowledged: Boolean = true) = Purchase(
        """{"orderId":"GPA.$productId","productId":"$productId","purchaseTime":1700000000000,""" +
            """"purchaseState":0,"purchaseToken":"token-$productId","acknowledged":$acknowledged}""",
        "signature"
    )

    /**
     * A plain OK result, used where a test plays Play's answer by hand.
     */
    fun ok(): BillingResult = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()

    /** Whether [view] is drawn with some part inside the window (a card squeezed out is not). */
    fun onScreen(view: android.view.View) = view.isShown && view.getGlobalVisibleRect(android.graphics.Rect())

    /** Draws the screen into target/paywall-screens/NAME.png. */
    fun shot(activity: Activity, name: String) = shot(activity.window.decorView, name)

    /**
     * Draws the view at its current laid-out size. Bitmap.createBitmap throws if the width or
     * height is zero. The path is relative to the working directory, and the parent folders are
     * created before writing.
     */
    fun shot(view: android.view.View, name: String) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/paywall-screens/$name.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/**
 * A connected Play Store for one screen: it answers product queries with [details] and records
 * each purchase sheet the app opens. It never reports a purchase by itself.
 */
class StoreClient(private val details: List<ProductDetails>) : BillingClient() {
    /**
     * Every BillingFlowParams passed to launchBillingFlow, in order. Tests count them to learn how
     * many purchase sheets opened, and read the last one to learn what was bought.
     */
    val launched = ArrayList<BillingFlowParams>()
    /** One-time purchases the account owns, answered to the in-app purchase query. */
    val owned = ArrayList<Purchase>()
    /**
     * A fresh OK result for each answer.
     */
    private fun okResult() = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()

    /**
     * Always ready and always connected, so callers that check the connection go straight on to
     * their queries.
     */
    override fun isReady() = true
    override fun getConnectionState() = ConnectionState.CONNECTED
    /** False for a store without the ProductDetails API (Billing below 5): owned items come as SKU details. */
    var productDetailsSupported = true
    /**
     * Only PRODUCT_DETAILS can be refused, and only after productDetailsSupported is set to false.
     * Every other feature gets OK.
     */
    override fun isFeatureSupported(feature: String) =
        if (productDetailsSupported || feature != FeatureType.PRODUCT_DETAILS) okResult()
        else BillingResult.newBuilder().setResponseCode(BillingResponseCode.FEATURE_NOT_SUPPORTED).build()
    /**
     * Records the flow and reports OK. No purchase update ever follows, so tests report purchases
     * themselves.
     */
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        launched.add(params)
        return okResult()
    }
    /**
     * Collects the requested product ids and answers on the calling thread, before this call
     * returns, with the known details whose productId is among them. Unknown ids are left out
     * without an error.
     */
    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val ids = params.zza().map { (it as QueryProductDetailsParams.Product).zza() }
        listener.onProductDetailsResponse(okResult(), details.filter { it.productId in ids })
    }
    /**
     * INAPP queries get a copy of owned, so purchases added later do not change a list already
     * handed out. Subscription queries always get an empty list.
     */
    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(okResult(), if (params.zza() == ProductType.INAPP) ArrayList(owned) else emptyList())
    /**
     * The string-typed overload follows the same rule, keyed on SkuType.INAPP.
     */
    override fun queryPurchasesAsync(type: String, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(okResult(), if (type == SkuType.INAPP) ArrayList(owned) else emptyList())
    /**
     * Acknowledgement always succeeds at once and leaves the stored purchases untouched.
     */
    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) =
        listener.onAcknowledgePurchaseResponse(okResult())
    /**
     * consumeAsync never calls its listener.
     */
    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {}
    /**
     * The listener hears OK inside startConnection, before startConnection returns.
     */
    override fun startConnection(listener: BillingClientStateListener) = listener.onBillingSetupFinished(okResult())
    override fun endConnection() {}
    /**
     * The remaining BillingClient calls either answer OK or do nothing, without calling their
     * listeners.
     */
    override fun showAlternativeBillingOnlyInformationDialog(a: Activity, l: AlternativeBillingOnlyInformationDialogListener) = okResult()
    override fun showExternalOfferInformationDialog(a: Activity, l: ExternalOfferInformationDialogListener) = okResult()
    override fun showInAppMessages(a: Activity, p: InAppMessageParams, l: InAppMessageResponseListener) = okResult()
    override fun createAlternativeBillingOnlyReportingDetailsAsync(l: AlternativeBillingOnlyReportingDetailsListener) {}
    override fun createExternalOfferReportingDetailsAsync(l: ExternalOfferReportingDetailsListener) {}
    override fun getBillingConfigAsync(p: GetBillingConfigParams, l: BillingConfigResponseListener) {}
    override fun isAlternativeBillingOnlyAvailableAsync(l: AlternativeBillingOnlyAvailabilityListener) {}
    override fun isExternalOfferAvailableAsync(l: ExternalOfferAvailabilityListener) {}
    override fun queryPurchaseHistoryAsync(p: QueryPurchaseHistoryParams, l: PurchaseHistoryResponseListener) {}
    override fun queryPurchaseHistoryAsync(t: String, l: PurchaseHistoryResponseListener) {}
    /**
     * Builds, for each requested SKU, a SkuDetails holding only its id and the requested type.
     * This is how the old-store path in the tests sees an owned item.
     */
    override fun querySkuDetailsAsync(p: SkuDetailsParams, l: SkuDetailsResponseListener) =
        l.onSkuDetailsResponse(okResult(), p.skusList.map { SkuDetails("""{"productId":"$it","type":"${p.skuType}"}""") })
}
