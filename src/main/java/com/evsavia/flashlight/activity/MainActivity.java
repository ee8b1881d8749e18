/*
 * Runs the main screen: a flashlight button with a steady mode and several strobe modes, a compass
 * readout, an offer to pin a home-screen widget, a native ad for non-premium users, rate prompts
 * and in-app update checks. Clicks and seek-bar option callbacks drive the shared FlashController
 * singleton through toggleFlash, onOptionSelected and requestFlash. EventBus events (light on or
 * off, blink done, camera failure, lifecycle, position) come back from elsewhere and update the
 * button image and the strobe timing. flashMode, strobeStep, positionChanged and launchingCamera
 * are the state these paths share. Compass sensors are registered in onResume and removed in
 * onPause, and the EventBus subscription lasts from onCreate to onDestroy.
 */
package com.evsavia.flashlight.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import b.b.a.a.g_2;
import b.b.a.a.h_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obrinex.flashlight.R;
import com.facebook.ads.NativeAdLayout;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;
import com.evsavia.flashlight.FlashlightApplication;
import com.evsavia.flashlight.activity.main.rate.RateDialog;
import com.evsavia.flashlight.activity.main.widget.AddWidgetDialog;
import com.evsavia.flashlight.camera.CameraActivity;
import com.evsavia.flashlight.cross.CrossActivity;
import com.evsavia.flashlight.setting.SettingActivity;
import com.evsavia.flashlight.view.FlashSeekBar;
import com.orhanobut.hawk.Hawk;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import flashlight.core.DialogCallbacks;
import flashlight.core.NetworkUtils;
import flashlight.core.ads.MainAdCallback;
import flashlight.core.ads.screen.listener.SettingsListener;
import flashlight.core.analytics.Analytics;
import flashlight.core.analytics.AnalyticsEvent;
import flashlight.core.billing.BillingCallbacks;
import flashlight.core.compass.CompassDirections;
import flashlight.core.compass.CompassSensor;
import flashlight.core.event.BlinkEvent;
import flashlight.core.event.CameraFailedEvent;
import flashlight.core.event.LifecycleEvent;
import flashlight.core.event.LightEvent;
import flashlight.core.event.PositionEvent;
import flashlight.core.flash.FlashController;
import flashlight.core.util.InstallListener;
import flashlight.core.util.PermissionConstants;
import flashlight.core.util.ads.NativeBannerLoader;
import inapp.billing.callback.PurchaseCallbacks;
import inapp.history.model.PurchaseRecord;
import inapp.model.PurchaseResult;
import inapp.premium.PremiumManager;
import inapp.update.UpdateHelper;
import storage.prefs.PreferenceStore;

/**
 * The activity is its own listener for several callback interfaces, and the rate dialog uses it as
 * its show and dismiss listener, so dialog state and billing results all arrive on this one
 * instance.
 */
@SuppressLint("NonConstantResourceId")
public class MainActivity extends AppCompatActivity implements DialogCallbacks, BillingCallbacks, PurchaseCallbacks, SettingsListener, DialogInterface.OnDismissListener, DialogInterface.OnShowListener, DialogInterface.OnKeyListener {

    @BindView(R.id.img_start)
    public ImageView imgStart;
    @BindView(R.id.sbFlash)
    public FlashSeekBar sbFLash;

    @BindView(R.id.img_compass_rotate)
    public ImageView img_compass_rotate;
    @BindView(R.id.tv_not_variable)
    public TextView txtNotVariable;
    @BindView(R.id.baseCompass)
    public ImageView baseCompass;
    @BindView(R.id.txtCoordinate)
    public TextView txtCoordinate;

    @BindView(R.id.layout_setting)
    public LinearLayout layoutSetting;
    @BindView(R.id.layout_camera)
    public LinearLayout layoutCamera;
    @BindView(R.id.layout_more_app)
    public LinearLayout layoutMoreApp;
    @BindView(R.id.layout_text)
    public LinearLayout layoutText;

    @BindView(R.id.layout_compass)
    public ConstraintLayout layoutCompass;
    @BindView(R.id.layout_option)
    public ConstraintLayout layoutOption;
    @BindView(R.id.layout_power)
    public ConstraintLayout layoutPower;
    @BindView(R.id.layout_coordinate)
    public ConstraintLayout layoutCoordinate;

    @BindView(R.id.nativeBannerAd)
    public NativeAdLayout nativeBannerAd;
    @BindView(R.id.layout_ad_native)
    public RelativeLayout layoutAds;
    @BindView(R.id.layoutBelowAds)
    public RelativeLayout layoutBelowAds;

    /**
     * flashMode 1 is a steady light. Mode 0 is a strobe whose delay steps through levelDurations
     * on each off event. Modes 2 to 8 strobe at a fixed delay from brightnessLevels. strobeStep is
     * the current index into levelDurations and wraps from 8 back to 0.
     */
    public int flashMode = 1, strobeStep = 0;
    /**
     * Set when a stopped lifecycle event switches the light off, so the next non-stopped event
     * knows the light was turned off on its behalf.
     */
    public boolean pausedByLifecycle = false;
    public boolean strobeWasOn = false;
    /**
     * True from the camera button press until the activity restarts or the camera result returns;
     * while true, onBlinkDone launches the camera instead of relighting.
     */
    public boolean launchingCamera = false;
    /**
     * Set by updatePosition so that the next onBlinkDone does not switch the steady light back on;
     * onBlinkDone clears it.
     */
    public boolean positionChanged = false;
    /**
     * Nine entries, one per option point 0 to 8. When a strobe option is picked,
     * brightnessLevels[mode] becomes flashController.delay, so mode 4 gives 500. Index 1 is never
     * copied, because mode 1 is steady.
     */
    public int[] brightnessLevels = new int[]{800, 0, 1000, 750, 500, 250, 100, 50, 10};
    /**
     * Read only in mode 0. Each off event advances strobeStep and uses levelDurations[strobeStep]
     * as the next delay, so going from step 2 to step 3 changes the delay from 700 to 200.
     */
    public int[] levelDurations = new int[]{700, 700, 700, 200, 200, 200, 700, 700, 700};//points

    public CompassSensor compassSensor;
    public CompassDirections compassDirections;
    public FlashController flashController;
    /**
     * Azimuth of the previous compass update, used as the starting angle of the next rotation.
     */
    public float lastAngle;
    public Analytics analytics;
    public NativeBannerLoader adLoader;

    public RateDialog rateDialog;
    public AppWidgetManager appWidgetManager;
    public ComponentName shortcutComponent;
    public AddWidgetDialog addWidgetDialog;

    /**
     * pausedDuringPin is set when onPause runs while a widget pin request is pending; it
     * suppresses the delayed add-widget dialog. dialogShowing follows the rate dialog through
     * onShow and onDismiss.
     */
    public boolean pausedDuringPin = false;
    public boolean pinRequested = false;
    public boolean dialogShowing = false;
    @Override
    public void onPause() {
        // A system pin prompt that covers the activity pauses it. Recording that here keeps the
        // delayed dialog in onViewClicked from appearing on top of the prompt.
        if (pinRequested) {
            pausedDuringPin = true;
        }
        super.onPause();
        // Pairs with the two registerListener calls in onResume, so the sensors stop reporting
        // while the screen is not in the foreground.
        compassSensor.sensorManager.unregisterListener(compassSensor);
    }

    @Override
    public void onRestart() {
        // Coming back from another screen, such as the camera, clears the flag so later blink
        // events do not launch the camera again.
        launchingCamera = false;
        super.onRestart();
    }

    @Override
    public void onDestroy() {
        // Turns the light off before the activity goes away.
        if (flashController.on) flashController.setFlash(false, false);
        if (flashController.strobing) {
            flashController.strobing = false;
            // pendingStop tells the strobe loop to end; onBlinkDone resets it to false.
            flashController.pendingStop = true;
            FlashlightApplication application = (FlashlightApplication) getApplication();
            // Every placed widget gets its button icon reset. A partial update changes only that
            // image and keeps the widget's other views as they are.
            int[] appWidgetIds = application.appWidgetManager.getAppWidgetIds(application.shortcutComponent);
            for (int appWidgetId : appWidgetIds) {
                RemoteViews views = new RemoteViews(application.getPackageName(), R.layout.widget);
                views.setImageViewResource(R.id.update, R.drawable.ic_shortcut_2);
                application.appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
            }
        }
        // Frees the camera held by the shared controller so other code can open it after this
        // activity is gone.
        if (flashController.camera != null) {
            flashController.camera.release();
            flashController.camera = null;
        }
        // Ends the subscription made in onCreate, so events are no longer delivered to this
        // destroyed instance.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * @param event change position
     */
    @Subscribe
    public void updatePosition(PositionEvent event) {
        // Acts only while the light is steadily on and not strobing: it forces mode 1, moves the
        // seek bar to point 1, and stops the next onBlinkDone from relighting.
        if (flashController.on && !flashController.strobing) {
            flashMode = 1;
            sbFLash.setPostionFlash(1);
            positionChanged = true;//event tu strobe -> position
        }
    }

    /**
     * @param event activity check lifecycle
     */
    @Subscribe
    public void onLifecyleEvent(LifecycleEvent event) {
        // A stopped event switches a lit or strobing light off with shouldRate false, so no rate
        // prompt appears. It also marks both this activity and the application as paused by the
        // lifecycle.
        if (event.stopped) {
            if (flashController.strobing || flashController.on) {
                toggleFlash(false);
                pausedByLifecycle = true;
                ((FlashlightApplication) getApplication()).pausedByLifecycle = true;
            }
        } else if (pausedByLifecycle) {
            // When a non-stopped event arrives after such a pause, toggleFlash(false) runs once
            // more and the flag is cleared.
            toggleFlash(false);
            pausedByLifecycle = false;
        }
    }

    /**
     * @param event strobing
     */
    @Subscribe
    public void onBlinkDone(BlinkEvent event) {
        // A camera launch is pending, so requestFlash(2) turns off any steady light and opens the
        // camera screen now that the blink has finished.
        if (launchingCamera) {
            requestFlash(2);
        } else if (flashMode == 1) {
            // In steady mode the light is switched back on after the blink, unless a position
            // event asked for it to stay off.
            if (!positionChanged) {
                flashController.setFlash(true, false);
            }
        } else {
            // In any strobe mode, finishing the blink ends strobing and leaves the light off.
            if (flashController.strobing)
                flashController.strobing = false;
            flashController.setFlash(false, false);
        }
        // Both flags describe only the blink that just finished, so they are reset after each one.
        positionChanged = false;
        flashController.pendingStop = false;
    }

    /**
     * @param event on camera
     */
    @Subscribe
    public void onLightEvent(LightEvent event) {
        Runnable runnable;
        // Remembers whether this on event happened in mode 0. The matching off event then advances
        // the step only for strobes that were lit in that mode.
        if (event.on) {
            if (flashMode == 0) {
                strobeWasOn = true;
            } else {
                strobeWasOn = false;
            }
            runnable = () -> {
                sbFLash.setFlashOn(true);
                // The seek bar always shows on, but the button image switches to on only if the
                // controller is still on or strobing when the runnable runs.
                if (flashController.on || flashController.strobing) {
                    Glide.with(getApplicationContext()).load(R.drawable.ic_button_on).into(imgStart);
                }
            };
        } else {
            if (flashMode == 0 && strobeWasOn) {
                // Advances the step, wrapping after the ninth entry. From step 8, the value 9 is
                // greater than 8, so it resets to 0, wrapped becomes true and the delay becomes
                // levelDurations[0], which is 700.
                if (++strobeStep > 8) {
                    strobeStep = 0;
                    flashController.wrapped = true;
                } else flashController.wrapped = false;
                flashController.delay = levelDurations[strobeStep];//new delay when stroble
            }
            runnable = () -> {
                sbFLash.setFlashOn(false);
                if (!flashController.on && !flashController.strobing) {
                    Glide.with(getApplicationContext()).load(R.drawable.ic_button_off).into(imgStart);
                }
            };
        }
        // EventBus's default mode calls subscribers on the posting thread, so view changes are
        // posted to the UI thread.
        runOnUiThread(runnable);
    }

    @Subscribe//getcamera fail
    public void onGetCameraFailed(CameraFailedEvent event) {
        // Strobing is stopped and the button image refreshed only when a controller exists and was
        // strobing.
        if (flashController != null && flashController.strobing) {
            flashController.strobing = false;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateStrobeImage();
                }
            });
        }
    }

    @Override//huong may
    public void onResume() {
        super.onResume();
        // Both sensors are needed for an azimuth. They are registered at SENSOR_DELAY_GAME and
        // removed again in onPause.
        compassSensor.sensorManager.registerListener(compassSensor, compassSensor.accelerometer, SensorManager.SENSOR_DELAY_GAME);
        compassSensor.sensorManager.registerListener(compassSensor, compassSensor.magnetometer, SensorManager.SENSOR_DELAY_GAME);
        // Returning to the foreground ends any pending pin request, so the delayed dialog check
        // starts fresh.
        pausedDuringPin = false;
        pinRequested = false;
        AppUpdateManager updateManager = UpdateHelper.updateManager;
        // The update manager is stored in onCreate when an update check runs. If one exists, an
        // update that was under way is resumed once its info arrives on the main thread.
        if (updateManager != null) {
            Task<AppUpdateInfo> updateTask = updateManager.getAppUpdateInfo();
            updateTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, appUpdateInfo -> UpdateHelper.resumeUpdate(this, appUpdateInfo));
        }
    }

    @OnClick({R.id.img_start, R.id.layout_power, R.id.layout_setting, R.id.layout_camera, R.id.layout_more_app, R.id.layout_premium})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_start:
            case R.id.layout_power:
                toggleFlash(true);
                break;
            case R.id.layout_camera:
                Analytics.tracker.logEvent(new AnalyticsEvent("MainScr_ButtonCamera_Clicked", new Bundle()));
                layoutCamera.setEnabled(false);
                // Disables the button for 1000 ms to block repeated taps; the re-enable runs on
                // this thread's handler.
                new Handler().postDelayed(() -> layoutCamera.setEnabled(true), 1000);//stop 1s for click
                // Marks a pending launch before requestFlash, so that if strobing must stop first,
                // onBlinkDone finishes the launch.
                launchingCamera = true;
                requestFlash(1);
                break;
            case R.id.layout_more_app:
                Analytics.tracker.logEvent(new AnalyticsEvent("MainScr_ButtonMoreApp_Clicked", new Bundle()));
                layoutMoreApp.setEnabled(false);
                new Handler().postDelayed(() -> layoutMoreApp.setEnabled(true), 1000);//stop 1s for click
                startActivity(new Intent(this, CrossActivity.class));
                break;
            case R.id.layout_setting:
                Analytics.tracker.logEvent(new AnalyticsEvent("MainScr_ButtonSetting_Clicked", new Bundle()));
                layoutSetting.setEnabled(false);
                new Handler().postDelayed(() -> layoutSetting.setEnabled(true), 1000);//stop 1s for click
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.layout_premium:
                Analytics.tracker.logEvent(new AnalyticsEvent("MainScr_Shortcut_Clicked", new Bundle()));
                if (PremiumManager.getInstance(this).isPremium()) {//kiem tra mua premium hay chua
                    // The widget component is enabled only once; the Hawk flag records that this
                    // was done.
                    if (!Hawk.get("SHORT_CUT_ON_OFF", false)) {//kiem tra shortcut hay chua
                        getPackageManager().setComponentEnabledSetting(shortcutComponent, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
                        Hawk.put("SHORT_CUT_ON_OFF", true);
                    }
                    // Pinning through the app widget manager exists only from Android O, and only
                    // on launchers that report support.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported()) {// if yes, create
                            pinRequested = true;
                            try {
                                appWidgetManager.requestPinAppWidget(shortcutComponent, null, null);
                                // After 350 ms the add-widget dialog is shown, unless the pin
                                // prompt has paused the activity by then.
                                new Handler().postDelayed(() -> {
                                    if (!pausedDuringPin) {
                                        addWidgetDialog.show();
                                    }
                                }, 350);
                            } catch (IllegalStateException e) {
                                // If the pin request throws IllegalStateException, the dialog is
                                // shown at once instead.
                                addWidgetDialog.show();
                            }
                            // This break leaves the whole switch, so the fallback dialog below is
                            // skipped once a pin request has been made.
                            break;
                        }
                    }
                    // Fallback for devices below O or launchers without pin support.
                    addWidgetDialog.show();
                } else {
                    // Non-premium users are sent to the purchase screen instead of getting the
                    // widget.
                    startActivity(new Intent(this, InAppPurchaseActivity.class));
                }
                break;

        }//view id
    }

    /**
     * Left empty; these results are not used on this screen.
     */
    @Override
    public void onAdEvent(g_2 result) {
    }

    @Override
    public void onProductsLoaded(List<h_2> list) {
    }

    @Override
    public void onPurchaseResult(PurchaseResult purchaseResult) {
        // Only result code 7 produces a message; every other code is ignored.
        if (purchaseResult.code == 7) {
            Toast.makeText(this, getString(R.string.bought), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onPurchaseCancelled() {
    }

    @Override
    public void onPurchaseProgress(int i) {
    }

    @Override
    public void onPurchaseHistory(List<PurchaseRecord> list) {
    }

    @Override
    public void onPurchaseError(int i) {
    }

    @Override
    public void onHomeRequested() {
        // Clears both pin flags, then sends the user to the home screen.
        pinRequested = false;
        pausedDuringPin = false;
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
    }

    @Override
    public void onPinReset() {
        // Clears the pin state without leaving the activity.
        pinRequested = false;
        pausedDuringPin = false;
    }

    @Override
    public void onOptionSelected(int point) {
        // The event name is 1-based, so point 0 logs "MainScr_ButtonOption1_Clicked".
        Analytics.tracker.logEvent(new AnalyticsEvent("MainScr_ButtonOption" + (point + 1) + "_Clicked", new Bundle()));
        // Choosing the point that is already active does nothing.
        if (flashMode != point) {

            // Points outside 0 to 8 leave flashMode as it was.
            if (point >= 0 && point <= 8) {//point when strobing
                flashMode = (point);
            }
            // Read after the assignment above, so oldMode holds the newly chosen mode.
            int oldMode = flashMode;
            resetStrobe();
            // A strobe mode sets the delay first, for example mode 6 gives 100. Strobing starts
            // here only if the light is steadily on; otherwise it starts on the next toggle.
            if (oldMode != 1) {//start strobing
                flashController.delay = brightnessLevels[flashMode];
                if (flashController.on && !flashController.strobing) {
                    flashController.strobing = true;
                    flashController.startStrobe();
                }
            } else {//stop strobing
                // Switching to mode 1 while strobing stops the strobe and turns the light off, so
                // the user switches it on again to get a steady light.
                if (flashController.strobing) {
                    flashController.strobing = false;
                    if (flashController.on) {
                        flashController.setFlash(false, false);
                    }
                }
            }
        }
    }

    /**
     * Hides the ad area of the given activity.
     */
    public static void hideAds(MainActivity activity) {
        // Hides the ad container; premium users also get the space below it removed (see
        // updateAdLayout).
        activity.updateAdLayout();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        dialogShowing = false;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        dialogShowing = true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 is the one requestFlash uses. Only the first grant result is checked, and
        // a denial shows an explanatory toast.
        if (requestCode == 1)
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchCamera();
            } else {
                runOnUiThread(() -> Toast.makeText(this, getString(R.string.content_request), Toast.LENGTH_LONG).show());
            }
    }

    /**
     * Opens the camera screen after refreshing the button image on the UI thread. The shared
     * camera is released first so the camera screen can open it, and the result comes back to
     * onActivityResult under request code 99.
     */
    public final void launchCamera() {
        Intent intent = new Intent(this, CameraActivity.class);
        // CLEAR_TOP reuses an existing camera screen in the task instead of stacking another copy
        // on top of it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        runOnUiThread(() -> {
            updateOnOffImage();
            updateStrobeImage();
        });
        if (flashController.camera != null) {
            flashController.camera.release();
            flashController.camera = null;
        }
        startActivityForResult(intent, 99);
    }

    /**
     * Opens the camera if every permission in PermissionConstants is granted, and otherwise asks
     * for them under request code 1. With point 1, an active strobe is stopped and the method
     * returns without launching; launchingCamera stays set, so onBlinkDone later calls this with
     * point 2 to finish. Any other point only turns off a steady light before launching.
     */
    public final void requestFlash(int point) {
        boolean granted = true;
        for (String permission : PermissionConstants.PERMISSIONS) {
            // Before Android M there are no runtime permissions, so the loop treats every
            // permission as granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            if (point != 1) {
                if (flashController.camera != null && flashController.on) {
                    flashController.setFlash(false, false);
                }
            } else {
                if (flashController.strobing) {
                    flashController.strobing = false;
                    return;
                } else if (flashController.on) {
                    flashController.setFlash(false, false);
                }
            }
            launchCamera();
        } else {
            ActivityCompat.requestPermissions(this, PermissionConstants.PERMISSIONS, 1);
        }
    }

    /**
     * Counts flash-off events in SAVE_COUNT, but only while the light is off and ALLOW_SHOW_RATE,
     * which defaults to true, is still set. The rate dialog appears on counts 2, 7 and 12, then
     * every 50 after that: 62 qualifies because 62 minus 12 is 50, which divides evenly by 50.
     */
    public final void showRateIfNeeded() {
        boolean allowShowRate = Hawk.get("ALLOW_SHOW_RATE", true);
        if (!flashController.on && allowShowRate) {
            int saveCount = Hawk.get("SAVE_COUNT", 0);
            Hawk.put("SAVE_COUNT", saveCount + 1);
            saveCount = Hawk.get("SAVE_COUNT", 0);
            if ((saveCount == 2 || saveCount == 7 || saveCount == 12) || (saveCount > 12 && (saveCount - 12) % 50 == 0))
                rateDialog.show();
        }
    }

    /**
     * Flips between on and off for the current mode. The rate check runs only when the light is
     * being turned off and shouldRate is true; lifecycle calls pass false to skip it.
     */
    public final void toggleFlash(boolean shouldRate) {
        if (flashMode != 1) {


            resetStrobe();
            if (!flashController.strobing) {
                flashController.strobing = true;
                flashController.startStrobe();
                return;
            } else {
                flashController.strobing = false;
                // Leaving a strobe only clears the controller's on flag and does not call
                // setFlash.
                if (flashController.on) flashController.on = false;
                if (!shouldRate) return;
            }
        } else {
            if (!flashController.on) {
                flashController.setFlash(true, false);
                return;
            }
            flashController.setFlash(false, false);
            if (!shouldRate) return;
        }
        showRateIfNeeded();
    }


    /**
     * Resets the stepping strobe to its first duration, so it starts again from index 0.
     */
    public final void resetStrobe() {
        strobeStep = 0;
        flashController.wrapped = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 99:
                launchingCamera = false;
                // Below Android M the flags are cleared and the button image refreshed after the
                // camera screen closes, using the singleton again in case it was replaced.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
                    flashController = FlashController.instance;
                    if (flashController.strobing) {
                        flashController.strobing = false;
                    }
                    if (flashController.on) {
                        flashController.on = false;
                    }
                    updateOnOffImage();
                    updateStrobeImage();
                }
                break;
            case 1001:
                // A successful result for request code 1001 registers an InstallListener with the
                // update manager and keeps it in UpdateHelper.
                if (resultCode == Activity.RESULT_OK) {//neu upđate thanh cong , check notification
                    InstallListener installListener = new InstallListener(this);
                    UpdateHelper.installListener = installListener;
                    UpdateHelper.updateManager.registerListener(installListener);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        AppEventsLogger.activateApp(getApplication());

        this.analytics = Analytics.instance;
        Analytics.tracker.logEvent(new AnalyticsEvent("MainScr_Show", new Bundle()));
        // On a device without a camera flash, an error dialog is shown whose OK button finishes
        // the activity. Setup still continues below.
        if (!getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {// kiem tra thiet bi co den flash hay khong
            AlertDialog alert = new AlertDialog.Builder(this).create();
            String title = getString(R.string.error);
            String message = getString(R.string.content_error);
            alert.setTitle(title);
            alert.setMessage(message);
            alert.setButton(getString(R.string.ok), (dialog, which) -> finish());
            alert.show();
        }
        compassDirections = new CompassDirections(this);
        compassSensor = new CompassSensor(this);
        CompassSensor.OnAzimuthChanged listener = new CompassSensor.OnAzimuthChanged() {
            @Override
            public void onAzimuthUpdate(float azimuth) {
                runOnUiThread(() -> {
                    // A zero-duration rotation from the old angle to the new one, negated so the
                    // dial turns against the heading. fillAfter keeps the image at the final
                    // angle.
                    Animation an = new RotateAnimation(-lastAngle, -azimuth, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    lastAngle = azimuth;
                    an.setDuration(0);
                    an.setRepeatCount(0);
                    an.setFillAfter(true);
                    img_compass_rotate.startAnimation(an);
                    // nearest direction by binary search over the sorted angles
                    int angle = (int) azimuth;
                    int[] angles = CompassDirections.angles;
                    int low = 0;
                    int high = angles.length;
                    int index = 0;
                    // Binary search for the entry in CompassDirections.angles closest to the
                    // integer azimuth. Values below the first entry end at index 0, and values
                    // above the last end at the last index. With hypothetical neighbours 0 and 45,
                    // an angle of 30 is 15 from 45 and 30 from 0, so 45 is chosen.
                    while (low < high) {
                        index = (low + high) / 2;
                        // On this side the lower neighbour wins only if it is strictly closer, so
                        // an exact tie goes to the higher angle.
                        if (angle < angles[index]) {
                            if (index > 0) {
                                int previous = index - 1;
                                if (angle > angles[previous]) {
                                    if (angle - angles[previous] < angles[index] - angle) {
                                        index = previous;
                                    }
                                    break;
                                }
                            }
                            high = index;
                            continue;
                        }
                        if (index < angles.length - 1) {
                            int next = index + 1;
                            if (angle < angles[next]) {
                                // On this side too, a tie selects the higher angle, matching the
                                // lower branch.
                                if (angle - angles[index] >= angles[next] - angle) {
                                    index = next;
                                }
                                break;
                            }
                        }
                        low = index + 1;
                    }
                    // directions is indexed by the same position as angles, so it needs at least
                    // as many entries.
                    txtCoordinate.setText(angle + "° " + CompassDirections.directions[index]);
                });
            }
        };
        compassSensor.listener = listener;
        // Without both sensors the compass is dimmed, a notice is shown and the compass bottom
        // margin is set.
        if (!(compassSensor.accelerometer != null && compassSensor.magnetometer != null)) {
            txtNotVariable.setVisibility(View.VISIBLE);
            img_compass_rotate.setAlpha(0.5f);
            baseCompass.setAlpha(0.5f);
            layoutText.setAlpha(0.5f);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) layoutCompass.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen._8sdp));
        }
        // The same controller instance used by the rest of the app, so its on and strobing state
        // may already be set when this screen opens.
        flashController = FlashController.instance;
        sbFLash.setListener(this);
        //------------------------------------------------------------
        shortcutComponent = ((FlashlightApplication) getApplication()).shortcutComponent;
        appWidgetManager = ((FlashlightApplication) getApplication()).appWidgetManager;
        //------------------------------------------------------
        launchingCamera = false;
        // kiem tra update
        UpdateHelper.setup(this);
        // Registration happens after the controller and views are ready, because any event
        // delivered from now on reads them.
        EventBus.getDefault().register(this);
        // kiem tra premium hay k------------------------------------
        if (!NetworkUtils.isNetworkAvailable(this)) {
            // Offline, the ad area is hidden straight away. Online, non-premium users get a native
            // banner load and premium users get the hidden layout.
            updateAdLayout();
        } else {
            if (!PremiumManager.getInstance(this).isPremium()) {
                adLoader = new NativeBannerLoader(this, "ca-app-pub-0000000000000000/0000000000", "YOUR_FACEBOOK_PLACEMENT_ID", layoutAds, nativeBannerAd);
                adLoader.adCallback = new MainAdCallback(this);
                adLoader.loadMode = 1;
                adLoader.load();
            } else {
                updateAdLayout();
            }
        }
        if (NetworkUtils.isNetworkAvailable(this)) {
            // The preference store is created on demand before its preferences are read or
            // written.
            if (PreferenceStore.instance == null) {
                PreferenceStore.instance = new PreferenceStore(this);
            }
            // timeForShowUpdate cycles 1, 2, 3, 4, 5 and then back to 1, and the update check runs
            // only when it reads 1. With network available, that is every fifth launch: a stored 5
            // becomes 6, which is reset to 1.
            int timeForUpdate = PreferenceStore.preferences.getInt("timeForShowUpdate", 1);
            if (timeForUpdate == 1) {
                UpdateHelper.updateManager = d.z.b_2.a(this).f.a();
                Task<AppUpdateInfo> updateTask = UpdateHelper.updateManager.getAppUpdateInfo();
                UpdateHelper.updateTask = updateTask;
                updateTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, appUpdateInfo -> UpdateHelper.checkUpdate(this, appUpdateInfo));
            }
            timeForUpdate = timeForUpdate + 1;
            if (timeForUpdate == 6) timeForUpdate = 1;
            if (PreferenceStore.instance == null) {
                PreferenceStore.instance = new PreferenceStore(this);
            }
            PreferenceStore.preferences.edit().putInt("timeForShowUpdate", timeForUpdate).apply();
        }
        // After 250 ms, if AUTO_ON is set (it defaults to true) and the light is off, a simulated
        // tap on the button runs toggleFlash(true).
        new Handler().postDelayed(() -> {//check auto on
            if (Hawk.get("AUTO_ON", true)) {
                if (!flashController.on)
                    imgStart.performClick();
            }
        }, 250);
        // The activity listens to the rate dialog's show and dismiss so that dialogShowing tracks
        // it.
        rateDialog = new RateDialog(this);
        rateDialog.setOnShowListener(this);
        rateDialog.setOnDismissListener(this);
        addWidgetDialog = new AddWidgetDialog(this, this);
        // If the shared controller is already lit, for example because the activity was recreated,
        // the button and seek bar are set to match.
        if (flashController.on) {
            Glide.with(getApplicationContext()).load(R.drawable.ic_button_on).into(imgStart);
            sbFLash.setFlashOn(true);
        }
    }



    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back dismisses the dialog. Returning true consumes every key, so the dialog does not
        // handle any key itself.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
        }
        return true;
    }

    public final void updateAdLayout() {
        // neu la premium thi se an ads
        layoutAds.setVisibility(View.GONE);
        // The ad container is always hidden. Premium users also lose the area below it and get new
        // margins on the option layout to fill the space.
        if (PremiumManager.getInstance(this).isPremium()) {
            layoutBelowAds.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) layoutOption.getLayoutParams();
            int margin = getResources().getDimensionPixelSize(R.dimen._15sdp);
            layoutParams.setMargins(margin, 0, margin, getResources().getDimensionPixelSize(R.dimen._20sdp));
            layoutOption.setLayoutParams(layoutParams);
        }
    }


    @Subscribe
    public void onCameraUnavailable() {
        runOnUiThread(() -> {
            // Stops strobing and shows a toast on the UI thread.
            if (flashController.strobing) {
                flashController.strobing = false;
            }
            Toast.makeText(this, "Camera unavailable", Toast.LENGTH_LONG).show();
        });
    }

    public void updateOnOffImage() {
        if (!flashController.on) {
            // Logs an on or off click event and loads the button image that matches the
            // controller's current on flag.
            Analytics.tracker.logEvent(new AnalyticsEvent("MainScr_ButtonOFF_Clicked", new Bundle()));
            Glide.with(getApplicationContext()).load(R.drawable.ic_button_off).into(imgStart);
        } else {
            Analytics.tracker.logEvent(new AnalyticsEvent("MainScr_ButtonOn_Clicked", new Bundle()));
            Glide.with(getApplicationContext()).load(R.drawable.ic_button_on).into(imgStart);
        }
    }

    public void updateStrobeImage() {
        // Picks the button image from the strobing flag alone, whatever the on flag says.
        if (!flashController.strobing) {
            Glide.with(getApplicationContext()).load(R.drawable.ic_button_off).into(imgStart);
        } else {
            Glide.with(getApplicationContext()).load(R.drawable.ic_button_on).into(imgStart);
        }
    }

}
