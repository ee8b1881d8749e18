/*
 * Covers paywalls 01 to 05 and paywall dialogs 01 to 03, which buy through the IAPEco instance.
 * setUp builds a fresh instance with the app's product id lists. It writes a StoreClient into the
 * instance's private client field by reflection, then reports a finished connection. Remote Config
 * defaults, loaded prices and some reveal delays arrive in real time rather than on Robolectric's
 * clock, so waitFor polls with short sleeps instead of a single idle. The tests check which class
 * a paywall script selects, prices, which product each continue button launches, the terms and
 * privacy links, closing, delayed reveals from onboarding, and how a purchase reported to IAPEco
 * sets IS_PURCHASE.
 */
package com.obrinex.flashlight.paywall

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingFlowParams
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.iap.IAPEco
import com.iap.builder.IAPEcoBuilder
import com.obrinex.flashlight.R
import com.obrinex.flashlight.base.BillingConnectionListener
import com.obrinex.flashlight.ear_money.ads.interstitial.InterstitialAdsManager
import com.obrinex.flashlight.ear_money.ads.interstitial.ShowAdsInfoCallback
import com.obrinex.flashlight.ear_money.paywall.IapProductId
import com.obrinex.flashlight.ear_money.paywall.dialog.dialog01.PaywallDialog01
import com.obrinex.flashlight.ear_money.paywall.dialog.dialog02.PaywallDialog02
import com.obrinex.flashlight.ear_money.paywall.dialog.dialog03.PaywallDialog03
import com.obrinex.flashlight.ear_money.paywall.screen.paywall01.Paywall01Activity
import com.obrinex.flashlight.ear_money.paywall.screen.paywall02.Paywall02Activity
import com.obrinex.flashlight.ear_money.paywall.screen.paywall03.Paywall03Activity
import com.obrinex.flashlight.ear_money.paywall.screen.paywall04.PaywallActivity04
import com.obrinex.flashlight.ear_money.paywall.screen.paywall05.PaywallActivity05
import com.obrinex.flashlight.firebase.remote_config.RemoteConfigManager
import com.obrinex.flashlight.paywall.PaywallTestKit.app
import com.obrinex.flashlight.paywall.PaywallTestKit.idle
import com.obrinex.flashlight.paywall.PaywallTestKit.inApp
import com.obrinex.flashlight.paywall.PaywallTestKit.sub
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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

/** The remote-config paywalls 01-05 (IAPEco) and the paywall dialogs 01-03. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemoteConfigPaywallsTest {

    /**
     * p02 is a weekly plan with a free intro offer (0 micros), week_nooffer_399 a weekly plan
     * without one, p03 a yearly plan with a free intro, and p05 a $19.99 one-time product.
     */
    private val store = StoreClient(listOf(
        sub(IapProductId.p02, "$3.99", 3_990_000, "P1W", intro = "Free" to 0),
        sub("week_nooffer_399", "$3.99", 3_990_000, "P1W"),
        sub(IapProductId.p03, "$9.99", 9_990_000, "P1Y", intro = "Free" to 0),
        inApp(IapProductId.p05, "$19.99", 19_990_000)
    ))
    /**
     * Set in setUp once the new IAPEco instance exists.
     */
    private lateinit var eco: IAPEco

    @Before
    fun setUp() {
        PaywallTestKit.start()
        // The billing instance the paywalls share, connected to a store that knows their products.
        IAPEco.instance = null
        IAPEcoBuilder(app).apply {
            inAppIds = IapProductId.lisIdInAppQuery
            subsIds = IapProductId.lisIdSubQuery
            connectionListener = BillingConnectionListener()
            singleton = true
        }.build()
        eco = IAPEco.instance!!
        // Replaces the private client by reflection before the setup callback, so whatever IAPEco
        // asks afterwards reaches the StoreClient.
        IAPEco::class.java.getDeclaredField("client").apply { isAccessible = true }.set(eco, store)
        // The connection listener is called by hand with OK, as a finished connection would be.
        eco.connection().onBillingSetupFinished(PaywallTestKit.ok())
        idle()
    }

    /**
     * Tries up to 250 times, each time sleeping 20 ms of real time and advancing the looper 20 ms,
     * about five seconds in all. It returns at the first true check and otherwise fails with
     * "timed out".
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(250) {
            if (check()) return
            Thread.sleep(20)
            idle(20)
        }
        assertTrue("timed out", check())
    }

    /**
     * FROM_SCREEN defaults to "MainActivity". The onboarding test passes "OnboardingActivity"
     * instead.
     */
    private fun <T : Activity> open(type: Class<T>, from: String = "MainActivity"): T =
        Robolectric.buildActivity(type, Intent(app, type).putExtra("FROM_SCREEN", from)).setup().get()

    private fun TextView.shown() = text.toString()

    /** The product of the last purchase sheet the app opened. */
    private fun bought() = (store.launched.last().zzh()[0] as BillingFlowParams.ProductDetailsParams).zza().productId

    /** Taps the [word] link of [text] on [paywall]; the page it opened. */
    private fun tapLink(paywall: Activity, text: TextView, word: String): String? {
        // Finds the word's first occurrence, clicks the ClickableSpan covering its first
        // character, and returns the data URI of the activity that click started, or null.
        val start = text.shown().indexOf(word)
        (text.text as Spanned).getSpans(start, start + 1, ClickableSpan::class.java)[0].onClick(text)
        return shadowOf(paywall).nextStartedActivity?.dataString
    }

    @Test
    fun remoteConfigScriptAndRemoveAdsOpenThePaywalls() {
        // Each script number is paired with the paywall class it must select.
        val scripts = mapOf(1 to Paywall01Activity::class.java, 2 to Paywall02Activity::class.java,
            3 to Paywall03Activity::class.java, 4 to PaywallActivity04::class.java, 5 to PaywallActivity05::class.java)
        for ((script, type) in scripts) {
            // Sets a default of the form {"onboarding":N}; for example, N = 3 must select
            // Paywall03Activity. Defaults apply asynchronously, so waitFor polls until the stored
            // string holds the number.
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("All_Paywall_Script" to """{"onboarding":$script}"""))
            waitFor { RemoteConfigManager.remoteConfig.getString("All_Paywall_Script").contains("$script") }
            // getPaywallActivity returns an instance, whose class is compared with the expected
            // one.
            assertEquals(type, RemoteConfigManager.getPaywallActivity("onboarding").javaClass)
        }
        // "Remove all ads" on the in-house interstitial opens paywall 01.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Tapping "Remove all ads" on a plain host activity starts paywall 01 tagged with
        // FROM_SCREEN "EcoCross_Interstitial".
        ShowAdsInfoCallback(host).onRemoveAllAdsClicked()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(Paywall01Activity::class.java.name, next.component!!.className)
        assertEquals("EcoCross_Interstitial", next.getStringExtra("FROM_SCREEN"))
    }

    @Test
    fun paywall01ShowsPlansBuysAndClosesOnPurchase() {
        val activity = open(Paywall01Activity::class.java)
        val price = activity.binding.pricePaywall
        // Waits until the yearly plan shows $9.99; the lifetime plan then shows $19.99.
        waitFor { price.product2.binding.tvPrice.shown() == "$9.99" }
        assertEquals("$19.99", price.product3.binding.tvPrice.shown())
        PaywallTestKit.shot(activity, "paywall01")
        idle(400) // the buttons take one tap per 300 ms
        // A "try the limited version" dialog, opened and closed first, leaves the purchase to the screen.
        price.tvTryLimit.performClick()
        idle()
        ShadowDialog.getLatestDialog().dismiss()
        idle(400)
        // The buy button opens one sheet, and IS_PURCHASE stays false until Play reports the
        // purchase.
        price.tvBuy.performClick()
        assertEquals(1, store.launched.size)
        assertFalse(Hawk.get("IS_PURCHASE", false))

        // Play reports the purchase: the ownership check passes and the paywall closes.
        eco.onPurchasesUpdated(PaywallTestKit.ok(), listOf(PaywallTestKit.purchase(IapProductId.p02)))
        waitFor { activity.isFinishing }
        assertTrue(Hawk.get("IS_PURCHASE", false))
        // Paid: the paywalls' interstitials are skipped at once.
        var adShown: Boolean? = null
        // With the app paid, showAds answers false at once without showing an ad.
        InterstitialAdsManager(activity).showAds(activity) { adShown = it }
        assertEquals(false, adShown)
    }

    @Test
    fun tryLimitOpensThePaywallDialogsWhichBuyAndCloseOnPurchase() {
        val activity = open(Paywall01Activity::class.java)
        val price = activity.binding.pricePaywall
        waitFor { price.product2.binding.tvPrice.shown() == "$9.99" }
        idle(400)
        // With the default selection, "try limit" opens dialog 01. Selecting product 3 leads to
        // dialog 03 and product 2 to dialog 02, each after 400 ms so the tap throttle lets the tap
        // through.
        price.tvTryLimit.performClick()
        idle()
        assertTrue(ShadowDialog.getLatestDialog() is PaywallDialog01)
        ShadowDialog.getLatestDialog().dismiss()
        price.product3.performClick()
        idle(400)
        price.tvTryLimit.performClick()
        idle()
        assertTrue(ShadowDialog.getLatestDialog() is PaywallDialog03)
        ShadowDialog.getLatestDialog().dismiss()
        price.product2.performClick()
        idle(400)
        price.tvTryLimit.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as PaywallDialog02
        // The dialog's price text fills in asynchronously, so the test waits for it to begin with
        // $9.99.
        waitFor { dialog.binding.tvPriceDescription.shown().startsWith("$9.99") }
        PaywallTestKit.shot(dialog.window!!.decorView, "paywall-dialog02")
        // Get premium opens one sheet. The reported p03 purchase then dismisses the dialog and
        // sets IS_PURCHASE.
        dialog.binding.tvGetPremium.performClick()
        assertEquals(1, store.launched.size)

        eco.onPurchasesUpdated(PaywallTestKit.ok(), listOf(PaywallTestKit.purchase(IapProductId.p03)))
        waitFor { !dialog.isShowing }
        assertTrue(Hawk.get("IS_PURCHASE", false))
    }

    @Test
    fun paywalls02To05ShowPricesBuyAndClose() {
        val p02 = open(Paywall02Activity::class.java)
        // Paywall 02 shows the $3.99 weekly price in its description.
        waitFor { p02.binding.tvPriceDescription.shown().contains("$3.99") }
        PaywallTestKit.shot(p02, "paywall02")
        // Continue on paywall 02 opens the first of the four sheets counted below.
        p02.binding.tvContinue.performClick()

        val p03 = open(Paywall03Activity::class.java)
        waitFor { p03.binding.tvPrice1.shown() == "$3.99" }
        PaywallTestKit.shot(p03, "paywall03")
        assertTrue(p03.binding.tvUtilTime.shown().isNotEmpty()) // the trial's end date
        assertTrue(p03.binding.tvDetailPrice.shown().startsWith("Free for the first 7 days"))
        // The trial switch off: the plan without trial, which continue buys.
        p03.binding.swTrial.performClick()
        assertEquals("Only $3.99/week", p03.binding.tvDetailPrice.shown())
        p03.binding.tvContinue.performClick()
        assertEquals("week_nooffer_399", bought())

        val p04 = open(PaywallActivity04::class.java)
        waitFor { p04.binding.product2.findViewById<TextView>(R.id.tvPrice).shown() == "$9.99" }
        PaywallTestKit.shot(p04, "paywall04")
        // Product 1 on paywall 04 is p02.
        p04.binding.product1.performClick()
        p04.binding.layoutContinue.performClick()
        assertEquals(IapProductId.p02, bought())

        val p05 = open(PaywallActivity05::class.java)
        waitFor { p05.binding.layoutBottomSheet.tvPriceP3.shown() == "$19.99" }
        PaywallTestKit.shot(p05, "paywall05")
        // Show plan expands the bottom sheet, and 100 ms of clock lets it lay out before the
        // second shot.
        p05.binding.layoutBottomSheet.showPlan.performClick()
        idle(100)
        PaywallTestKit.shot(p05, "paywall05-all-plans")
        p05.binding.layoutBottomSheet.product2.performClick()
        p05.binding.layoutBottomSheet.layoutContinue.performClick()
        assertEquals(IapProductId.p03, bought())
        // Four sheets: one from each continue tap on paywalls 02 to 05.
        assertEquals(4, store.launched.size)

        // The link words come from string resources and are tapped within each description of
        // paywalls 03, 04 and 05.
        val terms = app.getString(R.string.terms)
        val privacy = app.getString(R.string.privacy_policies)
        for ((paywall, text) in listOf(p03 to p03.binding.tvDescription, p04 to p04.binding.tvDescription,
                p05 to p05.binding.layoutBottomSheet.tvDescription)) {
            assertEquals("https://policy.example/terms-conditions/flashlight", tapLink(paywall, text, terms))
            assertEquals("https://policy.example/privacy-policy/flashlight", tapLink(paywall, text, privacy))
        }

        for (paywall in listOf(p02, p03, p04, p05)) {
            assertFalse(paywall.isFinishing)
            // Back through the dispatcher finishes each of paywalls 02 to 05.
            paywall.onBackPressedDispatcher.onBackPressed()
            assertTrue(paywall.isFinishing)
        }
        // The close button closes them as back does.
        for (type in listOf(Paywall03Activity::class.java, PaywallActivity04::class.java, PaywallActivity05::class.java)) {
            // The imgClose button finishes paywalls 03, 04 and 05.
            val paywall = open(type)
            paywall.findViewById<View>(R.id.imgClose).performClick()
            assertTrue(paywall.isFinishing)
        }
    }

    @Test
    fun paywalls03To05FromOnboardingRevealTheirPlansAfterADelay() {
        // The delays run in real time, so each screen is looked at right after its own onCreate.
        fun <T : Activity> hidden(type: Class<T>, part: (T) -> View) = part(Robolectric.buildActivity(type,
            Intent(app, type).putExtra("FROM_SCREEN", "OnboardingActivity")).create().get())
            .also { assertNotEquals(View.VISIBLE, it.visibility) }
        val parts = listOf(hidden(Paywall03Activity::class.java) { it.binding.layoutContinue },
            hidden(PaywallActivity04::class.java) { it.binding.layoutContinue },
            hidden(PaywallActivity05::class.java) { it.binding.layoutDownloads })
        // All three parts must become visible within waitFor's five seconds.
        waitFor { parts.all { it.visibility == View.VISIBLE } }
    }

    @Test
    fun paywall05WeeklyPlanShowsTheOfferPriceOfAPaidFirstWeek() {
        // The weekly plan's offer starts with a paid week, then the regular price.
        IAPEco::class.java.getDeclaredField("client").apply { isAccessible = true }.set(eco, StoreClient(listOf(
            sub(IapProductId.p02, "$3.99", 3_990_000, "P1W", intro = "$0.99" to 990_000),
            sub(IapProductId.p03, "$9.99", 9_990_000, "P1Y"),
            inApp(IapProductId.p05, "$19.99", 19_990_000)
        )))
        // Emptying the product flow before the new setup callback keeps prices from setUp's store
        // off the screen.
        eco.productListFlow.value = emptyList()
        eco.connection().onBillingSetupFinished(PaywallTestKit.ok())
        val sheet = open(PaywallActivity05::class.java).binding.layoutBottomSheet
        waitFor { sheet.tvPriceP3.shown() == "$19.99" }
        idle(400)
        // Choosing product 1 shows the $0.99 offer price, and after it the regular $3.99 in
        // tvPriceAfterEndOffer.
        sheet.product1.performClick()
        assertEquals("$0.99", sheet.tvPriceP1.shown())
        assertEquals(View.VISIBLE, sheet.tvPriceAfterEndOffer.visibility)
        assertEquals("$3.99", sheet.tvPriceAfterEndOffer.shown())
    }
}
