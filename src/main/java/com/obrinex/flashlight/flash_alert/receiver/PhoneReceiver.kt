/*
 * Reacts to phone-state broadcasts: a ringing call blinks the torch through the shared
 * FlashLightUtils, and any other state stops it. A ring is ignored when the screen option is set
 * and the phone is unlocked, when the previous handled broadcast came within 600 ms, when
 * incoming-call flash is off, or when the battery or ringer settings forbid it. Broadcasts that
 * get past the early returns store their time under LAST_TIME for the next 600 ms check.
 */
package com.obrinex.flashlight.flash_alert.receiver

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.BatteryManager
import android.os.SystemClock
import android.telephony.TelephonyManager
import com.obrinex.flashlight.ultil.AlertStateHelper
import com.obrinex.flashlight.ultil.FlashLightUtils
import com.orhanobut.hawk.Hawk
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * KoinComponent supplies the inject() used for flashLightUtils, since a receiver has no Koin-aware
 * context of its own.
 */
class PhoneReceiver : BroadcastReceiver(), KoinComponent {
    override fun onReceive(context: Context?, intent: Intent) {
        // Returns before anything else, so LAST_TIME is not updated in this case.
        if (context == null) return
        val myKM = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // True while the keyguard is showing, so with the screen option set, a ring flashes only
        // on a locked phone.
        val isPhoneLocked = myKM.inKeyguardRestrictedInputMode()
        // The call state extra; a null or non-ringing value takes the stop branch below.
        val action = intent.getStringExtra(TelephonyManager.EXTRA_STATE)
        if (action == TelephonyManager.EXTRA_STATE_RINGING) {
            if (AlertStateHelper.isFlashWhenUsing()) {
                if (!isPhoneLocked) {
                    return
                }
            }
            // LAST_TIME holds the elapsedRealtime of the previous handled broadcast. A ring at
            // 1,000,300 after one at 1,000,000 is only 300 ms later and is ignored.
            val lastTime = Hawk.get("LAST_TIME", 0).toLong()
            if (SystemClock.elapsedRealtime() - lastTime > 600 && AlertStateHelper.isFlashingPhone()) {
                val allowFlash: Boolean
                // Uses the same sticky-broadcast percentage as NotificationService.isFlashReady:
                // level 30 with scale 100 gives 30, and unreadable data counts as 100.
                val batteryLevel: Int = try {
                    val batteryStatus = context.registerReceiver(
                        null,
                        IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                    )
                    val level = batteryStatus!!.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                    val scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                    if (level != -1 && scale != -1) {
                        (level.toFloat() / scale.toFloat() * 100.0f).toInt() // Calculate battery percentage
                    } else {
                        100 // If battery information cannot be retrieved, assume 100%
                    }
                } catch (e: Exception) {
                    100 // In case of an error, assume 100%
                }
                if (batteryLevel < AlertStateHelper.getBatteryLevel()) {
                    allowFlash = false
                } else {
                    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    // Uses the same ringer-mode mapping as
                    // NotificationService.isRingerAllowingFlash, repeated inline.
                    val allow = when (audioManager.ringerMode) {
                        AudioManager.RINGER_MODE_SILENT -> AlertStateHelper.isMuteEnabled()
                        AudioManager.RINGER_MODE_VIBRATE -> AlertStateHelper.isVibrateEnabled()
                        AudioManager.RINGER_MODE_NORMAL -> AlertStateHelper.isSoundEnabled()
                        else -> false
                    }
                    allowFlash = allow
                }
                if (allowFlash) {
                    val flashingSpeed = AlertStateHelper.getFlashingSpeed()
                    // A process started for this broadcast has not set up the camera yet.
                    flashLightUtils.initCameraManager()
                    flashLightUtils.startBlinking(flashingSpeed.toLong())
                }
            }
        } else {
            // Any other state, such as answered, ended or a missing extra, stops blinking and then
            // clears isBlinking directly.
            flashLightUtils.stopBlinking()
            flashLightUtils.isBlinking = false
        }
        // Written for every broadcast that reaches here, ringing or not, so a ring soon after a
        // state change can fall inside the 600 ms window.
        Hawk.put("LAST_TIME", SystemClock.elapsedRealtime())
    }

    /**
     * Resolved lazily from Koin on first access, which happens inside onReceive.
     */
    private val flashLightUtils: FlashLightUtils by inject()

    companion object
}
