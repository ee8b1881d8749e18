/*
 * Listens for posted notifications, turns each posting app into a flash count, and blinks the
 * camera torch that many times when the user's settings allow it. Each notification is handled on
 * a new thread. It goes on only if its post time is later than the last one stored for that app,
 * and then shouldSkipNotification drops it for a recent flash, a group summary or an on screen.
 * Battery level and ringer mode are checked against AlertStateHelper settings before startFlashing
 * launches a coroutine that toggles the torch. lastFlashTime and lastNotificationTimes are shared
 * by all these threads.
 */
package com.obrinex.flashlight.flash_alert.receiver

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.os.BatteryManager
import android.os.IBinder
import android.os.PowerManager
import android.os.SystemClock
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.util.Log
import com.obrinex.flashlight.ultil.AlertStateHelper
import com.obrinex.flashlight.ultil.FlashLightUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import java.util.Locale

/**
 * The user must enable this service as a notification listener before the system calls
 * onNotificationPosted. context is filled in onCreate, and flashLightUtils is resolved lazily
 * through Koin.
 */
class NotificationService : NotificationListenerService() {

    /**
     * Holds applicationContext from onCreate and is read through getAppContext by the battery,
     * screen, ringer and torch code.
     */
    private lateinit var context: Context

    private val flashLightUtils: FlashLightUtils by inject()

    /**
     * Wall-clock millis of the last notification that passed the readiness check with a nonzero
     * count. It starts at 0, so the first notification is never caught by the 3-second window.
     */
    private var lastFlashTime: Long = 0 // Time of the last flash (milliseconds)

    /**
     * Keyed by the last package segment, for example "whatsapp", and holds the newest post time
     * seen for it. Access is synchronized on the map itself because each notification runs on its
     * own thread.
     */
    private val lastNotificationTimes = HashMap<String, Long>() // Cache of notification times

    /**
     * Hands all work to a fresh thread, so the battery, ringer and map work stay off the listener
     * callback. Any exception inside is printed and swallowed.
     */
    override fun onNotificationPosted(sbn: StatusBarNotification) {
        Log.e("DEV","onNotificationPosted: tag"+sbn.tag)
        Thread {
            try {
                Log.e("DEV", "onNotificationPosted: ${sbn.packageName}")
                val notificationTime = sbn.notification.`when`
                // Takes the last dot-separated segment of the package name in lower case:
                // "com.whatsapp" gives "whatsapp" and "com.facebook.orca" gives "orca". Trailing
                // empty segments are dropped first, so "a.b." gives "b".
                val mAppName = sbn.packageName.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()[sbn.packageName.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray().size - 1].lowercase(Locale.ENGLISH)

                // An app with no entry reads as 0, so its first notification with a positive post
                // time counts as new.
                val lastTime = synchronized(lastNotificationTimes) { lastNotificationTimes[mAppName] } ?: 0L
                if (lastTime < notificationTime) {
                    // new notify
                    if (shouldSkipNotification(sbn)) return@Thread
                    // Rechecked under the lock because another thread may have stored a newer time
                    // since the read above. The time is recorded only after the skip checks pass,
                    // so a skipped notification never advances it.
                    synchronized(lastNotificationTimes) {
                        if ((lastNotificationTimes[mAppName] ?: 0L) < notificationTime) {
                            lastNotificationTimes[mAppName] = notificationTime // update notification time
                        }
                    }
                    // Stays 0 when no branch matches, and a 0 count neither flashes nor updates
                    // lastFlashTime.
                    var flashCount = 0

                    // Branches are tried from top to bottom and the first substring match wins, so
                    // order decides the count: "messenger" gives 2, and a name containing both
                    // "line" and "mm" gives 4.
                    when {
                        mAppName.contains("zalo") -> {
                            flashCount = 1
                        }

                        mAppName.contains("messenger") -> {
                            flashCount = 2
                        }

                        mAppName.contains("facebook") -> {
                            flashCount = 2
                        }

                        mAppName.contains("viber") -> {
                            flashCount = 3
                        }

                        mAppName.contains("whatsapp") -> {
                            flashCount = 3
                        }

                        mAppName.contains("line") -> {
                            flashCount = 4
                        }

                        mAppName.contains("zalo.call") -> {
                            flashCount = 5
                        }

                        mAppName.contains("wechat") -> {
                            flashCount = 6
                        }

                        mAppName.contains("skype") -> {
                            flashCount = 7
                        }
                        mAppName.contains("fakecall") -> {
                            flashCount = 8
                        }

                        mAppName.contains(".email") -> {
                            flashCount = 9
                        }

                        mAppName.contains("gm") -> {
                            flashCount = 10
                        }

                        mAppName.contains("mms") -> {
                            flashCount = 11
                        }

                        mAppName.contains("messaging") -> {
                            flashCount = 12
                        }

                        mAppName.contains("incallui") -> {
                            flashCount = 13
                        }

                        mAppName.contains("dialer") -> {
                            flashCount = 14
                        }

                        mAppName.contains("orca") -> {
                            flashCount = 15
                        }

                        mAppName.contains("facetalk") -> {
                            flashCount = 16
                        }

                        mAppName.contains("mm") -> {
                            flashCount = 17
                        }

                        mAppName.contains("alert") -> {
                            flashCount = 18
                        }

                        mAppName.contains("fb") -> {
                            flashCount = 19
                        }

                        mAppName.contains("discord") -> {
                            flashCount = 20
                        }

                        mAppName.contains("hike") -> {
                            flashCount = 21
                        }

                        mAppName.contains("languo") -> {
                            flashCount = 22
                        }

                        mAppName.contains("imo.android.imous") -> {
                            flashCount = 23
                        }

                        mAppName.contains("kakotalk") -> {
                            flashCount = 24
                        }

                        mAppName.contains("snapchat") -> {
                            flashCount = 25
                        }

                        mAppName.contains("tinder") -> {
                            flashCount = 26
                        }

                        mAppName.contains("dingtalk") -> {
                            flashCount = 27
                        }

                        mAppName.contains("oa.android") -> {
                            flashCount = 28
                        }

                        mAppName.contains("mm-turbo") -> {
                            flashCount = 29
                        }
                    }

                    // Only counts of 2 or more start flashing, and only while the battery and
                    // ringer rules allow it.
                    if (flashCount > 1 && isFlashReady()) {
                        // Each count becomes that many on-off cycles at the stored speed.
                        startFlashing(flashCount)
                    }
                    // isFlashReady is evaluated again here, so a battery or ringer change in
                    // between can make the two checks differ. A count of 1 never flashes but still
                    // starts the 3-second window.
                    if (isFlashReady() && flashCount > 0) {
                        lastFlashTime = System.currentTimeMillis()
                    }
                }
            } catch (e: Exception) {
                // The exception is only printed; the thread ends and the notification is not
                // retried.
                e.printStackTrace()
            }
        }.start()

    }

    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
    }

    /**
     * Returns true only when the battery percentage is at least AlertStateHelper.getBatteryLevel()
     * and the setting for the current ringer mode allows flashing.
     */
    private fun isFlashReady(): Boolean {
        // This value only feeds the log line; the ringer is queried again for the decision below.
        val allowFlash = isRingerAllowingFlash()
        Log.e("DEV", "isFlashAlready: $allowFlash##${AlertStateHelper.getBatteryLevel()}")

        // Reads the sticky battery broadcast without registering a real receiver. Level 45 with
        // scale 100 gives 45, and level 90 with scale 200 also gives 45. Missing extras or any
        // exception, including a null intent hitting !!, count as 100 percent.
        val batteryLevel = try {
            val batteryStatus = getAppContext().registerReceiver(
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
            return false
        }
        if (!isRingerAllowingFlash()) {
            return false
        }
        return true
    }

    /**
     * Runs its checks in order and returns true at the first hit: recent flash, group summary, a
     * post time not newer than the stored one, then screen on with the option set.
     */
    private fun shouldSkipNotification(sbn: StatusBarNotification): Boolean {
        Log.e("DEV", "notAllowFlash: time ${SystemClock.elapsedRealtime()}##${lastFlashTime}")
        // Skip if the last flash was less than 3 seconds ago
        if ((System.currentTimeMillis() - lastFlashTime < 3000)) {
            Log.e("DEV", "notAllowFlash: 1")
            return true
        }
        // Skip notifications with FLAG_GROUP_SUMMARY
        if ((sbn.notification.flags and Notification.FLAG_GROUP_SUMMARY) != 0) {
            Log.e("DEV", "Ignore the notification FLAG_GROUP_SUMMARY")
            return true
        }

        // Skip notifications not newer than the last one seen from this package
        val lastTime = synchronized(lastNotificationTimes) { lastNotificationTimes[sbn.packageName] }
        if (lastTime != null && lastTime >= sbn.notification.`when`) {
            Log.e("DEV", "Ignore Old notification")
            return true
        }

        // Skip while the screen is on if this option is set
        val context = getAppContext()
        // When isFlashWhenUsing() is true, flashing is suppressed while the screen is on.
        // PhoneReceiver uses the same option to ignore rings on an unlocked phone.
        if (AlertStateHelper.isFlashWhenUsing()) {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            if (powerManager.isScreenOn) { // Check if the screen is on
                Log.e("DEV", "notAllowFlash: 2")
                return true
            }
        }

        return false
    }

    /**
     * Builds 2 × progressFlash durations, all equal to the stored speed. With count 3 and speed
     * 500, that gives six 500 ms steps: on and off three times, 3000 ms in all.
     */
    private fun startFlashing(progressFlash: Int) {
        val arr = ArrayList<Long>()
        val flashingSpeed = AlertStateHelper.getFlashingSpeed()

        for (i in 0 until progressFlash) {
            arr.add(flashingSpeed.toLong())
            arr.add(flashingSpeed.toLong())
        }
        Log.e("DEV", "progressFlash: $progressFlash##${arr.size / 2}")
        val context = getAppContext()
        // The job is kept on the shared FlashLightUtils and runs on the IO dispatcher. The
        // notification thread finishes right after launching it.
        flashLightUtils.blinkJob = CoroutineScope(Dispatchers.IO).launch {
            // Turn the torch on and off in turn, holding each state for the given time
            try {
                val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                // Uses the first camera id; with no camera, the coroutine returns without touching
                // the torch.
                val cameraId = cameraManager.cameraIdList.firstOrNull() ?: return@launch
                // Even indices switch the torch on and odd ones off, and each state is held for
                // its duration.
                arr.forEachIndexed { index, duration ->
                    cameraManager.setTorchMode(cameraId, index % 2 == 0)
                    delay(duration)
                }
                // Switches the torch off after the loop, although the final odd step has already
                // done so.
                cameraManager.setTorchMode(cameraId, false)
            } catch (e: CameraAccessException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Used by isFlashReady, shouldSkipNotification, startFlashing and isRingerAllowingFlash.
     */
    fun getAppContext(): Context {
        return context
    }

    /**
     * Each of the three ringer modes has its own user setting, so flashing can be allowed in
     * silent mode but not in normal mode. Any other mode value denies it.
     */
    private fun isRingerAllowingFlash(): Boolean {
        val audioManager = getAppContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return when (audioManager.ringerMode) {
            AudioManager.RINGER_MODE_SILENT -> AlertStateHelper.isMuteEnabled()
            AudioManager.RINGER_MODE_VIBRATE -> AlertStateHelper.isVibrateEnabled()
            AudioManager.RINGER_MODE_NORMAL -> AlertStateHelper.isSoundEnabled()
            else -> false
        }
    }

    /**
     * Delegates to the base class, which returns the binder the system uses to deliver
     * notification callbacks.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return super.onBind(intent)
    }

    override fun onCreate() {
        super.onCreate()
        // Must be set here before any callback calls getAppContext(); reading the lateinit earlier
        // throws.
        context = applicationContext
        // Prepares the shared FlashLightUtils camera when the service starts; startFlashing still
        // looks up its own CameraManager.
        flashLightUtils.initCameraManager()
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
