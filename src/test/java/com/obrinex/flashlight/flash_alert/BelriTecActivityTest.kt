/*
 * Drives the flash alert screen the way a user reaches it, through MainActivity's bottom-sheet
 * tab, then taps its rows and answers the permission prompts by hand. Permission and activity
 * results are fed back with onRequestPermissionsResult and receiveResult. Notification access is
 * granted by writing the enabled_notification_listeners secure setting. Each test checks the
 * outcome through AlertStateHelper, the switch state, the dialogs shown or the next started
 * activity, and the last test covers a free user offered the companion app from Main.
 */
package com.obrinex.flashlight.flash_alert

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.obrinex.flashlight.R
import com.obrinex.flashlight.flash_alert.advance_option.AdvanceOptionActivity
import com.obrinex.flashlight.flash_alert.demo_call.DemoCallActivity
import com.obrinex.flashlight.flash_alert.dialog.DialogOpenBelriTec
import com.obrinex.flashlight.flash_alert.main_flash_alert.BelriTecActivity
import com.obrinex.flashlight.flash_alert.receiver.NotificationService
import com.obrinex.flashlight.ui.main.MainActivity
import com.obrinex.flashlight.ui.selectapp.SelectAppActivity
import com.obrinex.flashlight.ultil.AlertStateHelper
import com.obrinex.flashlight.ultil.HawkUtil
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The flash alert screen of a paid user (each row, the call switch's permission steps) and the companion-app offer. */
@RunWith(RobolectricTestRunner::class)
class BelriTecActivityTest {
    /**
     * The Robolectric application whose package manager, permissions and settings the tests change
     * below.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** Main's "Flash alert" tab opens the screen for a paid user of an updated install. */
    private fun open(): BelriTecActivity {
        HawkUtil.setPaid(true)
        Torch.install()
        // Sets a nonzero last update time on the app's package info before Main starts.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).lastUpdateTime = 1000L
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Uptime moves forward before the tab tap, as it does before the rows are tapped.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        main.mBinding.bottomSheet.layoutBelriTec.performClick()
        val intent = shadowOf(main).nextStartedActivity
        // Fails early if the tab opened any other screen.
        assertEquals(BelriTecActivity::class.java.name, intent.component!!.className)
        // The screen is built from the started intent, so whatever Main put in it reaches the
        // screen.
        val activity = Robolectric.buildActivity(BelriTecActivity::class.java, intent).setup().get()
        // Rows take one tap per 300 ms of uptime.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        return activity
    }

    @Test
    fun callSwitchAsksForThePhoneThenNotificationAccessThenTurnsOn() {
        val activity = open()
        activity.mBinding.swInComingCall.performClick()
        // The tap alone does not turn the switch on; it opens the phone permission dialog first.
        assertFalse(activity.mBinding.swInComingCall.isChecked)
        val phoneDialog = activity.phonePermissionDialog()
        assertTrue(phoneDialog.isShowing)

        phoneDialog.findViewById<TextView>(R.id.tv_allow).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0])
        // Robolectric does not call onRequestPermissionsResult itself, so the grant is made first
        // to keep the app's permission state in line with the GRANTED result delivered next.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED)
        )
        // Granting the phone permission closes its dialog and moves straight on to the
        // notification access dialog.
        assertFalse(phoneDialog.isShowing)
        val accessDialog = activity.notiPermissionDialog()
        assertTrue(accessDialog.isShowing)

        accessDialog.findViewById<TextView>(R.id.tv_allow).performClick()
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, settings.intent.action)
        // Lists NotificationService as an enabled listener, which is the setting the system writes
        // when the user allows access on that page.
        Settings.Secure.putString(
            app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, NotificationService::class.java).flattenToString()
        )
        // The result arrives as if from the settings page; with access now listed, the alert turns
        // on and the switch shows it.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null)
        assertTrue(AlertStateHelper.isFlashingPhone())
        assertTrue(activity.mBinding.swInComingCall.isChecked)

        // Tapping the row while the alert is on turns it off again without a dialog.
        activity.mBinding.layoutCall.performClick()
        assertFalse(AlertStateHelper.isFlashingPhone())
        assertFalse(activity.mBinding.swInComingCall.isChecked)
    }

    /** After a denial the system asks no more: "allow" opens the app's settings page instead. */
    @Test
    fun aDeniedPhonePermissionIsGrantedInTheAppSettings() {
        val activity = open()
        activity.mBinding.swInComingCall.performClick()
        activity.phonePermissionDialog().findViewById<TextView>(R.id.tv_allow).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED)
        )

        // The second tap opens the same dialog, but its allow now leads to the app details
        // settings instead of a new request.
        activity.mBinding.swInComingCall.performClick()
        activity.phonePermissionDialog().findViewById<TextView>(R.id.tv_allow).performClick()
        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // RESULT_CANCELED still leads on to the access dialog, so the screen goes by the granted
        // permission rather than the result code.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null)
        assertTrue(activity.notiPermissionDialog().isShowing)
        // The alert stays off while notification access is not yet given.
        assertFalse(AlertStateHelper.isFlashingPhone())
    }

    @Test
    fun notificationRowAsksForAccessThenOpensTheAppChoice() {
        val activity = open()
        activity.mBinding.layoutNotification.performClick()
        assertTrue(activity.notiPermissionDialog().isShowing)
        // permissionMode records that this access request belongs to the notification row, so a
        // grant goes on to the app choice.
        assertEquals(BelriTecActivity.Companion.RequestNotificationAction.ACTION_NOTIFICATION_APP, activity.permissionMode)
        activity.notiPermissionDialog().findViewById<TextView>(R.id.tv_allow).performClick()
        val settings = shadowOf(activity).nextStartedActivityForResult
        Settings.Secure.putString(
            app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, NotificationService::class.java).flattenToString()
        )
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null)
        assertEquals(SelectAppActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // With access already listed, a second tap goes straight to SelectAppActivity without the
        // dialog.
        activity.mBinding.layoutNotification.performClick()
        assertEquals(SelectAppActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun speedBarAdvancedAndDemoRows() {
        val activity = open()
        // Setting progress in code fires the bar's listener; a progress of 20 is expected to store
        // a speed of 500.
        activity.mBinding.flashSpeedSeekBar.progress = 20
        assertEquals(500, AlertStateHelper.getFlashingSpeed())

        activity.mBinding.layoutAdvance.performClick()
        // Advanced options and the demo call each open their own screen.
        assertEquals(AdvanceOptionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.mBinding.layoutDemoCall.performClick()
        assertEquals(DemoCallActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /**
     * A free user is offered the companion app from Main: once on its own, then from the tab.
     * "Download now" opens its store page, or, once it is installed, asks and launches it.
     */
    @Test
    fun freeUserIsOfferedTheCompanionApp() {
        // HawkUtil.setPaid is not called here, unlike in open, so Main treats this user as free.
        Torch.install()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun downloadNow() {
            // The offer appears after a delay, so the looper runs 2.1 s before the welcome
            // fragment is looked up. The idle call afterwards runs whatever the click posted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
            main.supportFragmentManager.findFragmentByTag("welcome")!!.requireView()
                .findViewById<View>(R.id.tv_download_now).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        downloadNow()
        // With the companion not installed, the button starts a view intent for its store page,
        // whose id parameter names the package.
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(COMPANION, store.data!!.getQueryParameter("id"))

        // Registers a launcher activity for the companion package, so the package manager reports
        // the app as installed and launchable.
        val launcher = ComponentName(COMPANION, "$COMPANION.MainActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(launcher)
        shadowOf(app.packageManager).addIntentFilterForActivity(
            launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) }
        )
        // The offer comes back from the tab, this time as a dialog asking to open the app.
        main.mBinding.bottomSheet.layoutBelriTec.performClick()
        downloadNow()
        val dialog = ShadowDialog.getLatestDialog() as DialogOpenBelriTec
        // The tick sets the don't-ask-again flag that the last assert reads from Hawk.
        dialog.binding.tickIcon.performClick()
        dialog.binding.getStartedText.performClick()
        // Get started launches the companion's launcher activity.
        assertEquals(launcher, shadowOf(main).nextStartedActivity.component)
        assertTrue(Hawk.get("DONT_ASK_AGAIN_FLASH_ALERT", false))
    }

    private companion object {
        /**
         * The companion app's package name, used both as the store id and for the launcher
         * component.
         */
        const val COMPANION = "com.obrinex.flashalerts.callflash"
    }
}
