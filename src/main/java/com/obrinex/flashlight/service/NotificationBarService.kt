/*
 * Keeps a custom notification bar on screen as a foreground service. Its buttons toggle the torch,
 * open CalnoRiaActivity or ScreenLightActivity, or exit. Torch and exit taps go as broadcasts to
 * NotificationActionReceiver. After a toggle, that receiver sends a local NOTIFY_TORCH broadcast,
 * which torchReceiver uses to redraw the flash button and re-post the notification. onCreate
 * builds the shared remoteViews and notification. onStartCommand registers a
 * NotificationActionReceiver once, and onDestroy unregisters both receivers.
 */
package com.obrinex.flashlight.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.obrinex.flashlight.R
import com.obrinex.flashlight.analystic.AnalyticsManager
import com.obrinex.flashlight.receiver.NotificationActionReceiver
import com.obrinex.flashlight.ui.calnoria.CalnoRiaActivity
import com.obrinex.flashlight.ui.screenlight.ScreenLightActivity
import com.obrinex.flashlight.ultil.FlashLightUtils

import org.koin.android.ext.android.inject

class NotificationBarService : Service() {
	private lateinit var remoteViews: RemoteViews
	private lateinit var notificationManager: NotificationManager
	lateinit var notification: Notification

	private val flashLightUtils: FlashLightUtils by inject()
	private val analyticsManager: AnalyticsManager by inject()
	/**
	 * Stays null until the first onStartCommand; a non-null value means the receiver is already
	 * registered.
	 */
	private var actionReceiver: NotificationActionReceiver? = null

	/**
	 * Builds an activity PendingIntent that carries the action both as the intent action and as
	 * the NOTIFY_CLICKED extra, so the opened screen can tell it came from the notification.
	 */
	private fun createPendingIntent(action: String): PendingIntent {
		val intent: Intent = when {
			action == "NOTIFY_LED_TEXT" -> {
				Intent(this, CalnoRiaActivity::class.java)
			}
			
			action == "NOTIFY_SCREEN_LIGHT" -> {
				Intent(this, ScreenLightActivity::class.java)
			}
			
			else -> Intent()
		}
		// NEW_TASK is needed to start an activity from a service context; CLEAR_TASK then replaces
		// any existing task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
		intent.action = action
		val bundle = Bundle().apply {
			putString("NOTIFY_CLICKED", action)
		}
		intent.putExtras(bundle)
		// Both activity intents use request code 0 but differ in component and action, so
		// Intent.filterEquals keeps them apart and each gets its own PendingIntent instead of
		// overwriting the other.
		return PendingIntent.getActivity(
			this,
			0,
			intent,
			PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
		)!!
	}

	/**
	 * Runs after NotificationActionReceiver has toggled the flash, so isFlashOn is read as the new
	 * state. When it is true, the button shows the off icon and text, offering to turn the flash
	 * off.
	 */
	private val torchReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context?, intent: Intent?) {
			if ("NOTIFY_TORCH" == intent?.action) {
				if (flashLightUtils.isFlashOn) {
					remoteViews.setImageViewResource(R.id.img_flash, R.drawable.ic_notification_bar_flash_off)
					remoteViews.setTextViewText(R.id.tv_flash, getString(R.string.turn_off))
				} else {
					remoteViews.setImageViewResource(R.id.img_flash, R.drawable.ic_notification_bar_flash_on)
					remoteViews.setTextViewText(R.id.tv_flash, getString(R.string.turn_on))
				}
				
				// Id 107 is the id passed to startForeground, so this replaces the existing
				// notification rather than adding a second one.
				notificationManager.notify(107, notification)
			}
		}
	}

	/**
	 * Throws UninitializedPropertyAccessException if called before onCreate has assigned
	 * remoteViews.
	 */
	fun getRemoteViews(): RemoteViews {
		return this.remoteViews
	}

	override fun onBind(intent: Intent?): IBinder? = null

	/**
	 * notificationManager is assigned before torchReceiver is registered because the receiver
	 * calls it.
	 */
	override fun onCreate() {
		super.onCreate()
		remoteViews = RemoteViews(packageName, R.layout.notification_bar)
		if (flashLightUtils.isFlashOn) {
			remoteViews.setImageViewResource(R.id.img_flash, R.drawable.ic_notification_bar_flash_off)
			remoteViews.setTextViewText(R.id.tv_flash, resources.getString(R.string.turn_off))
		} else {
			remoteViews.setImageViewResource(R.id.img_flash, R.drawable.ic_notification_bar_flash_on)
			remoteViews.setTextViewText(R.id.tv_flash, resources.getString(R.string.turn_on))
		}
		
		// Torch and exit both use request code 0 with an explicit receiver component; their
		// different actions keep the two broadcasts distinct.
		remoteViews.setOnClickPendingIntent(
			R.id.layout_flash,
			PendingIntent.getBroadcast(
				this,
				0,
				Intent(this, NotificationActionReceiver::class.java)
					.apply { action = "NOTIFY_TORCH" },
				PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
			)
		)

		remoteViews.setOnClickPendingIntent(R.id.layout_led_text, createPendingIntent("NOTIFY_LED_TEXT"))

		remoteViews.setOnClickPendingIntent(R.id.layout_screen_light, createPendingIntent("NOTIFY_SCREEN_LIGHT"))

		remoteViews.setOnClickPendingIntent(
			R.id.layout_exit,
			PendingIntent.getBroadcast(
				this,
				0,
				Intent(this, NotificationActionReceiver::class.java)
					.apply { action = "NOTIFY_EXIT" },
				PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
			)
		)

		analyticsManager.logEvent("NotiBar_Show")
		notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
		LocalBroadcastManager.getInstance(this)
			.registerReceiver(torchReceiver, IntentFilter("NOTIFY_TORCH"))

		// The channel id is the same value as ServiceHelper.NOTIFICATION_CHANNEL_ID.
		notification = NotificationCompat.Builder(this, "notification_eco_flashlight_service").apply {
			setSmallIcon(R.drawable.ic_notification_small_icon)
			
			setPriority(NotificationCompat.PRIORITY_HIGH)
			setCategory(Notification.CATEGORY_SERVICE)
			setOngoing(true)
			setAutoCancel(true)
			setWhen(0L)
			setShowWhen(false)
			
			setCustomContentView(remoteViews)
			setCustomBigContentView(remoteViews)
			setStyle(NotificationCompat.DecoratedCustomViewStyle())
		}.build()
		
		// If startForeground throws, the error is logged and the service keeps running without
		// foreground status.
		try {
			startForeground(107, notification)
		} catch (e: Exception) {
			Log.e("NotificationBarService", e.message!!)
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		// Both unregister calls share one try, so an exception from the first skips the second.
		try {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(torchReceiver)
			actionReceiver?.let { unregisterReceiver(it) }
		} catch (e: Exception) {
			Log.e("NotificationBarService", "unregisterReceiver error ${e.message}")
		}
	}

	/**
	 * Repeated starts return early, so the receiver is registered only once; START_STICKY asks the
	 * system to recreate the service if it is killed.
	 */
	override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
		if (actionReceiver != null) return START_STICKY
		actionReceiver = NotificationActionReceiver()
		val intentFilter = IntentFilter().apply {
			addAction("NOTIFY_TORCH")
		}

		// From API 34, a receiver registered at runtime must declare whether it is exported;
		// RECEIVER_NOT_EXPORTED limits it to broadcasts from this app.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
			ContextCompat.registerReceiver(this, actionReceiver!!, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
		} else registerReceiver(actionReceiver, intentFilter)

		return START_STICKY
	}
}
