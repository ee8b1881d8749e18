/*
 * Tests IapActivity, the premium screen, and the DialogSale it shows. open() builds the screen
 * with the in-app-screen origin and an optional special-deal extra. It then gives the billing
 * helper a StoreClient that knows four products and idles one second so prices load. The tests
 * check the plan prices, the repeating shine on the buy button, the result returned on close and
 * after a purchase, and the sale dialog shown on the first back.
 */
package com.obrinex.flashlight.paywall

import android.app.Activity
import android.content.Intent
import android.view.View
import app.callbacks.MultiListenerAdapter
import com.obrinex.flashlight.R
import com.obrinex.flashlight.paywall.PaywallTestKit.app
import com.obrinex.flashlight.paywall.PaywallTestKit.idle
import com.obrinex.flashlight.paywall.PaywallTestKit.inApp
import com.obrinex.flashlight.paywall.PaywallTestKit.sub
import com.obrinex.flashlight.ui.iap.IapActivity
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

/** The premium screen (IapActivity) and its special-offer dialog (DialogSale). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PremiumScreenTest {

    // HawkUtil's default items: weekly (with a first-week offer), monthly, lifetime, sale lifetime.
    private val products = listOf(
        sub("weekly399_1st_saleoff", "$3.99", 3_990_000, "P1W", intro = "$0.99" to 990_000),
        sub("monthly_decoy", "$9.99", 9_990_000, "P1M"),
        inApp("lifetime", "$29.99", 29_990_000),
        inApp("lifetime_special", "$14.99", 14_990_000)
    )
    /**
     * A new store per test, so launched starts empty each time.
     */
    private val store = StoreClient(products)

    @Before
    fun setUp() {
        PaywallTestKit.start()
        // The details the splash screen's billing connection left loaded.
        BillingHelper(app).productDetailsList.addAll(products)
    }

    /**
     * Returns the controller rather than the activity, so a test can re-read the activity after
     * its clicks.
     */
    private fun open(specialDeal: Boolean = false) = Robolectric.buildActivity(
        IapActivity::class.java,
        Intent(app, IapActivity::class.java)
            .putExtra(Constant.MOVE_IAP_FROM_SCREEN_KEY, Constant.INAPP_SCREEN)
            .putExtra("SHOW_SPECIAL_DEL", specialDeal)
    ).setup().also {
        // Only billing calls made after this swap reach the StoreClient, and the idle that follows
        // runs the posted loading work.
        it.get().billingHelper!!.billingClient = store
        idle(1000)
    }

    @Test
    fun showsPlansWithPricesAndBuyOpensThePurchaseSheet() {
        val activity = open().get()
        val price = activity.mBinding.pricePaywall
        // The weekly plan shows its $0.99 intro price, not the $3.99 regular one.
        assertEquals("$0.99", price.tvPriceWeek.text.toString())
        assertEquals("$9.99", price.tvPriceMonth1.text.toString())
        assertEquals("$29.99", price.tvPriceLife1.text.toString())
        PaywallTestKit.shot(activity, "iap")
        // The buy button shines again a second after each shine ends.
        val shines = shadowOf(price.layoutBuy).animations.size
        idle(2000)
        assertTrue(shadowOf(price.layoutBuy).animations.size > shines)

        // The lifetime package is selected before buy, so the sheet opens for it.
        price.packageLife1.performClick()
        price.layoutBuy.performClick()
        idle()
        assertEquals(1, store.launched.size)
        // Opening the sheet alone does not mark the app paid.
        assertFalse(HawkUtil.isPaid())
    }

    @Test
    fun closeReturnsOkToTheCaller() {
        val controller = open()
        controller.get().mBinding.backButton.performClick()
        idle()
        assertTrue(controller.get().isFinishing)
        // Closing sets RESULT_OK for the screen that opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).resultCode)
    }

    @Test
    fun purchaseMarksPaidAndAsksTheCallerToRecreate() {
        val activity = open().get()
        val helper = activity.billingHelper!!
        helper.queryPurchases() // the account's purchases when the screen opens: none
        store.owned.add(PaywallTestKit.purchase("lifetime", acknowledged = false))
        // Play's purchase update is replayed through the adapter with the owned, unacknowledged
        // lifetime purchase.
        MultiListenerAdapter(helper).onPurchasesUpdated(PaywallTestKit.ok(), store.owned)
        idle()
        assertTrue(HawkUtil.isPaid())
        assertTrue(activity.isFinishing)
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The result carries RECREATE_MAIN_KEY as true alongside RESULT_OK.
        assertTrue(result.resultIntent.getBooleanExtra(Constant.RECREATE_MAIN_KEY, false))
    }

    @Test
    fun firstBackWithSpecialDealShowsTheSaleDialogWhichBuysTheSaleLifetime() {
        val activity = open(specialDeal = true).get()
        // With the special deal requested, the first back shows the dialog and the screen does not
        // finish.
        activity.onBackPressed()
        idle()
        assertFalse(activity.isFinishing)
        val dialog = ShadowDialog.getLatestDialog() as DialogSale
        assertTrue(dialog.isShowing)
        assertEquals("$14.99", dialog.binding.txtPriceSale.text.toString())
        // The dialog shows the sale price against the original $29.99, with the savings text
        // visible.
        assertEquals("$29.99", dialog.binding.txtPriceOrigin.text.toString())
        assertEquals(View.VISIBLE, dialog.binding.txtSave.visibility)
        PaywallTestKit.shot(dialog.window!!.decorView, "iap-sale")
        dialog.binding.txtGetDiscount.performClick()
        idle()
        // The discount button opens exactly one purchase sheet.
        assertEquals(1, store.launched.size)
    }
}
