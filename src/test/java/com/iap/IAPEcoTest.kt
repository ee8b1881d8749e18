/*
 * Runs the com.iap billing wrapper under Robolectric, where the Play Billing client has no store
 * to reach. Each test starts from an empty Hawk and no IAPEco singleton, then builds one through
 * connect() with the settings the app uses. The tests check the ownership flag in Hawk, the order
 * of purchase events, a price request and a purchase launch. The application is a plain
 * Application, so Hawk is initialised here.
 */
package com.iap

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.iap.builder.IAPEcoBuilder
import com.iap.extension.isBillingReady
import com.iap.extension.launchBillingFlow
import com.iap.extension.loadPrice
import com.iap.listener.EcoBuyListener
import com.iap.listener.EcoLoadPriceListener
import com.iap.listener.EcoPurchasesUpdatedListener
import com.iap.model.DetailPrice
import com.iap.model.PurchaseModel
import com.obrinex.flashlight.base.BillingConnectionListener
import com.obrinex.flashlight.base.PurchaseFlagSaver
import com.obrinex.flashlight.ultil.HawkUtil
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** com.iap on the served Play Billing library with no Play Store behind it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IAPEcoTest {

    @Before
    fun setUp() {
        Hawk.init(RuntimeEnvironment.getApplication()).build()
        Hawk.deleteAll()
        IAPEco.instance = null
    }

    // As the app builds it: BillingConnectionListener re-checks ownership when connecting fails.
    private fun connect(): IAPEco {
        val builder = IAPEcoBuilder(RuntimeEnvironment.getApplication())
        builder.inAppIds = listOf("lifetime")
        builder.subsIds = listOf("weekly")
        builder.connectionListener = BillingConnectionListener()
        // With singleton true, the built object is expected in IAPEco.instance, which connect()
        // returns. The looper is idled first so the connection attempt and its failure callback
        // run.
        builder.singleton = true
        builder.connectTimeout = 15_000L
        builder.build()
        shadowOf(Looper.getMainLooper()).idle()
        return IAPEco.instance!!
    }

    @Test
    fun connectingWithNoStoreReportsFailureAndStaysUnpaid() {
        val eco = connect()
        assertFalse(eco.isBillingReady())
        // A failed connection still writes IS_PURCHASE: the key exists, and reading it with a
        // default of true yields false, so false was stored rather than left missing.
        assertTrue(Hawk.contains("IS_PURCHASE"))
        assertFalse(Hawk.get("IS_PURCHASE", true))
        assertFalse(HawkUtil.isPaid())
    }

    @Test
    fun purchaseUpdateMarksPurchasedAndCancelIsReported() {
        val eco = connect()
        val events = ArrayList<String>()
        eco.purchasesUpdatedListener = object : EcoPurchasesUpdatedListener {
            override fun onPurchaseSuccess(purchase: PurchaseModel) {
                events.add("success " + purchase.products)
                // This re-check of ownership through PurchaseFlagSaver is the path expected to set
                // IS_PURCHASE to true for the last assertion.
                eco.checkIsPurchased(PurchaseFlagSaver)
            }
            override fun onPurchasePending(purchase: PurchaseModel) { events.add("pending") }
            override fun onPurchaseCanceled() { events.add("canceled") }
            override fun onPurchasesRestored() { events.add("restored") }
            override fun onPurchaseError(error: String) { events.add("error") }
        }
        // With purchaseState 0 in its JSON, Purchase reports PURCHASED rather than PENDING, so the
        // success branch is the one expected to fire.
        val purchase = Purchase(
            """{"orderId":"GPA.1","productId":"lifetime","purchaseTime":1700000000000,""" +
                """"purchaseState":0,"purchaseToken":"token-1","acknowledged":true}""",
            "signature"
        )
        // A cancel with a null list, then OK with one purchase. The events list shows them in call
        // order, and products prints from productId as [lifetime].
        eco.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null)
        eco.onPurchasesUpdated(result(BillingResponseCode.OK), listOf(purchase))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("canceled", "success [lifetime]"), events)
        assertTrue(Hawk.get("IS_PURCHASE", false))
    }

    @Test
    fun priceWithoutDetailsFails() {
        val eco = connect()
        val answers = ArrayList<DetailPrice?>()
        eco.loadPrice("weekly", object : EcoLoadPriceListener {
            override fun onPriceLoaded(price: DetailPrice) { answers.add(price) }
            override fun onPriceLoadFailed() { answers.add(null) }
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<DetailPrice?>(null), answers)
    }

    @Test
    fun buyWithNoStoreReportsFailure() {
        val eco = connect()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val sku = SkuDetails("""{"productId":"lifetime","type":"inapp","price":"$4.99","price_amount_micros":4990000}""")
        val answers = ArrayList<String>()
        eco.launchBillingFlow(activity, sku, object : EcoBuyListener {
            override fun onBuySuccess() { answers.add("success") }
            override fun onBuyFailure() { answers.add("failure") }
        }, true)
        // The failure is reported at once, without the looper being idled, and configIds is left
        // empty.
        assertEquals(listOf("failure"), answers)
        assertEquals("", eco.configIds)
    }

    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()
}
