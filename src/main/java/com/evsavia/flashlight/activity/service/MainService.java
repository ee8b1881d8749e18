/*
 * Keeps a foreground notification alive while the service runs, with buttons for torch, screen
 * light, LED text and exit. onCreate builds the RemoteViews and wires each button to a
 * PendingIntent. It then posts the notification under id 103 and starts the foreground state.
 * onStartCommand registers a NotificationActionReceiver for the NOTIFY_EXIT and NOTIFY_TORCH
 * actions. Torch changes arrive as a local broadcast, which repaints the torch button in the
 * shared notificationViews and re-posts the same notification under id 103.
 */
package com.evsavia.flashlight.activity.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obrinex.flashlight.R;
import com.evsavia.flashlight.activity.calnoria.CalnoRiaActivity;
import com.evsavia.flashlight.activity.screen_light.ScreenLightActivity;
import com.evsavia.flashlight.iap.IapActivity;
import com.evsavia.flashlight.model.LedLight;
import com.orhanobut.hawk.Hawk;

import e0.s_2;

import tracking.EventTracker;
import tracking.TrackEvent;

import java.util.Objects;

import billing.BillingHelper;

public class MainService extends Service {
    /**
     * Static, so other code can see whether an instance has passed the end of onCreate and not yet
     * been destroyed; it is set even when starting the foreground state failed.
     */
    public static boolean running = false;
    public LocalBroadcastManager localBroadcastManager;
    public LedLight ledLight;
    public NotificationManager notificationManager;
    public RemoteViews notificationViews;
    public NotificationActionReceiver notificationReceiver = null;
    public Notification notification;
    public EventTracker eventTracker;

    /**
     * Every call uses request code 0, so only the action keeps the torch and exit intents apart;
     * Android treats intents with different actions as different PendingIntents, and
     * FLAG_UPDATE_CURRENT only refreshes the extras of a matching one.
     */
    public final PendingIntent createBroadcastPendingIntent(String action) {
        Intent intent = new Intent(this, NotificationActionReceiver.class);
        intent.setAction(action);
        // FLAG_IMMUTABLE exists only from API 23 (M), and apps targeting API 31 or later must
        // state mutability, hence the version split.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        return PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * The target activity is chosen when this runs in onCreate, so a later purchase does not
     * change where the LED text button leads until the service is created again.
     */
    public final PendingIntent createActivityPendingIntent(String action) {
        Intent intent = new Intent();
        intent.putExtra("OPEN_BY_NOTI", true);
        if (action.equals("NOTIFY_SCREEN_LIGHT")) {
            intent = new Intent(this, ScreenLightActivity.class);
        } else if (action.equals("NOTIFY_LED_TEXT")) {
            // LED text opens the purchase screen only when nothing is purchased and the stored
            // IS_FIRST_CLICK_LED_TEXT value is nonzero; with nothing stored it reads 0, so the
            // button opens CalnoRiaActivity.
            if (!(BillingHelper.getInstance(this).isPurchased()) && Hawk.get("IS_FIRST_CLICK_LED_TEXT", 0) != 0)
                intent = new Intent(this, IapActivity.class);
            else
                intent = new Intent(this, CalnoRiaActivity.class);
        }
        // NEW_TASK is needed to start an activity from a non-activity context, and with CLEAR_TASK
        // the target's existing task is replaced.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setAction(action);
        Bundle bundle = new Bundle();
        bundle.putString("NOTIFY_CLICKED", action);
        intent.putExtras(bundle);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.ledLight = LedLight.getInstance();
        eventTracker = EventTracker.INSTANCE;
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_STATE_TORCH_FLASH");
        localBroadcastManager.registerReceiver(torchStateReceiver, intentFilter);

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Below API 26 (O) the compact layout is used; from O the main layout serves as both the
        // normal and the expanded custom view.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationViews = new RemoteViews(getPackageName(), R.layout.layout_notification_small);
        } else {
            notificationViews = new RemoteViews(getPackageName(), R.layout.layout_notification_main);
        }
        notificationViews.setOnClickPendingIntent(R.id.layout_torch, createBroadcastPendingIntent("NOTIFY_TORCH"));
        notificationViews.setOnClickPendingIntent(R.id.layout_screen_light, createActivityPendingIntent("NOTIFY_SCREEN_LIGHT"));

        notificationViews.setOnClickPendingIntent(R.id.layout_led_text, createActivityPendingIntent("NOTIFY_LED_TEXT"));

        notificationViews.setOnClickPendingIntent(R.id.layout_exit, createBroadcastPendingIntent("NOTIFY_EXIT"));
        String channelId = "";
        // Notification channels exist only from API 26, so on older versions no channel is created
        // and the builder ignores the id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = "eco_flashlight_chanelId";
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "Glow FlashLight Service", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The first drawing of the torch button mirrors LedLight's current state, in the same way
        // torchStateReceiver redraws it later: flash on shows the off icon and the turn-off label.
        if (ledLight.isFlashOn()) {
            notificationViews.setImageViewResource(R.id.img_flash, R.drawable.ic_torch_off);
            notificationViews.setTextViewText(R.id.tv_State_Torch, getResources().getString(R.string.turn_off));
        } else {
            notificationViews.setImageViewResource(R.id.img_flash, R.drawable.ic_torch);
            notificationViews.setTextViewText(R.id.tv_State_Torch, getResources().getString(R.string.turn_on));
        }
        eventTracker.logEvent(new TrackEvent("NotiBar_Show", new Bundle(), 0));
        try {
            // Before O the RemoteViews go straight into the built notification's contentView and
            // bigContentView fields, and the notification is posted with notify before the
            // foreground call.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
                long when = System.currentTimeMillis();
                builder.setWhen(when);
                builder.setAutoCancel(true);
                builder.setSmallIcon(R.drawable.ic_flash_noti);
                builder.setOngoing(true);
                builder.setShowWhen(false);
                builder.setStyle(new s_2());
                builder.setStyle(new s_2());
                notification = builder.build();
                notification.bigContentView = notification.contentView = notificationViews;
                notificationManager.notify(103, notification);
            } else {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
                builder.setSmallIcon(R.drawable.ic_flash_noti);
                builder.setOngoing(true);
                builder.setAutoCancel(true);
                builder.setShowWhen(false);
                builder.setStyle(new s_2());
                builder.setCustomContentView(notificationViews);
                builder.setCustomBigContentView(notificationViews);
                notification = builder.build();
            }
            Log.e("DEV", "startServiceForeground: ");
            // A foreground service type is passed only above API 33 (TIRAMISU); older versions use
            // the two-argument call.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU)
                startForeground(103, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
            else
                startForeground(103, notification);
        } catch (Exception e3) {
            // A failure is only printed, so running still becomes true and notification may stay
            // null, which torchStateReceiver checks.
            e3.printStackTrace();
        }
        running = true;
    }

    /**
     * Reads STATE_TORCH, where a missing extra counts as off, and redraws only the torch button.
     * It re-posts under id 103, the id used by startForeground, so the existing foreground
     * notification is updated and no second one appears.
     */
    public BroadcastReceiver torchStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Objects.equals(intent.getAction(), "ACTION_STATE_TORCH_FLASH")) {
                // These can still be null if a broadcast arrives during onCreate, because the
                // receiver is registered before the views exist, or if building the notification
                // threw.
                if (notificationViews == null || notificationManager == null || notification == null)
                    return;
                boolean state = intent.getBooleanExtra("STATE_TORCH", false);
                if (!state) {
                    notificationViews.setImageViewResource(R.id.img_flash, R.drawable.ic_torch);
                    notificationViews.setTextViewText(R.id.tv_State_Torch, getResources().getString(R.string.turn_on));
                } else {
                    notificationViews.setImageViewResource(R.id.img_flash, R.drawable.ic_torch_off);
                    notificationViews.setTextViewText(R.id.tv_State_Torch, getResources().getString(R.string.turn_off));
                }
                notificationManager.notify(103, notification);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver from onStartCommand exists only if that method ran, hence the null check.
        localBroadcastManager.unregisterReceiver(torchStateReceiver);
        if (notificationReceiver != null) {
            unregisterReceiver(notificationReceiver);
        }
        running = false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        notificationReceiver = new NotificationActionReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("NOTIFY_EXIT");
        intentFilter.addAction("NOTIFY_TORCH");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(notificationReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(notificationReceiver, intentFilter);
        }
        // 1 is START_STICKY: if the process is killed, the system recreates the service and may
        // call onStartCommand again with a null intent.
        return 1;
    }
}
