/*
 * Home-screen widget that toggles the torch through the shared FlashlightController. onUpdate
 * binds each widget's button to a "toggle" broadcast back to this provider and sets its icon from
 * the controller's state. onReceive assigns and initializes that controller, then takes one of
 * three paths. It opens the splash screen when there is no network and the free-use flag is off;
 * it toggles the torch and refreshes every widget's icon; or it hands other actions to the
 * superclass. That last path is how onUpdate runs with the controller already set.
 */
package com.evsavia.flashlight.view;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.obrinex.flashlight.R;
import com.evsavia.flashlight.activity.SplashActivity;
import com.orhanobut.hawk.Hawk;

import app.common.network.util.NetworkUtils;
import app.flash.core.torch.FlashlightController;

public class WidgetFlash extends AppWidgetProvider {
    public FlashlightController controller;

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);

    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // 86400000 ms is 24 hours; if TIME_USE_FREE was never stored the default is now, so the
        // flag stays as it is.
        if (System.currentTimeMillis() - (long) Hawk.get("TIME_USE_FREE", System.currentTimeMillis()) > 86400000) {
            Hawk.put("IS_USE_FREE", false);
        }
        // A null action stops before the controller is touched or the superclass sees the intent.
        if (intent.getAction() == null) {
            return;
        }
        controller = FlashlightController.instance;
        controller.init();
        // This gate covers every action, so while it holds even the system's update broadcasts
        // open the splash screen instead of reaching onUpdate.
        if (!NetworkUtils.getInstance(context).isAvailable() && !(Boolean) Hawk.get("IS_USE_FREE", false)) {
            Intent newIntent = new Intent(context, SplashActivity.class);
            newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(newIntent);
        } else {
            if (intent.getAction().equals("toggle")) {
                // torch toggle
                if (!controller.torchOn) {
                    // With the torch flag off but blinking on, the tap only stops blinking and
                    // clears the flag without a setTorch call.
                    if (controller.blinking) {
                        controller.setBlinking(false);
                        if (controller.torchOn) {
                            controller.torchOn = false;
                        }
                    }else {
                        controller.setTorch(true, false);
                    }
                } else {
                    // When on, blinking is stopped first and the torch is switched off if it is
                    // still flagged on.
                    if (controller.blinking) {
                        controller.setBlinking(false);
                        if (controller.torchOn) {
                            controller.setTorch(false, false);
                        }
                    }else {
                        controller.setTorch(false, false);
                    }
                }
                // update widget
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                int appWidgetIds[] = appWidgetManager.getAppWidgetIds(
                        new ComponentName(context, WidgetFlash.class));
                for (int appWidgetId : appWidgetIds) {
                    RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                            R.layout.widget);
                    // Blinking counts as on for the icon.
                    if (controller.torchOn || controller.blinking) {
                        remoteViews.setImageViewResource(R.id.update, R.drawable.ic_shortcut_on);
                    } else {
                        remoteViews.setImageViewResource(R.id.update, R.drawable.ic_shortcut_off);
                    }

                    // A partial update keeps the click intent set by onUpdate.
                    appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);

                }
            } else {
                super.onReceive(context, intent);
            }
        }

    }


    @Override
    public void onUpdate(Context context,
                         AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        Intent intentUpdate = new Intent(context, WidgetFlash.class);
        intentUpdate.setAction("toggle");
        for (int widgetId : appWidgetIds) {
            PendingIntent configPendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Every widget shares one PendingIntent, since the request code and intent are the
                // same; FLAG_IMMUTABLE exists only from API 23, hence the check.
                configPendingIntent = PendingIntent.getBroadcast(context, 0,
                        intentUpdate, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                configPendingIntent = PendingIntent.getBroadcast(context, 0,
                        intentUpdate, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.widget);
            updateViews.setOnClickPendingIntent(R.id.update, configPendingIntent);
            if (controller.torchOn || controller.blinking) {
                updateViews.setImageViewResource(R.id.update, R.drawable.ic_shortcut_on);
            } else {
                updateViews.setImageViewResource(R.id.update, R.drawable.ic_shortcut_off);
            }
            appWidgetManager.updateAppWidget(widgetId, updateViews);
        }
    }
}
