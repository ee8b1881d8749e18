/*
 * Covers the more-tools screen and the torch entry points outside the main screen: the
 * notification-bar service, the home-screen widget, the toggle broadcast, the shortcut activity
 * and the launcher shortcuts. setUp adds a torch before every test. After a tap, click or
 * broadcast, each torch test reads the torch state with Phone.torchOn. Two tests use receivers()
 * to unregister duplicate receivers before clicking, so each click switches the torch exactly
 * once. notificationView inflates the bar's RemoteViews afresh each time, so clicks run through
 * its pending intents and later reads show the updated labels. Whether the bar is enabled is
 * checked under the Hawk key IS_ENABLE_NOTIFICATION_BAR.
 */
package com.obrinex.flashlight.tools

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.content.pm.ShortcutManager
import android.provider.Settings
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.obrinex.flashlight.FlashlightShortcutActivity
import com.obrinex.flashlight.R
import com.obrinex.flashlight.receiver.NotificationActionReceiver
import com.obrinex.flashlight.service.NotificationBarService
import com.obrinex.flashlight.shortcut.FlashlightReceiver
import com.obrinex.flashlight.shortcut.WidgetFlash
import com.obrinex.flashlight.ui.lanvatia.LanvaTiaActivity
import com.obrinex.flashlight.ui.lanvatia.LanvaTiaAdapter
import com.obrinex.flashlight.ui.calnoria.CalnoRiaActivity
import com.obrinex.flashlight.ui.main.MainActivity
import com.obrinex.flashlight.ui.screenlight.ScreenLightActivity
import com.obrinex.flashlight.ui.splash.SplashActivity
import com.obrinex.flashlight.ui.splash.moveMain
import com.obrinex.flashlight.ui.uninstall.UninstallActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** More tools, the notification bar, the widget, the toggle intents and the launcher shortcuts. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-hdpi")
class MoreToolsTest {
    /**
     * The application serves as the context and as the target for the shadow calls on services,
     * receivers, permissions and started activities.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = Phone.addTorch()

    @Test
    fun notificationBarTurnsOnAndOffAndItsTorchButtonSwitchesTheTorch() {
        // With the permission granted in advance, tapping the row starts the service directly; the
        // next test covers the permission dialog.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Main's "Shortcut" tab (paid users) leads to more tools.
        HawkUtil.setPaid(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        Phone.tap(main.get().mBinding.bottomSheet.layoutBelriTec)
        val opened = shadowOf(main.get()).nextStartedActivity
        assertEquals(LanvaTiaActivity::class.java.name, opened.component?.className)
        main.pause().stop().destroy()
        val tools = Robolectric.buildActivity(LanvaTiaActivity::class.java, opened).setup().get()
        Phone.screenshot(tools, "more_tools")
        // A lambda looks up the holder on every call, so taps after a rebind hit the current row
        // view rather than an old one.
        val row = { tools.mBinding.rcvLanvaTia.findViewHolderForAdapterPosition(0)!!.itemView }
        Phone.tap(row())
        // The default is false, so this passes only if the tap stored true.
        assertTrue(Hawk.get("IS_ENABLE_NOTIFICATION_BAR", false))
        val started = shadowOf(app).nextStartedService
        assertEquals(NotificationBarService::class.java.name, started.component?.className)

        // startCommand(0, 1) delivers the start intent with flags 0 and start id 1.
        val service = Robolectric.buildService(NotificationBarService::class.java, started).create().startCommand(0, 1).get()
        // A phone hands the bar's explicit broadcasts to the manifest receiver alone; Robolectric also
        // hands them to the one the service registers for NOTIFY_TORCH, which would switch the torch back.
        app.unregisterReceiver(receivers().filterIsInstance<NotificationActionReceiver>().last())
        // The first click turns the torch on and the second turns it off; each pass waits for both
        // the torch and the bar's label.
        for (on in listOf(true, false)) {
            notificationView(service).findViewById<android.view.View>(R.id.layout_flash)!!.performClick()
            Phone.waitUntil { Phone.torchOn() == on }
            // While the torch is on, the label offers "turn off", and the other way round.
            Phone.waitUntil { notificationView(service).findViewById<TextView>(R.id.tv_flash)!!.text ==
                app.getString(if (on) R.string.turn_off else R.string.turn_on) }
        }
        // Its LED text and screen light buttons open those screens.
        for ((button, screen) in listOf(R.id.layout_led_text to CalnoRiaActivity::class.java, R.id.layout_screen_light to ScreenLightActivity::class.java)) {
            notificationView(service).findViewById<android.view.View>(button)!!.performClick()
            // The activity is queued on the application rather than on an activity, because a
            // service context starts it.
            assertEquals(screen.name, shadowOf(app).nextStartedActivity.component?.className)
        }
        // Exit stops the service and clears the setting.
        notificationView(service).findViewById<android.view.View>(R.id.layout_exit)!!.performClick()
        // The default is true here, so only a stored false ends the wait.
        Phone.waitUntil { !Hawk.get("IS_ENABLE_NOTIFICATION_BAR", true) }
        assertEquals(NotificationBarService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        // onDestroy is called directly because the service was built without keeping its
        // controller.
        service.onDestroy()

        // On again from more tools, then off from its switch row.
        Phone.tap(row())
        // The first tap turns the bar back on and the second turns it off.
        Phone.tap(row())
        assertFalse(Hawk.get("IS_ENABLE_NOTIFICATION_BAR", true))
        // The earlier stop was already taken from the queue, so this is the stop caused by the
        // second tap.
        assertEquals(NotificationBarService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
    }

    @Test
    fun withoutThePermissionTheBarAsksForItFirst() {
        val tools = Robolectric.buildActivity(LanvaTiaActivity::class.java).setup().get()
        Phone.tap(tools.mBinding.rcvLanvaTia.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(tools.dialogPermission.isShowing)
        Phone.tap(tools.dialogPermission.binding.allowButton)
        Phone.idle(1000)
        val request = shadowOf(tools).lastRequestedPermission
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0])
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The permission result is delivered by hand with 0, which is PERMISSION_GRANTED; the
        // grant above makes the activity's own permission check agree with it.
        tools.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0))
        assertTrue(Hawk.get("IS_ENABLE_NOTIFICATION_BAR", false))
        assertEquals(NotificationBarService::class.java.name, shadowOf(app).nextStartedService.component?.className)
    }

    @Test
    fun homeShortcutRowPinsTheWidgetOrShowsHowToAddIt() {
        val tools = Robolectric.buildActivity(LanvaTiaActivity::class.java).setup().get()
        // Adapter position 1 is the home shortcut row.
        val row = tools.mBinding.rcvLanvaTia.findViewHolderForAdapterPosition(1)!!.itemView
        // A launcher that cannot pin: the tutorial, whose add button goes home.
        Phone.tap(row)
        assertTrue(tools.addShortcutDialog.isShowing)
        Phone.tap(tools.addShortcutDialog.binding.textView1)
        assertTrue(shadowOf(tools).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
        // A launcher that pins but places nothing: the shortcut-permission dialog leads to app info.
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true)
        Phone.tap(row)
        // The looper is advanced just over 3 s before the permission dialog is expected.
        Phone.idle(3100)
        assertTrue(tools.dialogHomeShortcutPermission.isShowing)
        Phone.tap(tools.dialogHomeShortcutPermission.binding.tvAllow)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(tools).nextStartedActivity.action)
    }

    @Test
    fun rowSubtitlesTakeTheWidthBetweenIconAndControls() {
        val tools = Robolectric.buildActivity(LanvaTiaActivity::class.java).setup().get()
        Phone.idle()
        val row = (tools.mBinding.rcvLanvaTia.findViewHolderForAdapterPosition(1) as LanvaTiaAdapter.ViewHolder).binding
        // The gap is the library's 8sdp dimension, in pixels for this hdpi configuration.
        val gap = app.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._8sdp)
        assertTrue(row.layoutEnd.left > row.imgBackground.right + gap)
        // The subtitle's maximum width is the space left between icon and controls: with
        // layoutEnd.left 300, imgBackground.right 80 and a gap of 12, it is 208.
        assertEquals(row.layoutEnd.left - row.imgBackground.right - gap, row.subTitleText.maxWidth)
        // Only the Morse code row shows the forward arrow.
        val forward = { position: Int ->
            tools.mBinding.rcvLanvaTia.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<ImageView>(R.id.img_forward).visibility }
        // Position 1 hides the arrow and position 2 shows it.
        assertEquals(listOf(android.view.View.GONE, android.view.View.VISIBLE), listOf(forward(1), forward(2)))
    }

    @Test
    fun widgetTapSwitchesTheTorchTwiceAndRedrawsIt() {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // createWidget binds a WidgetFlash instance using the widget layout and returns its id.
        val id = widgets.createWidget(WidgetFlash::class.java, R.layout.widget)
        // A launcher may rebuild the widget from the views of each update.
        widgets.setAlwaysRecreateViewsDuringUpdate(true)
        // A phone hands the widget's explicit broadcast to WidgetFlash alone; Robolectric also hands it
        // to FlashlightReceiver, whose filter takes the same action.
        receivers().filterIsInstance<FlashlightReceiver>().forEach(app::unregisterReceiver)
        for (on in listOf(true, false)) {
            // The view is fetched again on each pass because views are recreated on every update.
            widgets.getViewFor(id).findViewById<ImageView>(R.id.update)!!.performClick()
            Phone.idle()
            assertEquals(on, Phone.torchOn())
            val icon = widgets.getViewFor(id).findViewById<ImageView>(R.id.update)!!.drawable
            // createdFromResId shows which drawable the widget's image was last set from.
            assertEquals(if (on) R.drawable.ic_shortcut_on else R.drawable.ic_shortcut_off, shadowOf(icon).createdFromResId)
        }
    }

    @Test
    fun toggleBroadcastAndShortcutActivityEachSwitchTheTorchTwice() {
        for (on in listOf(true, false)) {
            // setPackage makes the broadcast explicit to this app.
            app.sendBroadcast(Intent("ACTION_TOGGLE_FLASHLIGHT").setPackage(app.packageName))
            Phone.idle()
            assertEquals(on, Phone.torchOn())
        }
        for (on in listOf(true, false)) {
            // Only onCreate runs; the activity must toggle the torch and finish within it.
            val activity = Robolectric.buildActivity(FlashlightShortcutActivity::class.java, Intent("ACTION_TOGGLE_FLASHLIGHT")).create().get()
            assertTrue(activity.isFinishing)
            assertEquals(on, Phone.torchOn())
        }
    }

    @Test
    fun launcherShortcutsArePublishedAndOpenTheirScreens() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        Phone.idle()
        // Shortcuts are keyed by id so each can be fetched by name below.
        val shortcuts = app.getSystemService(ShortcutManager::class.java)!!.dynamicShortcuts.associateBy { it.id }
        main.pause().stop().destroy()
        // Exactly these three ids must be published, no more and no fewer.
        assertEquals(setOf("shortcut_uninstall", "shortcut_led_text", "shortcut_update_version"), shortcuts.keys)

        val uninstall = Robolectric.buildActivity(UninstallActivity::class.java, shortcuts.getValue("shortcut_uninstall").intent).setup().get()
        Phone.screenshot(uninstall, "uninstall")
        val led = shortcuts.getValue("shortcut_led_text").intent!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, led).setup().get()
        // moveMain is called directly instead of waiting for the splash screen's ad timeout.
        moveMain(splash) // where the splash goes once its ad wait ends
        // generateSequence drains every queued started activity until nextStartedActivity returns
        // null.
        val opened = generateSequence { shadowOf(splash).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(opened.toString(), CalnoRiaActivity::class.java.name in opened)
        val update = shortcuts.getValue("shortcut_update_version").intent!!
        // The update shortcut's data points at this package's store page.
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", update.dataString)
    }

    /**
     * Maps the shadowed application's registered receivers to the receiver instances, so they can
     * be filtered by type and unregistered.
     */
    private fun receivers() = shadowOf(app).registeredReceivers.map { it.broadcastReceiver }

    /** The notification bar as the shade shows it. */
    private fun notificationView(service: NotificationBarService): android.view.View {
        // Notification 107 is read from the notification manager if it was posted there; otherwise
        // the service's last foreground notification is used.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(107)
            ?: shadowOf(service).lastForegroundNotification
        // apply inflates a new view under a throwaway FrameLayout on every call, so each lookup
        // sees the content as it is now.
        return notification.contentView.apply(app, FrameLayout(app))
    }
}
