/*
 * Checks settings, the about page, the more-apps list, the uninstall survey and Morse code
 * transmission. Settings are verified both through the HawkUtil getters and through the flashOn
 * value of a freshly built MainActivity, so each switch tap must come before the main screen is
 * built. The more-apps test points EcoAds.baseUrl at a local AdServer fed from a JSON file and
 * stops the server in finally. The Morse test records every torch change with a millisecond time
 * through a CameraManager.TorchCallback, then works out each lit span from consecutive on and off
 * changes.
 */
package com.obrinex.flashlight.tools

import android.content.Intent
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obrinex.ads.EcoAds
import com.obrinex.ads.R as AdsR
import com.obrinex.ads.listapp.EcoListAppActivity
import com.obrinex.ads.listapp.EcoListAppAds
import com.obrinex.flashlight.R
import com.obrinex.flashlight.ui.iap.IapActivity
import org.greenrobot.eventbus.EventBus
import com.obrinex.flashlight.ui.eco.AboutEcoActivity
import com.obrinex.flashlight.ui.lanvatia.LanvaTiaActivity
import com.obrinex.flashlight.ui.main.MainActivity
import com.obrinex.flashlight.ui.morsecode.MorseCodeActivity
import com.obrinex.flashlight.ui.permissionmanager.ActivityPermissionManager
import com.obrinex.flashlight.ui.setting.SettingActivity
import com.obrinex.flashlight.ui.uninstall.UninstallActivity
import com.obrinex.flashlight.ultil.HawkUtil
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
import stubs.adserver.AdServer
import java.io.File

/** Settings, about, the uninstall survey and Morse code. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-hdpi")
class SettingsMorseUninstallTest {
    @Before
    fun setUp() = Phone.addTorch()

    @Test
    fun settingsSwitchesStoreWhatMainReadsOnItsNextStart() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The menu icon opens the settings screen, whose intent is then used to build it.
        Phone.tap(main.get().mBinding.imgMenu)
        val intent = shadowOf(main.get()).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, intent.component?.className)
        main.pause().stop().destroy()

        val settings = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
        Phone.screenshot(settings, "settings")
        // Automatic flash starts out checked, so a single tap turns it off.
        assertTrue(settings.mBinding.swAuto.isChecked)
        Phone.tap(settings.mBinding.swAuto)
        Phone.tap(settings.mBinding.swSound)
        assertFalse(HawkUtil.isAutomaticFlash())
        assertFalse(HawkUtil.isSoundOn())

        // Auto-flash off: the next start leaves the torch dark; on: it lights it.
        val dark = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertFalse(dark.get().flashOn)
        dark.pause().stop().destroy()
        Phone.tap(settings.mBinding.swAuto)
        val lit = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(lit.get().flashOn)
        // flashOn is already true when the activity is built, but the torch itself comes on later,
        // hence the wait.
        Phone.waitUntil { Phone.torchOn() }
        lit.pause().stop().destroy()
    }

    @Test
    fun settingsRowsOpenTheirPagesAndAbout() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val b = settings.mBinding
        // Each call taps the view and takes the intent it queued, so the rows are checked one at a
        // time.
        val opened = { view: View -> Phone.tap(view); shadowOf(settings).nextStartedActivity }
        assertEquals("https://t.me/example_channel", opened(b.layoutFeedBack).dataString)
        assertEquals("https://policy.example/privacy-policy/app", opened(b.layoutPolicy).dataString)
        val invite = opened(b.layoutInvite)
        assertEquals(Intent.ACTION_SEND, invite.action)
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(settings.packageName))
        assertEquals(ActivityPermissionManager::class.java.name, opened(b.layoutPermission).component?.className)
        // More apps: the ads SDK's list screen, handed the ads whose "remove ads" opens the paywall.
        assertEquals(EcoListAppActivity::class.java.name, opened(b.layoutMoreApp).component?.className)
        // removeStickyEvent returns the posted EcoListAppAds; calling its callback does what the
        // list screen's remove-ads button would, without building that screen.
        EventBus.getDefault().removeStickyEvent(EcoListAppAds::class.java)!!.infoCallback!!.onRemoveAllAdsClicked()
        assertEquals(IapActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
        val aboutIntent = opened(b.layoutAboutDevelop)
        val about = Robolectric.buildActivity(AboutEcoActivity::class.java, aboutIntent).setup().get()
        Phone.screenshot(about, "about")
        Phone.tap(about.mBinding.imgBack)
        assertTrue(about.isFinishing)
    }

    @Test
    fun settingsMoreAppsListShowsARowForEachAppTheServerSends() {
        // The path is resolved against the working directory of the test run.
        val server = AdServer(File("stubs/adserver/ads.json"))
        EcoAds.baseUrl = server.start()
        try {
            val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
            val rows = settings.mBinding.listNorreTix.findViewById<RecyclerView>(AdsR.id.rvApp)
            // The rows come from the JSON the server sends, and the test expects three of them
            // within 10 s.
            Phone.waitUntil(10_000) { rows.childCount == 3 }
            val text = { row: Int, id: Int -> rows.getChildAt(row).findViewById<TextView>(id).text.toString() }
            assertEquals(listOf("Star Camp", "Tide Clock", "Night Reader"), (0..2).map { text(it, AdsR.id.tvHeadline) })
            assertEquals("12.5 MB", text(0, AdsR.id.tvSize))
            assertEquals("4.3 ★", text(0, AdsR.id.tvRate))
            // Icons load after the text, so the wait covers the first row's drawable before the
            // list is drawn and saved.
            Phone.waitUntil(10_000) { rows.getChildAt(0).findViewById<ImageView>(AdsR.id.ivIcon).drawable != null }
            val list = settings.mBinding.listNorreTix
            // Draws the list into a bitmap of its own size and saves it.
            Phone.save(android.graphics.Bitmap.createBitmap(list.width, list.height, android.graphics.Bitmap.Config.ARGB_8888)
                .also { list.draw(android.graphics.Canvas(it)) }, "settings_more_apps")
        } finally {
            // The server is stopped in finally, so it is shut down even when an assertion fails.
            server.stop()
        }
    }

    @Test
    fun uninstallSurveyLogsTheReasonsAndReachesAppInfo() {
        val activity = Robolectric.buildActivity(UninstallActivity::class.java).setup().get()
        Phone.tap(activity.mBinding.tvUninstall)
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        val reasons = sheet.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcvFeedBack)!!
        Phone.idle()
        // Taps the state icon at adapter positions 0 and 2; the selected items report positions 1
        // and 3.
        for (i in listOf(0, 2)) Phone.tap(reasons.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.ic_state)!!)
        assertEquals(listOf(1, 3), activity.feedbackAdapter!!.selectedList.map { it.position })
        Phone.screenshot(activity, "uninstall_survey")
        Phone.tap(sheet.findViewById(R.id.button_continue)!!)
        val info = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, info.action)
        // The intent's data is the package URI, which opens this app's info page.
        assertEquals("package:${activity.packageName}", info.dataString)
        assertTrue(activity.isFinishing)

        // A second activity is used to check that the keep button only closes the screen.
        val keep = Robolectric.buildActivity(UninstallActivity::class.java).setup().get()
        Phone.tap(keep.mBinding.tvKeep)
        assertTrue(keep.isFinishing)
    }

    @Test
    fun morseTransmitsTwoTextsWithDotsAndDashesTimedAsWritten() {
        // Torch changes with the time they happen.
        val changes = java.util.Collections.synchronizedList(ArrayList<Pair<Boolean, Long>>())
        Phone.cameraManager.registerTorchCallback(object : CameraManager.TorchCallback() {
            override fun onTorchModeChanged(cameraId: String, enabled: Boolean) {
                // nanoTime is divided down to milliseconds, which keeps times monotonic for the
                // span subtraction.
                changes.add(enabled to System.nanoTime() / 1_000_000)
            }
        }, Handler(Looper.getMainLooper()))
        // More tools' Morse code row opens the screen.
        val tools = Robolectric.buildActivity(LanvaTiaActivity::class.java).setup().get()
        // Adapter position 2 is the Morse code row.
        Phone.tap(tools.mBinding.rcvLanvaTia.findViewHolderForAdapterPosition(2)!!.itemView)
        val opened = shadowOf(tools).nextStartedActivity
        assertEquals(MorseCodeActivity::class.java.name, opened.component?.className)
        val controller = Robolectric.buildActivity(MorseCodeActivity::class.java, opened).setup()
        val activity = controller.get()
        val b = activity.mBinding
        // "e" is one dot (200 ms on), "t" one dash (500 ms on); each repeats until Stop.
        for ((text, code, onMs) in listOf(Triple("e", ".", 200L), Triple("t", "-", 500L))) {
            // Clearing the list per text keeps one text's spans out of the next text's timing.
            changes.clear()
            b.edtInput.setText(text)
            Phone.tap(b.txtMorseCode)
            assertEquals(code, b.txtResult.text.toString())
            assertEquals(activity.getString(R.string.stop), b.txtMorseCode.text.toString())
            // Waiting for two off changes ensures at least one complete on-to-off span has been
            // recorded.
            Phone.waitUntil { changes.count { !it.first } >= 2 }
            // The flashing character is highlighted.
            val spans = (b.txtResult.text as android.text.Spanned).getSpans(0, 1, android.text.style.ForegroundColorSpan::class.java)
            assertTrue(spans.any { it.foregroundColor == android.graphics.Color.parseColor("#689Bff") })
            Phone.screenshot(activity, "morse_$text")
            // zipWithNext pairs neighbouring changes, and only on-followed-by-off pairs are kept.
            // For example, on at 1000 and off at 1210 gives 210 ms.
            val on = changes.zipWithNext().filter { it.first.first && !it.second.first }.map { it.second.second - it.first.second }
            // The tolerance is 20 ms short to 150 ms long: 180–350 ms for the dot and 480–650 ms
            // for the dash.
            assertTrue("$text lit $on", on.isNotEmpty() && on.all { it in onMs - 20..onMs + 150 })
            Phone.tap(b.txtMorseCode)
            // A 600 ms advance lets a running dash finish before the torch is expected to be off.
            Phone.idle(600)
            assertFalse(Phone.torchOn())
            assertEquals(activity.getString(R.string.transmit), b.txtMorseCode.text.toString())
        }
        // An empty text transmits nothing.
        b.edtInput.setText("")
        // With empty text, the button keeps its transmit label, meaning transmission never
        // started.
        Phone.tap(b.txtMorseCode)
        assertEquals(activity.getString(R.string.transmit), b.txtMorseCode.text.toString())
        controller.pause().stop().destroy()
    }
}
