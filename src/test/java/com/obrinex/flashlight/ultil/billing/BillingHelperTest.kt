/*
 * Drives BillingHelper and its two purchase-query listeners with the plain Application and no
 * billing service behind them. Hawk is initialized and cleared before each test, so the stored
 * paid flags start empty. The listener records each callback as a string in events, which lets
 * tests check the order and the number of callbacks. Each pair of query listeners shares a
 * two-slot BooleanArray with the helper, and the shown tests see paid state and setup completion
 * change only after both queries have answered.
 */
package com.obrinex.flashlight.ultil.billing

import android.app.Application
import android.os.Looper
import app.billing.callbacks.PurchaseQueryListener
import billing.InAppPurchaseQueryListener
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.obrinex.flashlight.ultil.HawkUtil
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's billing layer (BillingHelper and its listeners) with no Play Store behind it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingHelperTest {

    /**
     * Records callbacks in order, such as "failed", "purchases N" and "done".
     */
    private val events = ArrayList<String>()
    private val listener = object : BillingListener {
        override fun setupBillingDone() { events.add("done") }
        override fun setupBillingFailed(debugMessage: String?) { events.add("failed") }
        override fun onPurchaseUpdatedV5(purchases: List<Purchase>?) { events.add("purchases ${purchases?.size}") }
        override fun onPurchaseUpdatedV5Below(purchases: List<SkuDetails>?) {}
        override fun onUserCanceled() {}
    }

    @Before
    fun setUp() {
        // With the plain Application configured, Hawk is set up here; deleteAll drops paid flags
        // left by earlier tests.
        Hawk.init(RuntimeEnvironment.getApplication()).build()
        Hawk.deleteAll()
    }

    private fun helper() = BillingHelper(RuntimeEnvironment.getApplication()).also {
        it.billingListener = listener
    }

    @Test
    fun connectingWithNoStoreReportsFailureAndStaysUnpaid() {
        // In the splash screen's order: connect, then listen.
        val helper = BillingHelper(RuntimeEnvironment.getApplication())
        // The listener is attached after connecting, yet it still gets "failed", because the
        // result is only seen once the looper idles below.
        helper.startConnection()
        helper.billingListener = listener
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("failed"), events)
        assertFalse(HawkUtil.isPaid())
    }

    @Test
    fun ownedOneTimeProductMarksPaid() {
        val helper = helper()
        // Shared by both listeners so that the second answer to arrive can tell the first has
        // already come.
        val flags = BooleanArray(2)
        val purchase = Purchase(
            """{"orderId":"GPA.2","productId":"lifetime","purchaseTime":1700000000000,""" +
                """"purchaseState":0,"purchaseToken":"token-2","acknowledged":true}""",
            "signature"
        )
        // The owned lifetime purchase alone leaves the user unpaid while the subscription query
        // has not answered.
        InAppPurchaseQueryListener(helper, flags).onQueryPurchasesResponse(ok(), listOf(purchase))
        assertFalse(HawkUtil.isPaid())
        // An empty subscription answer completes the pair: paid, bought and unlocked flags are set
        // and one "purchases 1" callback fires.
        PurchaseQueryListener(helper, flags).onQueryPurchasesResponse(ok(), emptyList())
        assertTrue(HawkUtil.isPaid())
        assertTrue(Hawk.get("IS_BOUGHT_IN_APP", false))
        assertTrue(Hawk.get("IS_FLASH_ALERT_UNLOCKED", false))
        assertEquals(listOf("purchases 1"), events)
    }

    @Test
    fun emptyPurchaseListsMarkUnpaid() {
        // Starts from a paid state so the test can show that empty answers clear it.
        HawkUtil.setPaid(true)
        Hawk.put("IS_BOUGHT_IN_APP", true)
        // An unconnected client answers both purchase queries with empty lists.
        helper().queryPurchases()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(HawkUtil.isPaid())
        assertFalse(Hawk.get("IS_BOUGHT_IN_APP", true))
        assertEquals(listOf("purchases 0"), events)
    }

    @Test
    fun setupIsDoneWhenTheSecondPurchaseQueryAnswersInEitherOrder() {
        // Runs once with subscriptions answering first and once with in-app answering first.
        for (subsFirst in listOf(true, false)) {
            events.clear()
            // Product details are marked as loaded, so finishing setup depends only on the two
            // purchase answers.
            val helper = helper().apply { inAppDetailsLoaded = true; subsDetailsLoaded = true }
            val flags = BooleanArray(2)
            val inApp = InAppPurchaseQueryListener(helper, flags)
            val subs = PurchaseQueryListener(helper, flags)
            if (subsFirst) subs.onQueryPurchasesResponse(ok(), emptyList())
            else inApp.onQueryPurchasesResponse(ok(), emptyList())
            assertFalse("done" in events)
            if (subsFirst) inApp.onQueryPurchasesResponse(ok(), emptyList())
            else subs.onQueryPurchasesResponse(ok(), emptyList())
            // The second answer gives one purchases callback with zero items, followed by "done".
            assertEquals(listOf("purchases 0", "done"), events)
        }
    }

    /**
     * A BillingResult with response code OK, passed to the listeners as a successful query.
     */
    private fun ok() = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()
}
