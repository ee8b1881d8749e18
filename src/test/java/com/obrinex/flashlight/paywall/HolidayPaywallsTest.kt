/*
 * Opens the holiday paywall activities under Robolectric with one fixed product catalogue and
 * checks the prices they show, the purchase flow and where they lead when closed. The setup starts
 * PaywallTestKit and fills BillingHelper's product list before any activity opens. open then sets
 * StoreClient as the activity's billing client; StoreClient records each launched purchase flow in
 * launched and keeps purchases in owned. buy delivers a new purchase through the helper's update
 * listener, and confirmSuccess confirms the DialogBuySuccess that follows. Only then does the test
 * check the activity's result, finish and next screen. The fixed screen size and native graphics
 * mode let screenshots and the on-screen checks measure real layouts.
 */
package com.obrinex.flashlight.paywall

import android.app.Activity
import android.content.Intent
import android.view.View
import app.callbacks.MultiListenerAdapter
import com.obrinex.ads.EcoAds
import com.obrinex.ads.interstitial.EcoInterstitialAdActivity
import com.obrinex.flashlight.paywall.PaywallTestKit.app
import com.obrinex.flashlight.paywall.PaywallTestKit.idle
import com.obrinex.flashlight.paywall.PaywallTestKit.inApp
import com.obrinex.flashlight.paywall.PaywallTestKit.sub
import com.obrinex.flashlight.paywall.dialog.DialogBuySuccess
import com.obrinex.flashlight.paywall.paywall30percent.PayWall30PercentActivity
import com.obrinex.flashlight.paywall.paywall_new_year.PaywallNewYearActivity
import com.obrinex.flashlight.paywall.paywall_onboarding.PayWallOnboardingChristmasActivity
import com.obrinex.flashlight.paywall.paywall_splash_christmas.PaywallChristmas84PercentActivity
import com.obrinex.flashlight.ui.main.MainActivity
import com.obrinex.flashlight.ultil.Constant
import com.obrinex.flashlight.ultil.HawkUtil
import com.obrinex.flashlight.ultil.billing.BillingHelper
import org.junit.Assert.assertEquals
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
import stubs.adserver.AdServer
import java.io.File

/** The holiday paywalls and the purchase-success dialog they show. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HolidayPaywallsTest {

    /**
     * Each product gives an id, a formatted price and the same price in micros ($3.99 is
     * 3,990,000), an ISO 8601 billing period for subscriptions, and an optional introductory price
     * paired with its micros.
     */
    private val products = listOf(
        sub("weekly399_1st_saleoff", "$3.99", 3_990_000, "P1W", intro = "$0.99" to 990_000),
        sub("monthly_decoy", "$9.99", 9_990_000, "P1M"),
        inApp("lifetime", "$29.99", 29_990_000),
        inApp("lifetime_special", "$14.99", 14_990_000),
        sub("yearly_999", "$9.99", 9_990_000, "P1Y"),
        sub("yearly_699", "$6.99", 6_990_000, "P1Y"),
        sub("weekly", "$1.99", 1_990_000, "P1W"),
        sub("weekly3days_freetrial", "$1.99", 1_990_000, "P1W", intro = "Free" to 0)
    )
    private val store = StoreClient(products)

    @Before
    fun setUp() {
        PaywallTestKit.start()
        // The paywalls show prices from this list, as the price checks in each test confirm.
        BillingHelper(app).productDetailsList.addAll(products)
    }

    /**
     * The source screen sets what closing does: from the splash the paywall goes on to
     * MainActivity, and from the in-app default it only finishes.
     */
    private fun <T : BasePaywallActivity<*>> open(type: Class<T>, from: String = Constant.INAPP_SCREEN): T =
        Robolectric.buildActivity(type, Intent(app, type).putExtra(Constant.MOVE_IAP_FROM_SCREEN_KEY, from))
            .setup().get().also {
                // The client is replaced after setup, so only purchase calls made after opening
                // reach the store.
                it.billingHelper!!.billingClient = store
                idle(1000)
            }

    /** The store reports a new purchase of [productId] after an empty first look. */
    private fun buy(activity: BasePaywallActivity<*>, productId: String) {
        // The query runs while owned is still empty, so the purchase added next appears as new
        // rather than already owned.
        activity.billingHelper!!.queryPurchases()
        // Unacknowledged, as a fresh purchase would be.
        store.owned.add(PaywallTestKit.purchase(productId, acknowledged = false))
        // Delivers the update through the helper's listener with an OK result and the owned list,
        // as the billing library would after the purchase sheet.
        MultiListenerAdapter(activity.billingHelper!!).onPurchasesUpdated(PaywallTestKit.ok(), store.owned)
        idle()
    }

    /** Runs the main looper until [done] holds; the countdown and the ad server work in real time. */
    private fun waitFor(done: () -> Boolean) {
        // Capped at 10 s, so a countdown or an ad that never arrives fails the assertion that
        // follows instead of hanging.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(50)
        }
    }

    /** The success dialog is up; confirming it runs the paywall's own follow-up. */
    private fun confirmSuccess(name: String) {
        // The cast fails if some other dialog was shown last.
        val dialog = ShadowDialog.getLatestDialog() as DialogBuySuccess
        assertTrue(dialog.isShowing)
        PaywallTestKit.shot(dialog.window!!.decorView, name)
        dialog.binding.getStartedText.performClick()
        idle()
    }

    @Test
    fun christmasOnboardingShowsPlansAndClaimOfferAndReturnsOkAfterPurchase() {
        val activity = open(PayWallOnboardingChristmasActivity::class.java)
        with(activity.mBinding) {
            // The first plan shows the introductory $0.99 of the weekly product, not its $3.99
            // full price, and the third shows the lifetime price.
            assertEquals("$0.99", txtPrice1.text.toString())
            assertEquals("$29.99", txtPrice3.text.toString())
            // The claim offer quotes the $6.99 yearly product.
            assertTrue(dialogClaim.contentText.text.toString().contains("$6.99"))
            PaywallTestKit.shot(activity, "paywall-christmas")
            btnBuy.performClick()
            idle()
            assertEquals(1, store.launched.size)
            // The claim offer's buy button opens the store's sheet too; its close shows the plans again.
            dialogClaim.root.visibility = View.VISIBLE
            dialogClaim.btnBuy.performClick()
            idle()
            assertEquals(2, store.launched.size)
            dialogClaim.closeImage.performClick()
            idle(1000)
            // Closing the claim offer hides it and leaves the plans showing.
            assertEquals(View.GONE, dialogClaim.root.visibility)
        }
        buy(activity, "yearly_699")
        // The purchase marks the app as paid.
        assertTrue(HawkUtil.isPaid())
        confirmSuccess("buy-success")
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun holiday84ShowsYearlyAndWeeklyAndGoesToMainAfterPurchase() {
        val activity = open(PaywallChristmas84PercentActivity::class.java, from = Constant.SPLASH_SCREEN)
        with(activity.mBinding) {
            assertTrue(priceText1.text.toString().contains("$9.99"))
            assertTrue(contentText.text.toString().contains("$9.99"))
            // Both plans must fit on the fixed 760 dp screen.
            assertTrue(PaywallTestKit.onScreen(priceText1) && PaywallTestKit.onScreen(layoutItem2))
            PaywallTestKit.shot(activity, "paywall-84")
            layoutItem2.performClick()
            // Choosing the second row switches the description to the $1.99 weekly price. The
            // first row is chosen again before buying.
            assertTrue(contentText.text.toString().contains("$1.99"))
            layoutItem1.performClick()
            btnBuy.performClick()
            idle()
            assertEquals(1, store.launched.size)
        }
        assertTrue(activity.interstitialAdsManager.canShowInterstitial())
        buy(activity, "yearly_999")
        // Paid: the ads stop.
        assertTrue(HawkUtil.isPaid() && !activity.interstitialAdsManager.canShowInterstitial())
        confirmSuccess("buy-success-84")
        assertTrue(activity.isFinishing)
        // Opened from the splash, the confirmed dialog leads on to MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun newYearShowsTrialWeeklyAndYearlyAndReturnsOkAfterPurchase() {
        val activity = open(PaywallNewYearActivity::class.java)
        with(activity.mBinding) {
            // The default tab shows the $1.99 price; the year tab switches it to $9.99.
            assertTrue(txtContentIap.text.toString().contains("$1.99"))
            tabYear.performClick()
            assertTrue(txtContentIap.text.toString().contains("$9.99"))
            PaywallTestKit.shot(activity, "paywall-new-year")
            btnBuy.performClick()
            idle()
            assertEquals(1, store.launched.size)
        }
        buy(activity, "yearly_999")
        confirmSuccess("buy-success-new-year")
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun newYearCountdownTicksEverySecond() {
        val activity = open(PaywallNewYearActivity::class.java)
        val text = { activity.mBinding.description.text.toString() }
        // Waits until the countdown shows its two-digit form, then for the next change. The check
        // that follows expects the seconds to drop by exactly one, for example from "00 : 42" to
        // "00 : 41".
        waitFor { text().matches(Regex("00 : \\d\\d")) }
        val first = text()
        waitFor { text() != first }
        assertEquals("00 : %02d".format(first.takeLast(2).toInt() - 1), text())
    }

    @Test
    fun christmasCloseShowsTheLoadedInterstitial() {
        // The ad server serves the ads described in the JSON file. Its address becomes the ads
        // base URL, and the finally block stops the server even when an assertion fails.
        val server = AdServer(File("stubs/adserver/ads.json"))
        EcoAds.baseUrl = server.start()
        try {
            val activity = open(PayWallOnboardingChristmasActivity::class.java)
            // Closing before the interstitial has loaded would show no ad, so the test waits for
            // the load first.
            waitFor { activity.interstitialAdsManager.isEcoInterstitialLoaded }
            activity.mBinding.imgClose.performClick()
            idle(600)
            assertEquals(EcoInterstitialAdActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        } finally {
            server.stop()
        }
    }

    @Test
    fun closeGoesBackOrFromTheSplashToMain() {
        val newYear = open(PaywallNewYearActivity::class.java)
        newYear.mBinding.imgClose.performClick()
        assertTrue(newYear.isFinishing)
        val christmas = open(PayWallOnboardingChristmasActivity::class.java, from = Constant.SPLASH_SCREEN)
        christmas.mBinding.imgClose.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val holiday84 = open(PaywallChristmas84PercentActivity::class.java, from = Constant.SPLASH_SCREEN)
        // The 84% paywall closes through imageRight, and like the Christmas one it goes to
        // MainActivity when opened from the splash.
        holiday84.mBinding.imageRight.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun thirtyPercentShowsTheClaimOfferBuysItAndCloses() {
        val activity = open(PayWall30PercentActivity::class.java)
        with(activity.mBinding) {
            // The description quotes the $6.99 yearly product.
            assertTrue(contentText.text.toString().contains("$6.99"))
            assertTrue(PaywallTestKit.onScreen(contentText) && PaywallTestKit.onScreen(btnBuy))
            PaywallTestKit.shot(activity, "paywall-30")
            btnBuy.performClick()
            idle()
            assertEquals(1, store.launched.size)
            // Closing from the in-app default only finishes the activity.
            closeImage.performClick()
        }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun thirtyPercentShowsTheSuccessDialogAfterAPurchase() {
        val activity = open(PayWall30PercentActivity::class.java)
        // Here the purchase comes without a launched flow, and the success dialog still follows
        // it.
        buy(activity, "yearly_699")
        confirmSuccess("buy-success-30")
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
