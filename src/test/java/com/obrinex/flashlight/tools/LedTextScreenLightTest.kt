/*
 * Drives the screen light and the LED text screens, starting them the way the main screen's
 * bottom-sheet tabs do and checking what they draw. Each test builds activities, taps their views
 * through Phone, then checks a background colour, a started intent, or the pixels in the bitmap
 * held by BitmapSurfaceShadow. fromMainTab supplies the intent that a screen is built from. pick
 * moves the colour bar and returns its colour. assertScrolls waits first for text of a hue to
 * appear and then for its left edge to move. HawkUtil.setPaid decides whether the editor's tools
 * button opens the full-screen view or shows the unlock dialog.
 */
package com.obrinex.flashlight.tools

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import com.obrinex.flashlight.R
import com.obrinex.flashlight.customview.ColorSeekBar
import com.obrinex.flashlight.databinding.LayoutBottomSheetMainBinding
import com.obrinex.flashlight.ui.main.MainActivity
import com.obrinex.flashlight.paywall.paywall2.Paywall2Activity
import com.obrinex.flashlight.ui.calnoria.CalnoRiaActivity
import com.obrinex.flashlight.ui.calnoria.LedFullScreenActivity
import com.obrinex.flashlight.ui.screenlight.ScreenLightActivity
import com.obrinex.flashlight.ui.screenlight.ScreenLightAdapter
import com.obrinex.flashlight.ultil.Constant
import com.obrinex.flashlight.ultil.HawkUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog

/** Screen light, the LED text editor and its full-screen display. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-hdpi", shadows = [BitmapSurfaceShadow::class, VideoSurfaceShadow::class])
class LedTextScreenLightTest {
    /**
     * A colour counts as red only when its red channel is above 180 and its green and blue
     * channels are both below 80, so (224, 16, 16) passes and (224, 100, 16) fails.
     */
    private val red = { c: Int -> Color.red(c) > 180 && Color.green(c) < 80 && Color.blue(c) < 80 }
    /**
     * Only blue and red are tested, so green is free: (0, 200, 255) counts as blue here.
     */
    private val blue = { c: Int -> Color.blue(c) > 180 && Color.red(c) < 80 }

    @Test
    fun screenLightFillsTheScreenWithTheChosenSwatch() {
        // Building from the intent returned by the main screen's tab tap means the route into the
        // screen is covered as well as the screen itself.
        val controller = Robolectric.buildActivity(ScreenLightActivity::class.java, fromMainTab { it.layoutScreenLight }).setup()
        val activity = controller.get()
        val swatches = activity.resources.obtainTypedArray(R.array.color_screen_light)
        // Rows must be laid out before findViewHolderForAdapterPosition can return a holder; a
        // null holder would make the cast below throw.
        Phone.idle()
        // Adapter position 2 is the swatch read with swatches.getString(2) in the assertion below.
        val holder = activity.mBinding.rcvScreens.findViewHolderForAdapterPosition(2)
            as ScreenLightAdapter.ScreenLightHolder
        Phone.tap(holder.binding.colorContainer)
        // The cast requires the root background to be a ColorDrawable after the tap; any other
        // drawable fails the test with a ClassCastException.
        assertEquals(Color.parseColor(swatches.getString(2)), (activity.mBinding.rootLayout.background as ColorDrawable).color)
        Phone.screenshot(activity, "screen_light")

        Phone.tap(activity.mBinding.imgAction)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun twoMessagesScrollInThePreviewAndFullScreenInTheirColours() {
        // Being paid makes the tools button start LedFullScreenActivity rather than showing the
        // unlock dialog tested further down.
        HawkUtil.setPaid(true)
        val controller = Robolectric.buildActivity(CalnoRiaActivity::class.java, fromMainTab { it.layoutCalnoRia }).setup()
        val editor = controller.get()
        val preview = Shadow.extract<BitmapSurfaceShadow>(editor.mBinding.calnoRiaView)

        // Each triple holds a message, a point along the bar's track and the hue predicate; the
        // assertion after pick confirms that 1/7 lands on red and 4/7 on blue.
        for ((message, fraction, hue) in listOf(Triple("HELLO", 1 / 7f, red), Triple("WORLD", 4 / 7f, blue))) {
            editor.mBinding.edtText.setText(message)
            val direction = if (message == "HELLO") editor.mBinding.layoutFourth else editor.mBinding.layoutThird
            Phone.tap(direction)
            // pick returns a colour string, which is parsed and checked against the hue before the
            // preview is tested.
            val colour = pick(editor.mBinding.colorSeekBar, fraction)
            assertTrue(hue(Color.parseColor(colour)))
            assertScrolls(preview, hue)
            Phone.screenshot(editor, "led_text_$message")

            Phone.tap(editor.mBinding.layoutTools)
            // The full-screen activity is built under the landscape qualifier, and the end of each
            // iteration switches back to portrait so the next message starts in the editor's usual
            // orientation.
            RuntimeEnvironment.setQualifiers("+land")
            // nextStartedActivity removes the intent from the queue, so each iteration reads the
            // one started by its own tap.
            val opened = shadowOf(editor).nextStartedActivity
            // The chosen direction travels with the message: 2 scrolls leftwards, 1 rightwards.
            assertEquals(if (message == "HELLO") 2 else 1, opened.getIntExtra(Constant.DIRECT_KEY, 0))
            val full = Robolectric.buildActivity(LedFullScreenActivity::class.java, opened).setup()
            val screen = Shadow.extract<BitmapSurfaceShadow>(full.get().mBinding.ledView)
            assertScrolls(screen, hue)
            Phone.save(screen.bitmap, "led_full_screen_$message")
            Phone.screenshot(full.get(), "led_full_screen_window_$message")
            Phone.tap(full.get().mBinding.btnClose)
            assertTrue(full.get().isFinishing)
            // The full-screen activity is destroyed inside the loop, so the second message builds
            // a fresh one.
            full.pause().stop().destroy()
            RuntimeEnvironment.setQualifiers("+port")
        }
        controller.pause().stop().destroy()
    }

    @Test
    fun anEmptyMessageDrawsNothing() {
        HawkUtil.setPaid(true)
        // This editor is built without an intent, unlike the one reached from the main tab.
        val controller = Robolectric.buildActivity(CalnoRiaActivity::class.java).setup()
        val editor = controller.get()
        editor.mBinding.edtText.setText("")
        Phone.tap(editor.mBinding.layoutTools)
        val full = Robolectric.buildActivity(LedFullScreenActivity::class.java, shadowOf(editor).nextStartedActivity).setup()
        // Sleeps on the real clock rather than advancing the looper, then expects the surface to
        // still be empty.
        Thread.sleep(1500)
        // leftmost gives -1 when no pixel matches, and the predicate matches any pixel that is not
        // fully transparent, so a drawn background would fail this just as text would.
        assertEquals(-1, Shadow.extract<BitmapSurfaceShadow>(full.get().mBinding.ledView).leftmost { Color.alpha(it) != 0 })
        Phone.screenshot(full.get(), "led_full_screen_empty")
        full.pause().stop().destroy()
        controller.pause().stop().destroy()
    }

    @Test
    fun theCloseButtonFadesOutOverFiveSecondsAndATapBringsItBack() {
        // The intent is built by hand and carries only the message, with no direction extra and no
        // paid state set.
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), LedFullScreenActivity::class.java)
            .putExtra(Constant.MESSAGE_KEY, "HELLO")
        val full = Robolectric.buildActivity(LedFullScreenActivity::class.java, intent).setup()
        val close = full.get().mBinding.btnClose
        assertEquals(5000L, close.animate().duration)
        // Advancing the clock 100 ms past the five-second fade leaves the button GONE.
        Phone.idle(5100)
        assertEquals(View.GONE, close.visibility)
        Phone.idle(400)
        full.get().mBinding.ledView.performClick()
        assertEquals(View.VISIBLE, close.visibility)
        Phone.tap(close)
        assertTrue(full.get().isFinishing)
        full.pause().stop().destroy()
    }

    @Test
    fun unpaidUsersUnlockTheFullScreenByPurchaseOrVideo() {
        val controller = Robolectric.buildActivity(CalnoRiaActivity::class.java).setup()
        val editor = controller.get()
        Phone.tap(editor.mBinding.layoutTools)
        // No activity is queued, because an unpaid tap shows a dialog instead of starting the full
        // screen.
        assertNull(shadowOf(editor).nextStartedActivity)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        Phone.screenshot(editor, "led_text_unlock")
        Phone.tap(dialog.findViewById<View>(R.id.layout_unlock_flash_alert)!!)
        assertEquals(Paywall2Activity::class.java.name, shadowOf(editor).nextStartedActivity.component?.className)
        controller.pause().stop().destroy()
    }

    /** The Intent a tab of Main's bottom sheet starts. */
    private fun fromMainTab(tab: (LayoutBottomSheetMainBinding) -> View): android.content.Intent {
        // The main activity exists only to produce the tab's intent and is destroyed in also once
        // that intent has been taken.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        Phone.tap(tab(main.get().mBinding.bottomSheet))
        return shadowOf(main.get()).nextStartedActivity.also { main.pause().stop().destroy() }
    }

    /** Drags the colour bar's thumb to a point of its track as a finger would (the bar reports the colour it last drew). */
    private fun pick(bar: ColorSeekBar, fraction: Float): String {
        // The track is inset 30 px at each end: with a width of 660, fraction 1/7 gives 30 + 600/7
        // ≈ 115.7 px.
        val x = 30f + fraction * (bar.width - 60f)
        // Each round draws and then moves. The second draw is the first one made after the thumb
        // reached x, so it is the colour that getColor reports.
        repeat(2) {
            // Height is raised to at least 1 because createBitmap rejects a zero dimension.
            bar.draw(Canvas(Bitmap.createBitmap(bar.width, bar.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, 10f, 0))
        }
        return bar.getColor()
    }

    /** Text of the hue appears on the surface and moves. */
    private fun assertScrolls(surface: BitmapSurfaceShadow, hue: (Int) -> Boolean) {
        // start is recorded only once the hue is visible; the second wait then needs a different
        // non-negative edge within 3000 ms.
        Phone.waitUntil { surface.leftmost(hue) >= 0 }
        val start = surface.leftmost(hue)
        Phone.waitUntil(3000) { surface.leftmost(hue).let { it >= 0 && it != start } }
    }
}
