/*
 * Blinks the flashlight three times when a listed app posts a notification, after a chain of
 * checks that each can skip the posting. Each posting first passes a 3-second throttle and the
 * reward flag, then group-summary, already-seen 'when' and screen-on checks. Only a posting that
 * passes all of them is recorded in the per-package map and goes on to the stored switch, the
 * battery and ringer checks in canFlash, and the app-list match. The controller is a shared
 * singleton fetched in onCreate, so onCreate must run before any posting or onDestroy.
 */
package com.evsavia.flashlight.activity.flashalerts.receiver

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.BatteryManager
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.os.SystemClock
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.util.Log

import com.evsavia.flashlight.FlashlightApplication
import com.orhanobut.hawk.Hawk

import app.flash.core.util.AdsPrefs
import app.flash.core.util.FlashBlinker
import app.flash.core.util.FlashlightController

class NotificationService : NotificationListenerService() {
    lateinit var ledLight: FlashlightController
    /**
     * Latest 'when' value recorded per package; kept only in memory for the life of the service.
     */
    private val lastWhenByPackage = HashMap<String, Long>()
    /**
     * Starts at 0, so the first posting is not throttled once uptime is past 3 seconds.
     */
    private var lastPostTime: Long = 0

    companion object {
        /**
         * Set to true each time a blink starts and never reset in this class.
         */
        var flashTriggered = false
    }


    private var appContext: Context? = null

    /**
     * Returns false when the battery percent is below the threshold or the current ringer mode is
     * disabled in prefs. Percent is level/scale*100, e.g. level 4, scale 5 gives 80; missing
     * extras or any exception count as 50. An unknown ringer mode also returns false.
     */
    fun canFlash(): Boolean {
        // Check battery level
        val batteryLevel = try {
            val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            // A null receiver only reads the sticky battery intent; nothing stays registered.
            val batteryStatus = appContext?.registerReceiver(null, ifilter)!!
            val level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            if (level == -1 || scale == -1) 50 else ((level / scale.toFloat()) * 100).toInt()
        } catch (e: Exception) { 50 }
        if (batteryLevel < AdsPrefs.batteryThreshold()) return false

        // Check ringer mode
        val am = appContext?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        when (am.ringerMode) {
            AudioManager.RINGER_MODE_NORMAL  -> if (!AdsPrefs.normalEnabled())  return false
            AudioManager.RINGER_MODE_VIBRATE -> if (!AdsPrefs.vibrateEnabled()) return false
            AudioManager.RINGER_MODE_SILENT  -> if (!AdsPrefs.silentEnabled())  return false
            else -> return false
        }
        return true
    }

    /**
     * Each repeat adds a 300/300 pair, so repeat 3 gives six entries. A new FlashBlinker and
     * thread replace the controller's current ones; the earlier thread is not stopped here.
     */
    fun startBlink(repeat: Int) {
        val patternOn = mutableListOf<Long>()
        for (i in 0 until repeat) {
            patternOn.add(300)
            patternOn.add(300)
        }
        ledLight
        ledLight.enabled = false
        ledLight.blinkTask = FlashBlinker(ledLight, patternOn)
        ledLight.blinkThread = Thread(ledLight.blinkTask)
        ledLight.blinkThread!!.start()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return super.onBind(intent)
    }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        if (FlashlightController.getInstance() == null) FlashlightController.initInstance(this)
        ledLight = FlashlightController.getInstance()
    }

    override fun onDestroy() {
        super.onDestroy()
        ledLight.stopFlash()
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        Log.e("TAN", "onNotificationPosted: allow ${FlashlightApplication.rewardEnabled}")
        val packageName = sbn.packageName
        val notificationTitle = sbn.notification.extras.getString(Notification.EXTRA_TITLE)
        val now = SystemClock.elapsedRealtime()
        // Example: a posting 2000 ms after the last accepted one is skipped. A skipped posting
        // leaves lastPostTime alone, so the window counts from the last accepted posting.
        var shouldSkip = (now - lastPostTime) < 3000 || FlashlightApplication.rewardEnabled
        // This runs before the checks below, so the window restarts even for a posting they
        // reject.
        if (!shouldSkip) lastPostTime = SystemClock.elapsedRealtime()

        // 1) Bỏ qua group summary
        if (!shouldSkip && (sbn.notification.flags and Notification.FLAG_GROUP_SUMMARY) != 0) {
            Log.e("TAN", "Ignore the notification FLAG_GROUP_SUMMARY"); shouldSkip = true
        }

        // 2) Đã xử lý bản này chưa (cùng 'when')?
        if (!shouldSkip) {
            val lastSeen = lastWhenByPackage[sbn.packageName]
            // An equal 'when' counts as seen, so an update that keeps its timestamp does not flash
            // again.
            if (lastSeen != null && lastSeen >= sbn.notification.`when`) {
                Log.e("TAN", "Ignore Old notification"); shouldSkip = true
            }
        }

        // 3) Màn hình đang tắt mới bật LED
        if (!shouldSkip) {
            val ctx = appContext
            if (ctx != null && AdsPrefs.screenCheckEnabled()) {
                val pm = ctx.getSystemService(Context.POWER_SERVICE) as PowerManager
                val interactive = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH)
                    pm.isInteractive else @Suppress("DEPRECATION") pm.isScreenOn
                // This check runs only when its pref is on, and it skips the posting while the
                // screen is interactive.
                shouldSkip = interactive
            }
        }
        if (shouldSkip) return

        Log.e(
            "TAN",
            "onNotificationPosted: $notificationTitle--$packageName--$flashTriggered##${sbn.notification.tickerText}"
        )

        // Recorded before the switch, canFlash and app-list checks, so a posting rejected by those
        // still counts as seen.
        lastWhenByPackage[sbn.packageName] = sbn.notification.`when`

        try {
            Log.e("TAN", "onNotificationPosted:1 ")
            if (packageName != null) {
                val isLightOn = Hawk.get("STATE_FLASH_NOTI", false)
                if (isLightOn) {
                    if (canFlash()) {
                        val get = AdsPrefs.appList()!!
                        val split: List<String> = get.split("--")
                        Log.e("TAN", "onNotificationPosted:2 $split")
                        // The last split element is never compared: "a--b--" splits into a, b and
                        // an empty entry, and only a and b are checked. There is no break, so a
                        // package listed twice starts the blink twice.
                        for (i in 0 until (split.size - 1)) {
                            if (packageName == split[i]) {
                                flashTriggered = true
                                startBlink(3)
                            }
                        }
                    }
                }

            }
        } catch (e: java.lang.Exception) {
            // Covers a null app list from the !! above; it is printed and the posting is dropped.
            e.printStackTrace()
        }
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
    }
}
