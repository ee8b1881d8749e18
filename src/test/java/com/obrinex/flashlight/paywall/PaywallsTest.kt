/*
 * Drives plan paywalls 1, 2 and 3 and the splash sale-off paywall on a fixed 360 by 760 dp screen.
 * open() builds an activity, gives its billing helper this class's StoreClient and runs one second
 * of posted work. Most tests then check price texts, tap buy, count store.launched and close.
 * Other tests feed billing events by hand: a failed setup, a cancelled purchase, an owned item on
 * a store without the ProductDetails API, and a completed purchase that marks the app paid and
 * returns to MainActivity.
 */
package com.obrinex.flashlight.paywall

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import app.callbacks.MultiListenerAdapter
import com.obrinex.flashlight.paywall.PaywallTestKit.app
import com.obrinex.flashlight.paywall.PaywallTestKit.idle
import com.obrinex.flashlight.paywall.PaywallTestKit.inApp
import com.obrinex.flashlight.paywall.PaywallTestKit.sub
import com.obrinex.flashlight.paywall.paywall1.Paywall1Activity
import com.obrinex.flashlight.paywall.paywall2.Paywall2Activity
import com.obrinex.flashlight.paywall.paywall3.Paywall3Activity
import com.obrinex.flashlight.paywall.paywallsplash.PaywallSplashActivity
import com.obrinex.flashlight.ui.main.MainActivity
import com.obrinex.flashlight.ultil.Constant
import com.obrinex.flashlight.ultil.HawkUtil
import com.obrinex.flashlight.ultil.billing.BillingHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The plan paywalls 1, 2, 3 and the splash sale-off paywall. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaywallsTest {

    /**
     * The prices asserted below come from these products: $0.99 and $3.99 are the intro and
     * regular price of the first weekly product, $9.99 is monthly, $29.99 lifetime, and $14.99
     * both the special lifetime and the yearly plan.
     */
    private val products = listOf(
        sub("weekly399_1st_saleoff", "$3.99", 3_990_000, "P1W", intro = "$0.99" to 990_000),
        sub("monthly_decoy", "$9.99", 9_990_000, "P1M"),
        inApp("lifetime", "$29.99", 29_990_000),
        inApp("lifetime_special", "$14.99", 14_990_000),
        sub("weekly399", "$3.99", 3_990_000, "P1W"),
        sub("yearly_1499", "$14.99", 14_990_000, "P1Y")
    )
    /**
     * JUnit creates a new test instance per test, so each test gets its own store with an empty
     * launched list.
     */
    private val store = StoreClient(products)

    @Before
    fun setUp() {
        PaywallTestKit.start()
        // Added after start() emptied the list, so these six are the only products the helper
        // knows.
        BillingHelper(app).productDetailsList.addAll(products)
    }

    /**
     * The origin screen and the special-deal flag travel as extras. The defaults are the in-app
     * screen and no special deal.
     */
    private fun <T : BasePaywallActivity<*>> open(
        type: Class<T>, from: String = Constant.INAPP_SCREEN, specialDeal: Boolean = false
    ): T = Robolectric.buildActivity(
        type, Intent(app, type).putExtra(Constant.MOVE_IAP_FROM_SCREEN_KEY, from).putExtra("SHOW_SPECIAL_DEL", specialDeal)
    ).setup().get().also {
                // The client is swapped after setup(), so only billing calls made from this point
                // on reach the StoreClient.
                it.billingHelper!!.billingClient = store
                // One second of clock lets the posted loading work finish before the test reads
                // any price.
                idle(1000)
            }

    private fun text(view: TextView) = view.text.toString()

    @Test
    fun paywall1ShowsPlansBuysAndCloses() {
        val activity = open(Paywall1Activity::class.java)
        with(activity.mBinding) {
            // The first plan shows the intro price, with the regular $3.99 shown beside it as the
            // original price.
            assertEquals("$0.99", text(txtPrice1))
            assertEquals("$3.99", text(txtPriceOrigin1))
            assertEquals("$9.99", text(txtPrice2))
            assertEquals("$29.99", text(txtPrice3))
            PaywallTestKit.shot(activity, "paywall1")
            // On paywall 1, tapping the header alone opens a purchase sheet.
            layoutBgHeader.performClick()
            idle()
            assertEquals(1, store.launched.size)
            imgClose.performClick()
        }
        // The close button finishes the paywall.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun paywall2ShowsPlansBuysAndCloses() {
        val activity = open(Paywall2Activity::class.java)
        with(activity.mBinding) {
            assertEquals("$0.99", text(txtPrice1))
            assertEquals("$9.99", text(txtPrice2))
            assertEquals("$29.99", text(txtPrice3))
            PaywallTestKit.shot(activity, "paywall2")
            // Item 3 is selected before buy, so the sheet is opened for that plan.
            layoutItem3.performClick()
            btnBuy.performClick()
            idle()
            assertEquals(1, store.launched.size)
            imgClose.performClick()
        }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun paywall3ShowsPlansBuysAndCloses() {
        val activity = open(Paywall3Activity::class.java)
        with(activity.mBinding) {
            assertEquals("$9.99", text(txtPrice2))
            assertEquals("$29.99", text(txtPrice3))
            PaywallTestKit.shot(activity, "paywall3")
            btnBuy.performClick()
            idle()
            assertEquals(1, store.launched.size)
            imgClose.performClick()
        }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun splashSaleOffShowsWeeklyAndYearlyAndClosesToMain() {
        // The splash origin makes closing go on to MainActivity rather than just finishing.
        val activity = open(PaywallSplashActivity::class.java, from = Constant.SPLASH_SCREEN)
        with(activity.mBinding) {
            assertEquals("$3.99", text(txtPrice1))
            assertEquals("$14.99", text(txtPrice2))
            // At this screen size both price cards must lie at least partly inside the window.
            assertTrue(PaywallTestKit.onScreen(txtPrice1) && PaywallTestKit.onScreen(txtPrice2))
            PaywallTestKit.shot(activity, "paywall-splash")
            btnBuy.performClick()
            idle()
            assertEquals(1, store.launched.size)
            txtClose.performClick()
        }
        assertTrue(activity.isFinishing)
        // The !! fails the test if closing started no activity.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun billingFailureOnAPaywallFromTheSplashGoesToMainTwoSecondsLater() {
        val activity = open(PaywallSplashActivity::class.java, from = Constant.SPLASH_SCREEN)
        // Calls the failure callback directly, as a failed billing connection would.
        activity.billingHelper!!.billingListener!!.setupBillingFailed("Billing service unavailable on device.")
        // Still open after 1900 ms but finished after 2100 ms, which places the delayed move to
        // MainActivity between those two points.
        idle(1900)
        assertFalse(activity.isFinishing)
        idle(200)
        assertTrue(activity.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun onAnOldPlayStoreTheOwnedPlanIsMarkedPurchased() {
        // A store without the ProductDetails API reports the owned lifetime item as SKU details.
        val activity = open(Paywall3Activity::class.java)
        // Turned off after open(), so only the connection started below takes the SKU-details
        // path.
        store.productDetailsSupported = false
        store.owned.add(PaywallTestKit.purchase("lifetime"))
        activity.billingHelper!!.startConnection()
        idle()
        // The lifetime row is marked purchased and disabled, so it cannot be chosen again.
        assertEquals(android.view.View.VISIBLE, activity.mBinding.txtPurcharsed3.visibility)
        assertFalse(activity.mBinding.layoutItem3.isEnabled)
    }

    @Test
    fun cancelledPurchaseOrFirstBackShowsTheSaleDialog() {
        // With the special deal requested, cancelling the purchase sheet offers the sale.
        val activity = open(Paywall1Activity::class.java, specialDeal = true)
        activity.mBinding.layoutBgHeader.performClick()
        // Response code 1 is USER_CANCELED in Play Billing, with no purchase list, as when the
        // user closes the sheet.
        MultiListenerAdapter(activity.billingHelper!!).onPurchasesUpdated(
            com.android.billingclient.api.BillingResult.newBuilder().setResponseCode(1).build(), null
        )
        idle()
        val sale = ShadowDialog.getLatestDialog() as DialogSale
        assertTrue(sale.isShowing)
        // The sale offers the special lifetime at $14.99.
        assertEquals("$14.99", sale.binding.txtPriceSale.text.toString())
        sale.binding.txtGetDiscount.performClick()
        // Two launches in total: one from the header tap and one from the dialog's discount
        // button.
        assertEquals(2, store.launched.size)

        // Paywall 3 shows it on the first back instead of closing.
        val paywall3 = open(Paywall3Activity::class.java, specialDeal = true)
        // With the special deal requested, the first back on paywall 3 shows the sale dialog and
        // the activity stays open.
        paywall3.onBackPressed()
        idle()
        assertTrue((ShadowDialog.getLatestDialog() as DialogSale).isShowing)
        assertFalse(paywall3.isFinishing)
    }

    @Test
    fun purchaseMarksPaidAndGoesBackToMain() {
        val activity = open(Paywall1Activity::class.java)
        val helper = activity.billingHelper!!
        // Queried while nothing is owned, so the screen starts out with no purchase.
        helper.queryPurchases()
        store.owned.add(PaywallTestKit.purchase("lifetime", acknowledged = false))
        // The unacknowledged lifetime purchase arrives through the same adapter that receives
        // Play's purchase updates.
        MultiListenerAdapter(helper).onPurchasesUpdated(PaywallTestKit.ok(), store.owned)
        idle()
        assertTrue(HawkUtil.isPaid())
        assertTrue(activity.isFinishing)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // Masking out the other flags checks only that FLAG_ACTIVITY_CLEAR_TOP is set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
}
