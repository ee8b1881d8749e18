/*
 * Receives notification button broadcasts and hands each one to a NotificationTask on a new
 * thread, so the work leaves the main thread.
 */
package com.evsavia.flashlight.activity.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evsavia.flashlight.model.LedLight;

import tracking.EventTracker;

import tasks.NotificationTask;

public class NotificationActionReceiver extends BroadcastReceiver {

    public static final int DEFAULT_CODE = 0;
    public LedLight ledLight;
    public EventTracker eventTracker;

    public NotificationActionReceiver() {
        eventTracker = EventTracker.INSTANCE;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ledLight = LedLight.getInstance();
        // LedLight is fetched again on every broadcast before the task starts; the task gets this
        // receiver, the intent and the context.
        new Thread(new NotificationTask(this, intent, context, 3)).start();
    }
}
