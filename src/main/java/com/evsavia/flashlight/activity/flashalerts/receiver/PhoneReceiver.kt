/*
 * Flashes the light while the phone rings and stops it on off-hook or idle. Broadcasts within 600
 * ms of FlashlightApplication.startTime are ignored, and startTime is reset after each broadcast
 * that gets past the null and time checks, unless the screen-check return fires. A ringing
 * broadcast stores the current screen state in adsEnabled, which the screen check then reads. As a
 * result, off-hook and idle broadcasts are compared against the screen state at the last ringing.
 * Flashing also needs the stored switch on, the reward flag off and canFlashNow to pass.
 */
package com.evsavia.flashlight.activity.flashalerts.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.util.Log

import com.evsavia.flashlight.FlashlightApplication
import com.orhanobut.hawk.Hawk

import app.flash.core.util.AdsPrefs
import app.flash.core.util.FlashlightController

class PhoneReceiver : BroadcastReceiver() {
    /**
     * Reassigned from the singleton on every broadcast that passes the time check.
     */
    lateinit var flashlightProvider: FlashlightController

    override fun onReceive(context: Context?, intent: Intent?) {
        if(intent==null || context==null){
            return
        }
        // Example: a broadcast 400 ms after the last processed one is dropped and leaves startTime
        // unchanged.
        if(SystemClock.elapsedRealtime()- FlashlightApplication.startTime > 600) {
            flashlightProvider = FlashlightController.getInstance()
            Log.e("TAN", "onReceive: 11111${flashlightProvider}")


            if (flashlightProvider != null) {

                val stateStr = intent.getStringExtra(TelephonyManager.EXTRA_STATE)
                if (stateStr.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                    val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                    val isScreenOn = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH)
                        powerManager.isInteractive else @Suppress("DEPRECATION") powerManager.isScreenOn
                    // Holds this value until the next ringing broadcast.
                    FlashlightApplication.adsEnabled = isScreenOn
                }
                val isLightOn = Hawk.get("STATE_FLASH_PHONE", false)
                val flag = isLightOn && !FlashlightApplication.rewardEnabled
                Log.e("TAN", "onReceive: 1111")
                if(AdsPrefs.screenCheckEnabled()) {
                val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                val screenOn = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH)
                    powerManager.isInteractive else @Suppress("DEPRECATION") powerManager.isScreenOn
                // Returns only if the screen is on now and was also on at the last ringing. This
                // return also skips the startTime update below.
                if (screenOn && FlashlightApplication.adsEnabled) return
                }
                Log.e("TAN", "onReceive: 22222${flag}##${canFlashNow(context)}")

                if (flag && canFlashNow(context)) {
                    // Any running flash is stopped before each state is handled.
                    flashlightProvider.stopFlash()
                    if (intent.getStringExtra(TelephonyManager.EXTRA_STATE)
                            .equals(TelephonyManager.EXTRA_STATE_RINGING)
                    ) {
                        Log.e("TAN", "onReceive1: ")

                        // Ringing marks the phone not busy before the flash starts.
                        flashlightProvider.setPhoneBusy(false)
                        flashlightProvider
                        flashlightProvider.enabled = false
                        flashlightProvider.startFlash()

                    } else if (intent.getStringExtra(TelephonyManager.EXTRA_STATE)
                            .equals(TelephonyManager.EXTRA_STATE_OFFHOOK)
                    ) {
                        flashlightProvider.pauseBlink()

                        // Off-hook and idle run the same steps: pause the blink, mark the phone
                        // busy, then start and stop the flash.
                        flashlightProvider.setPhoneBusy(true)
                        flashlightProvider
                        flashlightProvider.startFlash()
                        flashlightProvider.stopFlash()

                    } else if (intent.getStringExtra(TelephonyManager.EXTRA_STATE)
                            .equals(TelephonyManager.EXTRA_STATE_IDLE)
                    ) {

                        flashlightProvider.pauseBlink()

                        flashlightProvider.setPhoneBusy(true)
                        flashlightProvider
                        flashlightProvider.startFlash()
                        flashlightProvider.stopFlash()
                    }

                }
            }
            // Reached for processed and filtered broadcasts alike, so each one restarts the 600 ms
            // window.
            FlashlightApplication.startTime = SystemClock.elapsedRealtime()
        }
    }

    /**
     * Uses the same battery and ringer-mode rules as NotificationService.canFlash, but with the
     * passed context. A missing battery reading or any exception counts as 50 percent, and an
     * unknown ringer mode returns false.
     */
    fun canFlashNow(context: Context): Boolean {
        // Check battery level
        val batteryLevel = try {
            val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            // A null receiver only reads the sticky battery intent.
            val batteryStatus = context.registerReceiver(null, ifilter)!!
            val level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            if (level == -1 || scale == -1) 50 else ((level / scale.toFloat()) * 100).toInt()
        } catch (e: Exception) { 50 }
        if (batteryLevel < AdsPrefs.batteryThreshold()) return false

        // Check sound mode
        val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        when (am.ringerMode) {
            AudioManager.RINGER_MODE_NORMAL  -> if (!AdsPrefs.normalEnabled())  return false
            AudioManager.RINGER_MODE_VIBRATE -> if (!AdsPrefs.vibrateEnabled()) return false
            AudioManager.RINGER_MODE_SILENT  -> if (!AdsPrefs.silentEnabled())  return false
            else -> return false
        }
        return true
    }

}
