/*
 * Drives the flash-alert receivers under Robolectric and checks when the torch blinks. Phone-state
 * broadcasts go to the receiver declared in the manifest, and notifications are handed straight to
 * a created NotificationService. Settings are written to Hawk before each trigger, and results are
 * read from the FlashLightUtils instance held in Koin's GlobalContext and from the shadow camera
 * that Torch.install registers. Blinking runs off the main thread, so checks on the torch poll in
 * real time. Each test installs the torch before anything is triggered.
 */
package com.obrinex.flashlight.flash_alert

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.BatteryManager
import android.os.Looper
import android.os.Process
import android.service.notification.StatusBarNotification
import android.telephony.TelephonyManager
import com.obrinex.flashlight.flash_alert.advance_option.AdvanceOptionActivity
import com.obrinex.flashlight.flash_alert.receiver.NotificationService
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
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** Flash on incoming calls (PhoneReceiver) and on notifications (NotificationService). */
@RunWith(RobolectricTestRunner::class)
class FlashAlertReceiversTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value, so each access resolves from the Koin graph that is
     * current when the test runs.
     */
    private val flashLightUtils get() = GlobalContext.get().get<FlashLightUtils>()

    /** The manifest's PhoneReceiver gets the broadcast; rings closer than 600 ms are one ring. */
    private fun phoneState(state: String) {
        // Moving the shadow clock one second ahead puts each state change more than 600 ms after
        // the previous one, so two ringing broadcasts in a row still count as two rings.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        app.sendBroadcast(
            Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state)
        )
        // The broadcast is delivered through the main looper, so it reaches the receiver only when
        // the looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Sticky, so anything that reads the battery intent later gets this one. With a scale of 100
     * the level is the percentage itself, so battery(3) means 3%.
     */
    private fun battery(percent: Int) = app.sendStickyBroadcast(
        Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, percent).putExtra(BatteryManager.EXTRA_SCALE, 100)
    )

    private fun notification(packageName: String): StatusBarNotification {
        val now = System.currentTimeMillis()
        // The notification's when and the post time passed below share the same now.
        val notification = Notification.Builder(app, "chat").setWhen(now).build()
        @Suppress("DEPRECATION")
        return StatusBarNotification(packageName, packageName, 1, null, 10123, 0, 0, notification, Process.myUserHandle(), now)
    }

    @Test
    fun ringingBlinksTheTorchAtTheFlashSpeedAndIdleStopsIt() {
        val torch = Torch.install()
        Hawk.put("STATE_FLASH_PHONE", true)
        Hawk.put("FLASHING_SPEED", 800)
        phoneState(TelephonyManager.EXTRA_STATE_RINGING)
        // The blink starts on a background thread, so the test waits up to 2 s for the first lit
        // phase.
        assertTrue(Torch.lightsWithin(torch, 2000))
        val litAt = System.currentTimeMillis()
        assertTrue(Torch.lightsWithin(torch, 3000, lit = false))
        // At a speed of 800 ms the lit phase should last about 800 ms. The 600 ms lower bound
        // leaves room for the 5 ms polling and the thread scheduling.
        assertTrue("lit for FLASHING_SPEED ms", System.currentTimeMillis() - litAt >= 600)
        assertTrue(Torch.lightsWithin(torch, 3000))

        phoneState(TelephonyManager.EXTRA_STATE_IDLE)
        // Idle clears isBlinking at once. The 800 ms sleep, one flash period, lets a lit phase
        // that is still running end before the torch is checked.
        assertFalse(flashLightUtils.isBlinking)
        Thread.sleep(800)
        assertFalse(Torch.isOn(torch))
    }

    @Test
    fun ringingFollowsTheSwitchBatteryRingerAndLockRules() {
        Torch.install()
        // Nothing has been stored yet, so the phone switch is off and a ring must not blink.
        phoneState(TelephonyManager.EXTRA_STATE_RINGING)
        assertFalse("switch off", flashLightUtils.isBlinking)

        Hawk.put("STATE_FLASH_PHONE", true)
        battery(3)
        phoneState(TelephonyManager.EXTRA_STATE_RINGING)
        assertFalse("battery below BATTERY_LEVEL", flashLightUtils.isBlinking)

        battery(80)
        Hawk.put("FLASH_WHEN_USING", true)
        phoneState(TelephonyManager.EXTRA_STATE_RINGING)
        assertFalse("only while locked", flashLightUtils.isBlinking)

        // Restricted input mode makes the keyguard report the phone as locked, which
        // FLASH_WHEN_USING requires before a call may flash.
        shadowOf(app.getSystemService(android.app.KeyguardManager::class.java)).setinRestrictedInputMode(true)
        phoneState(TelephonyManager.EXTRA_STATE_RINGING)
        assertTrue(flashLightUtils.isBlinking)
        // Off-hook, meaning the call was answered, ends the blinking just as idle does.
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK)
        assertFalse(flashLightUtils.isBlinking)
    }

    /** The advanced options store what the receivers read: the mute row and the battery bar. */
    @Test
    fun advancedOptionsDecideWhenACallFlashes() {
        Torch.install()
        Hawk.put("STATE_FLASH_PHONE", true)
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // A silent ringer makes the result depend on the mute row below.
        audio.ringerMode = AudioManager.RINGER_MODE_SILENT
        val options = Robolectric.buildActivity(AdvanceOptionActivity::class.java).setup().get()

        options.mBinding.layoutMute.performClick()
        // The first click turns the mute option off, so a silent phone must not flash.
        assertFalse(options.mBinding.swMute.isChecked)
        phoneState(TelephonyManager.EXTRA_STATE_RINGING)
        assertFalse(flashLightUtils.isBlinking)

        options.mBinding.layoutMute.performClick()
        options.mBinding.batteryLevelSeekBar.progress = 50
        // The label shows progress plus one: progress 50 reads "51%". A battery at 40% is below
        // that bar and one at 60% is above it.
        assertEquals("51%", options.mBinding.tvPercent.text.toString())
        battery(40)
        phoneState(TelephonyManager.EXTRA_STATE_RINGING)
        assertFalse(flashLightUtils.isBlinking)

        battery(60)
        phoneState(TelephonyManager.EXTRA_STATE_RINGING)
        assertTrue(flashLightUtils.isBlinking)
        // Stops the blink thread started just above.
        phoneState(TelephonyManager.EXTRA_STATE_IDLE)
    }

    @Test
    fun aNotificationBlinksTheTorchThenWaitsOutTheCooldown() {
        val torch = Torch.install()
        Hawk.put("FLASHING_SPEED", 40)
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        // The counter is registered before the post, so it counts only this test's flashes.
        val flashes = Torch.countFlashes(torch)

        // WhatsApp's count is 3.
        service.onNotificationPosted(notification("com.whatsapp"))
        assertTrue(Torch.lightsWithin(torch, 2000))
        // At 40 ms per phase, three flashes finish well inside 600 ms, so the torch is dark by
        // now.
        Thread.sleep(600)
        assertFalse(Torch.isOn(torch))
        assertEquals(3, flashes.get())

        // Under 3 s after the last flash.
        service.onNotificationPosted(notification("com.viber.voip"))
        // Another package posts within the cooldown, and neither the torch nor the counter moves.
        assertFalse(Torch.lightsWithin(torch, 500))
        assertEquals(3, flashes.get())
    }

    @Test
    fun aNotificationDoesNotFlashWhereTheRingerRuleForbidsIt() {
        val torch = Torch.install()
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audio.ringerMode = AudioManager.RINGER_MODE_VIBRATE
        // In vibrate mode the vibrate option is off, so the notification must leave the torch
        // dark.
        Hawk.put("VIBRATE_ENABLE", false)
        val service = Robolectric.buildService(NotificationService::class.java).create().get()

        service.onNotificationPosted(notification("com.whatsapp"))
        assertFalse(Torch.lightsWithin(torch, 800))
    }
}
