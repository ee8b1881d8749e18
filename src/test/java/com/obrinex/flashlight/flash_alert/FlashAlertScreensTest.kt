/*
 * Exercises three screens: DemoCallActivity, with its blinking, vibration and call timer;
 * SelectAppActivity, which picks the apps whose notifications flash and stores the choice through
 * AlertStateHelper and Hawk; and ActivityPermissionManager, with its permission rows and the
 * PermissionOverActivity overlay. Blinking state is read from the FlashLightUtils instance in
 * Koin's GlobalContext. Work that runs on background threads, such as the call timer and the app
 * list, is waited for by real-time loops that sleep and idle the main looper in turn. Each loop is
 * capped at 5 s. The demo tests pause the Choreographer, so idling never has to run the endlessly
 * repeating animations.
 */
package com.obrinex.flashlight.flash_alert

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Looper
import android.os.Vibrator
import android.provider.Settings
import android.service.notification.NotificationListenerService
import android.view.View
import com.obrinex.flashlight.databinding.ItemPermissionBinding
import com.obrinex.flashlight.flash_alert.demo_call.DemoCallActivity
import com.obrinex.flashlight.ui.permissionmanager.ActivityPermissionManager
import com.obrinex.flashlight.ui.permissionmanager.NotificationService as EmptyListener
import com.obrinex.flashlight.ui.permissionmanager.PermissionAdapter
import com.obrinex.flashlight.ui.permissionmanager.PermissionOverActivity
import com.obrinex.flashlight.ui.selectapp.SelectAppActivity
import com.obrinex.flashlight.ultil.AlertStateHelper
import com.obrinex.flashlight.ultil.FlashLightUtils
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The demo call, the app choice for notification flashes and the permission manager. */
@RunWith(RobolectricTestRunner::class)
class FlashAlertScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun demoCallRingsAndAnyButtonEndsIt() {
        val torch = Torch.install()
        // The wave animations restart themselves without end: frames wait for the clock.
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(DemoCallActivity::class.java).setup()
        // Runs the work posted during setup, which includes starting the blink.
        shadowOf(Looper.getMainLooper()).idle()
        val flashLightUtils = GlobalContext.get().get<FlashLightUtils>()
        assertTrue(flashLightUtils.isBlinking)
        assertTrue(Torch.lightsWithin(torch, 2000))
        // The shadow vibrator records the length of the last vibration, here 200 ms.
        assertEquals(200L, shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).milliseconds)

        controller.get().mBinding.endCallButton.performClick()
        // The end button both finishes the screen and stops the shared blinking.
        assertTrue(controller.get().isFinishing)
        assertFalse(flashLightUtils.isBlinking)
    }

    @Test
    fun demoCallLeftWithoutItsButtonsStopsFlashing() {
        Torch.install()
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(DemoCallActivity::class.java).setup()
        val flashLightUtils = GlobalContext.get().get<FlashLightUtils>()
        assertTrue(flashLightUtils.isBlinking)
        // Taking the activity through pause, stop and destroy without any click must still stop
        // the blinking.
        controller.pause().stop().destroy()
        assertFalse(flashLightUtils.isBlinking)
    }

    @Test
    fun demoCallTimerCountsTheSeconds() {
        Torch.install()
        ShadowChoreographer.setPaused(true)
        val demo = Robolectric.buildActivity(DemoCallActivity::class.java).setup().get()
        // The ticker counts on a background thread in real time and posts each second to the
        // screen; the looper's clock moves on meanwhile so the screen's frames keep being drawn.
        val timer = demo.mBinding.callTimeText
        val end = System.currentTimeMillis() + 5000
        // Loops until the text first changes or 5 s pass. The exact "00:01" check below then
        // confirms that the first change was the one-second tick.
        while (timer.text.toString() == "00:00" && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
        assertEquals("00:01", timer.text.toString())
        demo.mBinding.endCallButton.performClick()
    }

    /**
     * Registers a package with the shadow PackageManager. nonLocalizedLabel is what the package
     * manager returns as the app label.
     */
    private fun install(packageName: String, label: String) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            this.packageName = packageName
            versionName = "1.0"
            applicationInfo = ApplicationInfo().apply {
                this.packageName = packageName
                nonLocalizedLabel = label
            }
        })
    }

    @Test
    fun selectAppListsMessagingAppsFirstAndSavesTheChoice() {
        // This package comes first by name, so finding the messaging app at index 0 shows that
        // messaging apps are sorted to the top.
        install("com.aaa.notes", "Aaa notes")
        install("com.whatsapp", "WhatsApp")
        val activity = openSelectApp()
        val items = activity.adapter!!.items
        assertEquals("com.whatsapp", items[0].packageName)
        assertEquals("WhatsApp", items[0].appName)

        val list = activity.mBinding.rcvSelectApp
        // A RecyclerView creates no view holders until it is measured and laid out, and
        // findViewHolderForAdapterPosition would return null without these two calls.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(items[0].select)
        // The saved list holds each selected package followed by "--".
        assertEquals("com.whatsapp--", AlertStateHelper.getSaveListApp().toString())
        activity.mBinding.skbFlashTime.progress = 4
        // The stored flashing time is the seek bar's progress plus one: progress 4 gives 5.
        assertEquals(5, AlertStateHelper.getFlashingTime())
        activity.mBinding.swNotification.performClick()
        assertTrue(Hawk.get("STATE_FLASH_NOTI", false))

        // Opened again, the screen shows what it stored.
        val again = openSelectApp()
        assertTrue(again.adapter!!.items[0].select)
        assertEquals(4, again.mBinding.skbFlashTime.progress)
        assertTrue(again.mBinding.swNotification.isChecked)
    }

    @Test
    fun selectAppSavesAnAppWhoseNameBeginsAnothersName() {
        install("com.whatsapp", "WhatsApp")
        install("com.whatsapp.w4b", "WhatsApp Business")
        val activity = openSelectApp()
        val list = activity.mBinding.rcvSelectApp
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Entries are stored in click order: position 1, the longer name, was clicked first.
        assertEquals("com.whatsapp.w4b--com.whatsapp--", AlertStateHelper.getSaveListApp().toString())
        // Reopened, both apps come back selected, so the longer stored name does not stand in for
        // the shorter one or hide it.
        assertTrue(openSelectApp().adapter!!.items.take(2).all { it.select })
    }

    /** The app list loads on a background thread. */
    private fun openSelectApp(): SelectAppActivity {
        // The adapter stays null until the background load posts its result. Idling the looper
        // lets that post run, and the loop gives up after 5 s.
        val activity = Robolectric.buildActivity(SelectAppActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 5000
        while (activity.adapter == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity
    }

    @Test
    fun permissionManagerAsksForThePhoneAndOpensNotificationAccess() {
        // The unlock flag adds the phone-state row at position 0.
        Hawk.put("IS_FLASH_ALERT_UNLOCKED", true)
        val activity = Robolectric.buildActivity(ActivityPermissionManager::class.java).setup().get()
        fun row(position: Int): ItemPermissionBinding {
            // Idles before each lookup so that any pending adapter change is bound to the row
            // first.
            shadowOf(Looper.getMainLooper()).idle()
            return (activity.mBinding.rcvPermission.findViewHolderForAdapterPosition(position) as PermissionAdapter.ViewHolder).binding
        }
        assertEquals(View.VISIBLE, row(0).swState.visibility)

        row(0).swState.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0])
        // The grant is made on the shadow application before the result is delivered, so a fresh
        // permission check by the screen also sees it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED)
        )
        // Once the permission is granted, the row shows its link to the settings.
        assertEquals(View.VISIBLE, row(0).txtGotoSettings.visibility)

        row(1).swState.performClick()
        // The notification-access switch starts two activities: first the overlay, then the
        // system's listener settings.
        val over = shadowOf(activity).nextStartedActivity
        assertEquals(PermissionOverActivity::class.java.name, over.component!!.className)
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, settings.action)
        // The settings page lists the declared listener; the user turns it on and comes back.
        val listener = app.packageManager.queryIntentServices(Intent(NotificationListenerService.SERVICE_INTERFACE), 0)
            .single { it.serviceInfo.name == EmptyListener::class.java.name }.serviceInfo
        assertEquals(Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE, listener.permission)
        // Writes the enabled-listeners setting just as the settings page would when the user
        // enables the listener.
        Settings.Secure.putString(
            app.contentResolver, "enabled_notification_listeners", ComponentName(app, listener.name).flattenToString()
        )
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null)
        assertEquals(View.VISIBLE, row(1).txtGotoSettings.visibility)

        // The overlay is opened with the very intent that was started, and a tap anywhere on its
        // root finishes it.
        val overlay = Robolectric.buildActivity(PermissionOverActivity::class.java, over).setup().get()
        overlay.findViewById<View>(com.obrinex.flashlight.R.id.parent).performClick()
        assertTrue(overlay.isFinishing)
    }

    /** Without the flash-alert unlock there is no phone row: "send notifications" is row 1. */
    @Test
    fun sendNotificationsRowAsksWhileNotificationsAreOff() {
        // Notifications are turned off, so the "send notifications" row has something to ask for.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val activity = Robolectric.buildActivity(ActivityPermissionManager::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(com.obrinex.flashlight.R.string.send_notification), activity.permissions[1].name)
        val row = activity.mBinding.rcvPermission.findViewHolderForAdapterPosition(1) as PermissionAdapter.ViewHolder
        row.binding.swState.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0])
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED)
        )
        // Only the result is delivered here, with no grant on the shadow application, and the
        // granted code alone marks the row as granted.
        assertTrue(activity.permissions[1].isGrantPermission)
    }
}
