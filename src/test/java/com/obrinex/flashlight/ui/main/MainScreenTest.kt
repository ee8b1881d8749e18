package com.obrinex.flashlight.ui.main

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.view.View
import com.obrinex.flashlight.paywall.DialogSale
import com.obrinex.flashlight.paywall.PaywallTestKit.inApp
import com.obrinex.flashlight.paywall.StoreClient
import com.obrinex.flashlight.ultil.Constant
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
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The main screen as the user meets it, on a phone with one flash camera. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    private val camera = app.getSystemService(Context.CAMERA_SERVICE) as CameraManager

    @Before
    fun setUp() {
        // A phone with one back camera whose flash has a single strength level.
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_STRENGTH_MAXIMUM_LEVEL, 1)
        shadowOf(camera).addCamera("0", characteristics)
        // Splash counts the opens and stores the remote values; this is the user's first open.
        Hawk.put("COUNT_OPEN_APP", 1)
    }

    private fun torch() = shadowOf(camera).getTorchMode("0")

    // Taps on a "safe" click listener within 300 ms of the device's start are dropped, so the
    // clock runs a second first.
    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        .also { idle(1000) }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Torch states seen while background blinking runs for [ms] of real time. */
    private fun watchTorch(ms: Long): List<Boolean> {
        val seen = ArrayList<Boolean>()
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            if (seen.lastOrNull() != torch()) seen.add(torch())
            Thread.sleep(5)
        }
        return seen
    }

    @Test
    fun powerButtonDarkensAndLightsTheTorch() {
        // Automatic-on is on by default: the screen opens with the light on.
        val main = main()
        assertTrue(torch())
        main.mBinding.imgSwitch.performClick()
        assertFalse(torch())
        assertEquals(View.VISIBLE, main.mBinding.viewAlpha.visibility)
        main.mBinding.imgSwitch.performClick()
        assertTrue(torch())
        assertEquals(View.GONE, main.mBinding.viewAlpha.visibility)
    }

    @Test
    fun sosBlinksItsPatternUntilTappedAgain() {
        val main = main()
        main.mBinding.bottomSheet.layoutSOS.performClick()
        assertEquals(1, main.flashMode)
        main.mBinding.imgSwitch.performClick()
        // S: three 200 ms flashes, then O's 700 ms ones.
        val seen = watchTorch(1500)
        assertTrue("torch states $seen", seen.size >= 6)
        main.mBinding.imgSwitch.performClick()
        Thread.sleep(300)
        assertFalse(torch())
    }

    @Test
    fun discoStrobesEvery100Ms() {
        val main = main()
        main.mBinding.bottomSheet.layoutDisCo.performClick()
        assertEquals(2, main.flashMode)
        main.mBinding.imgSwitch.performClick()
        assertTrue(watchTorch(1000).size >= 8)
        main.mBinding.bottomSheet.layoutBright.performClick()
        Thread.sleep(250)
        assertFalse(torch())
    }

    @Test
    fun modeOffTabWithAutoOnLightsTheTorchAgain() {
        Hawk.put("AutoOnWhenSwitch", true)
        val main = main()
        main.mBinding.bottomSheet.layoutSOS.performClick()
        main.mBinding.bottomSheet.layoutBright.performClick()
        assertEquals(0, main.flashMode)
        assertFalse(main.flashOn)
        idle(0)
        assertTrue(main.flashOn)
        assertTrue(torch())
    }

    @Test
    fun billingSetupFillsTheSalePrices() {
        val main = main()
        val helper = main.billingHelper!!
        helper.billingClient = StoreClient(listOf(inApp("lifetime", "$29.99", 29_990_000), inApp("lifetime_special", "$14.99", 14_990_000)))
        helper.onProductsLoaded = null // only Main's billing listener is left to load them
        helper.queryProductDetails()
        helper.queryPurchases()
        idle(0)
        assertEquals("$14.99", main.saleDialog!!.currentPrice)
        assertEquals("$29.99", main.saleDialog!!.originalPrice)
        helper.productDetailsList.clear()
    }

    @Test
    fun paidStateRemovesTheAds() {
        assertEquals(View.VISIBLE, main().mBinding.layoutAds.visibility)
        HawkUtil.setPaid(true)
        Hawk.put("IS_BOUGHT_IN_APP", true)
        val paid = main()
        assertEquals(View.GONE, paid.mBinding.layoutAds.visibility)
        assertEquals(0, paid.mBinding.layoutAds.childCount)
        assertEquals(View.GONE, paid.mBinding.lottiePaywall.visibility)
    }

    @Test
    fun firstOffTapAsksForAReviewThatEndsQuietlyWithoutAStore() {
        val main = main()
        main.mBinding.imgSwitch.performClick()
        assertEquals(1, main.savedLevel)
        idle(2000)
        // No Play Store answers: nothing is shown and the prompt stays unused.
        assertFalse(Hawk.get(Constant.IS_SHOWN_RATE_KEY, false))
        assertFalse(main.isFinishing)
    }

    @Test
    fun updateCheckCyclesItsCounterAndEndsWithoutAStore() {
        Hawk.put("timeForShowUpdate", 5)
        val main = main()
        idle(2000)
        assertEquals(1, Hawk.get("timeForShowUpdate", 0))
        assertFalse(main.isFinishing)
    }

    @Test
    fun premiumIconAndSecondOffTapOfferTheSale() {
        Hawk.put("CountShowCollapse", 2L)
        val main = main()
        main.mBinding.lottiePaywall.performClick()
        val sale = ShadowDialog.getLatestDialog() as DialogSale
        assertTrue(sale.isShowing)
        // With no store there are no prices: no percent and no "save" line, only what the code computed.
        idle(0)
        assertEquals("", sale.binding.txtPercent.text.toString())
        assertEquals(View.GONE, sale.binding.txtSave.visibility)
        sale.dismiss()
        // Threshold 2 (the CountShowCollapse default): the second tap that darkens shows the sale.
        while (main.savedLevel < 2) { main.mBinding.imgSwitch.performClick(); idle(400) }
        assertTrue(main.saleDialog!!.isShowing)
    }

    @Test
    fun brandDialogShowsOnceOnAnUpdatedInstall() {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).lastUpdateTime = 1000
        val main = main()
        val dialog = main.introduceDialog!!
        assertTrue(dialog.isShowing)
        assertTrue(Hawk.get("show_introduce", false))
        dialog.findViewById<View>(com.obrinex.flashlight.R.id.tvGotit)!!.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(View.GONE, main.mBinding.viewAlpha2.visibility)
    }
}
