/*
 * Drives the camera flash as a steady torch, a timed blinker with an SOS mode, and alert patterns.
 * On API 23 and above it uses the camera2 CameraManager torch; below that it uses the legacy
 * Camera with torch mode and preview. init creates one shared instance that getInstance returns,
 * so every caller shares the camera handles, flags and timing state; getInstance returns null
 * until init has run. The steady torch and the blink loop go through toggleFlash. blinkFlash,
 * decodeToEnglist and flashCall each start a thread stored in threadBelriTec that switches the
 * light with turnOnBelriTec and turnOffBelriTec.
 */
package com.evsavia.flashlight.model;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.obrinex.flashlight.R;
import com.evsavia.flashlight.FlashlightApplication;

import events.CameraExeption;
import events.FlashOn;
import events.LightDestroy;

import java.util.ArrayList;

import qc.b_2;

public class LedLight {

    @SuppressLint("StaticFieldLeak")
    private static LedLight ledLight;
    /**
     * Set once by the constructor and used for system services, the package manager, toasts and
     * the media player.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context mContext;
    public boolean isPause = false;
    public boolean isFlashing = false;
    /**
     * Tracks the torch state for the alert methods on API 23 and above, so turnOnBelriTec calls
     * setTorchMode(true) only while this is false and turnOffBelriTec calls setTorchMode(false)
     * only while it is true.
     */
    public boolean isFlashOnAlert = false;
    /**
     * Once true, turnOnBelriTec below API 23 configures torch mode but skips startPreview; nothing
     * shown resets it.
     */
    public boolean isInterruptThread = false;
    /**
     * Set by toggleFlash only for non-strobe calls; release and turnOffFlashLight clear it.
     */
    private boolean isFlashOn = false;
    private CameraManager cameraManager;
    /**
     * Used only by toggleFlash; the alert methods take the first id from getCameraIdList instead.
     */
    private String cameraId = "0";
    /**
     * Loop condition of runnable; clearing it ends the blink thread at its next check.
     */
    private boolean blink = false;
    private Camera camera;
    private Camera.Parameters parameters;
    /**
     * Non-null while the blink loop runs; runnable sets it back to null on exit so blink() can
     * start a new thread.
     */
    private Thread thread = null;
    private Thread threadBelriTec = null;

    /**
     * Milliseconds for each on sleep and each off sleep of the blink loop.
     */
    private int timeBlink = 1000;

    /**
     * turnOnFlash starts the preview only while this is true, that is, on the first lit step of a
     * blink run.
     */
    private boolean firstBlink = true;
    /**
     * When true, the off sleep of the blink loop becomes timeBlink + 1000 ms; toggleFlash sets it
     * when the SOS step wraps back to 0.
     */
    private boolean restartSOS = false;
    /**
     * If blink is cleared while the light is on, this flag makes the loop sleep, switch off and
     * then exit; without it the loop exits with the light still on.
     */
    private boolean turnOffAfterBlink = false;

    /**
     * Indexed by positionBlink when it is not 0; for example, position 3 gives 500 ms on and 500
     * ms off.
     */
    private int[] timeBlinks = {800, 0, 1000, 500, 100, 10};
    /**
     * Step durations used while positionBlink is 0; positionSos walks indexes 0 to 8 and then
     * wraps.
     */
    private int[] timeSOS = {200, 200, 200, 700, 700, 700, 200, 200, 200};
    /**
     * Value 0 selects SOS mode; any other value picks a fixed period from timeBlinks.
     */
    private int positionBlink = 1;
    private int positionSos = 0;

    public MediaPlayer mp;

    /**
     * Private, so instances come only from init.
     */
    private LedLight(Context context) {
        mContext = context;
    }

    public static LedLight getInstance() {
        return ledLight;
    }

    /**
     * Only the first call creates the instance; the context passed to later calls is ignored.
     */
    public static void init(Context context) {
        if (ledLight == null) {
            ledLight = new LedLight(context);
        }
    }

    public void initCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setupCameraManager();
        } else {
            setupCamera();
        }
    }

    /**
     * Opens the default camera only once. If Camera.open or getParameters throws, camera or
     * parameters stays null and a CameraExeption goes to b_2.b().i.
     */
    private void setupCamera() {
        if (camera == null) {
            try {
                camera = Camera.open();
                parameters = camera.getParameters();
            } catch (RuntimeException e) {
                b_2.b().i(new CameraExeption());
            }
        }
    }

    private void setupCameraManager() {
        if (cameraManager == null) {
            cameraManager = (CameraManager) mContext.getSystemService(Context.CAMERA_SERVICE);
        }
    }

    /**
     * camera and parameters are assigned together in setupCamera, so a non-null camera here means
     * parameters is set.
     */
    private void startCamera() {
        if (camera == null) {
            return;
        }
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(parameters);
        camera.startPreview();
    }

    /**
     * Starts at most one loop thread. Call setBlink(true) first; otherwise the loop ends at once.
     */
    public void blink() {
        if (thread == null) {
            firstBlink = true;
            thread = new Thread(runnable);
            thread.start();
        }
    }

    /**
     * Each cycle switches on, sleeps timeBlink, switches off, then sleeps timeBlink, or timeBlink
     * + 1000 ms after an SOS wrap. In SOS mode on API 23 and above, the off call moves to the next
     * step first. For example, at positionSos 8 the step wraps to 0, timeBlink becomes 200 and the
     * off sleep lasts 1200 ms.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            while (blink) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    toggleFlash(true,true);
                    if (blink || turnOffAfterBlink) {
                        try {
                            // An interrupt is only printed and the loop continues; only clearing
                            // blink stops it.
                            Thread.sleep(timeBlink);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        toggleFlash(false,true);
                        if (blink) {
                            try {
                                if (restartSOS) {
                                    Thread.sleep(timeBlink + 1000);
                                } else {
                                    Thread.sleep(timeBlink);
                                }
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        } else {
                            break;
                        }
                    } else {
                        break;
                    }
                } else {
                    // Below API 23 the camera is reopened if it is missing, and a failure ends the
                    // loop with blink cleared.
                    if (camera == null || parameters == null) {
                        setupCamera();
                        try {
                            startCamera();
                        } catch (RuntimeException e) {
                            blink = false;
                            b_2.b().f(new CameraExeption());
                            break;
                        }

                    }
                    try {
                        turnOnFlash();
                        if (blink || turnOffAfterBlink) {
                            try {
                                Thread.sleep(timeBlink);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            turnOffFlash();
                            if (blink) {
                                try {
                                    if (restartSOS) {
                                        Thread.sleep(timeBlink + 1000);
                                    } else {
                                        Thread.sleep(timeBlink);
                                    }
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                break;
                            }
                        } else {
                            break;
                        }

                    } catch (RuntimeException e) {
                        blink = false;
                        b_2.b().f(new CameraExeption());
                        break;
                    }
                }
            }
            // Runs on every exit path, so thread is always cleared before the runnable returns.
            b_2.b().f(new LightDestroy());
            thread = null;
        }
    };

    /**
     * Index i runs from 0 to size/2 - 1, and each patterns.get(i) serves as both the on and the
     * off time. For [100, 200, 300, 400] the light is on 100 ms, off 100 ms, on 200 ms and off 200
     * ms. A list of fewer than two entries skips straight to cleanup.
     */
    private void blinkFlashTask(ArrayList<Long> patterns) {

        try {
            for (int i = 0; i < patterns.size() / 2; i++) {
                if (i < patterns.size() - 1) {
                    turnOnBelriTec();
                    Thread.sleep(patterns.get(i));
                    turnOffBelriTec();
                    Thread.sleep(patterns.get(i));
                }
            }
            // Only acts below API 23; on newer APIs the torch was already switched off by the last
            // step.
            releaseCamera();
            isFlashing = false;

            // threadBelriTec is shared by every alert task, so this interrupts whichever alert
            // thread was started last.
            threadBelriTec.interrupt();

        } catch (Exception e) {
            // An interrupt during a sleep lands here, so the light is switched off before the
            // thread ends.
            turnOffBelriTec();
            releaseCamera();
            isFlashing = false;
            e.printStackTrace();
        }

    }

    /**
     * Holds the most recent alert task runnable.
     */
    private Runnable onEverySecond = null;

    /**
     * Each alert start replaces threadBelriTec without stopping the thread stored there before.
     */
    public void blinkFlash(ArrayList<Long> patterns) {
        // The lambda captures the list reference, so the new thread reads the caller's list while
        // it runs.
        onEverySecond = () -> blinkFlashTask(patterns);
        threadBelriTec = new Thread(onEverySecond);
        threadBelriTec.start();

    }

    private CameraManager.AvailabilityCallback cameraCallBack = new CameraManager.AvailabilityCallback() {
        @Override
        public void onCameraAvailable(String cameraId) {
            super.onCameraAvailable(cameraId);
        }

        @Override
        public void onCameraUnavailable(String cameraId) {
            super.onCameraUnavailable(cameraId);
        }
    };

    /**
     * Blink-loop turn-on for the legacy API: torch mode is reapplied each cycle, but the preview
     * is started only on the first.
     */
    private void turnOnFlash() {
        if (camera == null) {
            return;
        }
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(parameters);

        if (firstBlink) {
            camera.startPreview();
            firstBlink = false;
        }
    }

    /**
     * Skips setParameters when the flash mode is already off.
     */
    private void turnOffFlash() {
        if (camera == null || parameters == null) {
            return;
        }
        if (Camera.Parameters.FLASH_MODE_OFF.equals(parameters.getFlashMode())) {
            return;
        } else {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        }
    }

    public boolean isFlashOn() {
        return isFlashOn;
    }

    public void setFlashOn(boolean flashOn) {
        isFlashOn = flashOn;
    }

    public boolean isBlink() {
        return blink;
    }

    public int getPositionBlink() {
        return positionBlink;
    }

    /**
     * Values outside 0 to 5 throw ArrayIndexOutOfBoundsException. For example, 0 sets timeBlink to
     * timeSOS[0] = 200 and 4 sets it to 100; positionSos is not reset here.
     */
    public void setPositionBlink(int positionBlink) {
        this.positionBlink = positionBlink;
        if (positionBlink != 0) {
            timeBlink = timeBlinks[positionBlink];
        } else {
            timeBlink = timeSOS[positionBlink];
        }
    }

    public void setPositionSos(int positionSos) {
        this.positionSos = positionSos;
    }

    /**
     * Only sets the flag and mirrors it into FlashlightApplication.isBlinking; blink() starts the
     * thread.
     */
    public void setBlink(boolean blink) {
        this.blink = blink;
        if (blink == true) {
            FlashlightApplication.isBlinking = true;
        } else {
            FlashlightApplication.isBlinking = false;
        }
    }

    public int getTimeBlink() {
        return timeBlink;
    }

    /**
     * In SOS mode the next off step in toggleFlash overwrites this value.
     */
    public void setTimeBlink(int timeBlink) {
        this.timeBlink = timeBlink;
    }

    public boolean isRestartSOS() {
        return restartSOS;
    }

    public void setRestartSOS(boolean restartSOS) {
        this.restartSOS = restartSOS;
    }

    public Camera getCamera() {
        return camera;
    }

    /**
     * No-op on API 23 and above. If a call throws, the exception is logged and camera keeps its
     * old reference.
     */
    public void releaseCamera() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (camera != null) {
                try {
                    camera.stopPreview();
                    camera.setPreviewCallback(null);
                    camera.release();
                    camera = null;
                } catch (Exception e) {

                    Log.e("TAN", "releaseCamerae exxxx: " + e.getMessage());
                }
            }
        }

    }

    /**
     * Acts on any API level and releases without stopping the preview; clearing blink ends the
     * blink loop at its next check.
     */
    public void release() {
        blink = false;
        isFlashOn = false;

        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    public boolean isTurnOffAfterBlink() {
        return turnOffAfterBlink;
    }

    public void setTurnOffAfterBlink(boolean turnOffAfterBlink) {
        this.turnOffAfterBlink = turnOffAfterBlink;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void decodeToEnglist(Activity activity, String input) {
        onEverySecond = () -> decodeToEnglistTask(input, activity);
        threadBelriTec = new Thread(onEverySecond);
        threadBelriTec.start();
    }

    public void flashCall() {
        // A one-element array lets the lambda flip a value that persists across iterations, since
        // captured locals must be effectively final.
        boolean[] state = {false};
        onEverySecond = () -> flashCallTask(state);
        threadBelriTec = new Thread(onEverySecond);
        threadBelriTec.start();

    }

    /**
     * A dot is lit 200 ms and then dark 200 ms; a dash is 500 ms each way. The symbol's index goes
     * to liveData on the UI thread. Interrupts are noticed only inside Thread.sleep, and the catch
     * block turns the light off.
     */
    private void decodeToEnglistTask(String input, Activity activity) {

        try {
            // repeats the pattern until the thread is interrupted
            while (true) {
                for (int i = 0; i < input.length(); i++) {
                    int position = i;
                    if (input.charAt(i) == '.') {
                        turnOnBelriTec();
                        activity.runOnUiThread(() -> liveDataUpdateA(position));
                        Thread.sleep(200);
                        turnOffBelriTec();
                        Thread.sleep(200);
                    }
                    if (input.charAt(i) == '-') {
                        activity.runOnUiThread(() -> liveDataUpdateB(position));
                        turnOnBelriTec();
                        Thread.sleep(500);
                        turnOffBelriTec();
                        Thread.sleep(500);
                    }
                }
            }
        } catch (Exception e) {
            turnOffBelriTec();
            releaseCamera();
            isFlashing = false;
            e.printStackTrace();
        }

    }

    /**
     * Toggles the light every 300 ms, so it is on 300 ms and off 300 ms. The loop stops when
     * isPause is set or the thread is interrupted. An interrupt during the sleep is only logged,
     * and the light stays in whatever state it had.
     */
    private void flashCallTask(boolean[] state) {

        try {
            // If isPause is already true, the light is switched off and the thread held in
            // threadBelriTec is interrupted instead of blinking.
            if (isPause == true) {
                turnOffBelriTec();

                // Setting isInterruptThread stops turnOnBelriTec from starting the preview below
                // API 23.
                isInterruptThread = true;
                threadBelriTec.interrupt();
            } else {
                while (true) {
                    if (!isPause && !Thread.currentThread().isInterrupted()) {
                        state[0] = !state[0];

                        if (state[0]) {
                            turnOnBelriTec();
                        } else {
                            turnOffBelriTec();
                        }
                        Thread.sleep(300);
                        Log.e("TAN", "flashCall: aaa");

                    } else {
                        break;
                    }
                }
            }

        } catch (Exception e) {
            Log.e("TAN", "flashCall: exxxx" + e.getMessage());
        }
    }

    /**
     * Without a flash feature, a toast and an interrupt of threadBelriTec are posted to the main
     * looper, because Toast needs a looper thread. Below API 23, camera 0 is released and reopened
     * on every call. Exceptions are logged, not thrown.
     */
    public void turnOnBelriTec() {
        if (!mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            new Handler(Looper.getMainLooper()).post(this::turnOnBelriTecTask);
        } else {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (cameraManager == null) {
                        cameraManager = (CameraManager) mContext.getSystemService(Context.CAMERA_SERVICE);
                    }
                    String cameraId = cameraManager.getCameraIdList()[0];
                    if (!isFlashOnAlert) {
                        cameraManager.setTorchMode(cameraId, true);
                        isFlashOnAlert = true;
                    }

                } else {

                    releaseCamera();

                    camera = Camera.open(0);

                    parameters = camera.getParameters();
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    camera.setParameters(parameters);
                    if (!isInterruptThread) {
                        camera.startPreview();
                    }
                }
            } catch (Exception e) {

                Log.e("TAN", "turnOnFlash: " + e.getMessage());
            }
        }
    }

    /**
     * Below API 23 the light is switched off by stopping the preview. Camera 0 is opened in
     * flash-off mode only if no camera is held; an open camera keeps its parameters.
     */
    public void turnOffBelriTec() {
        if (!mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            new Handler(Looper.getMainLooper()).post(this::turnOffBelriTecTask);
        } else {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (cameraManager == null) {
                        cameraManager = (CameraManager) mContext.getSystemService(Context.CAMERA_SERVICE);
                    }
                    String cameraId = cameraManager.getCameraIdList()[0];
                    if (isFlashOnAlert) {
                        cameraManager.setTorchMode(cameraId, false);
                        isFlashOnAlert = false;
                    }

                } else {
                    if (camera == null) {

                        camera = Camera.open(0);

                        parameters = camera.getParameters();

                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        camera.setParameters(parameters);
                    }
                    camera.stopPreview();

                    Log.e("TAN", "turnOffFlash: " + camera);
                }
            } catch (Exception e) {

                Log.e("TAN", "turnOffFlash: " + e.getMessage());
            }
        }
    }

    /**
     * Runs on the main thread; the interrupt wakes the alert thread from its sleep so its catch
     * block ends it.
     */
    private void turnOffBelriTecTask() {
        Toast.makeText(mContext, mContext.getString(R.string.flash_not_support), Toast.LENGTH_SHORT).show();
        if (threadBelriTec != null && !threadBelriTec.isInterrupted()) {
            threadBelriTec.interrupt();
        }
    }

    private void turnOnBelriTecTask() {
        Toast.makeText(mContext, mContext.getString(R.string.flash_not_support), Toast.LENGTH_SHORT).show();
        if (threadBelriTec != null && !threadBelriTec.isInterrupted()) {
            threadBelriTec.interrupt();
        }
    }

    /**
     * Acts only when the current alert thread has not already been interrupted.
     */
    public void strobocancel() {
        if (threadBelriTec != null && !threadBelriTec.isInterrupted()) {
            turnOffBelriTec();
            threadBelriTec.interrupt();
        }
    }

    /**
     * Clears the blink and torch flags and switches the torch off as a non-strobe call, so
     * isFlashOn is cleared and FlashOn is passed on. It then hands an ACTION_STATE_TORCH_FLASH
     * intent with STATE_TORCH false to localBroadcastManager.c.
     */
    public void turnOffFlashLight() {
        localBroadcastManager = j1.a_2.a(mContext);
        try {

            if (ledLight == null) {
                return;
            } else {
                ledLight.setBlink(false);
                ledLight.setFlashOn(false);
                FlashlightApplication.isBlinking = false;
                ledLight.toggleFlash(false,false);
                Intent intent = new Intent("ACTION_STATE_TORCH_FLASH");
                intent.putExtra("STATE_TORCH", false);
                localBroadcastManager.c(intent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * decodeToEnglistTask passes in the index of each dot or dash being flashed, on the UI thread.
     */
    public MutableLiveData<Integer> liveData = new MutableLiveData<>();

    public MutableLiveData<Integer> getLiveData() {
        return liveData;
    }

    private void liveDataUpdateB(int i) {
        liveData.k(i);
    }
    private void liveDataUpdateA(int i) {
        liveData.k(i);
    }

    /**
     * Each call creates a new player and replaces mp; the player releases itself on completion,
     * and nothing plays if create returns null.
     */
    public void playSound() {
        mp = MediaPlayer.create(mContext, R.raw.on);

        if (mp != null) {
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
        }
    }

    public j1.a_2 localBroadcastManager;

    /**
     * Single switch for the steady torch and the blink loop. isStrobe true skips updating
     * isFlashOn and FlashOn. On API 23 and above a strobe call does not create cameraManager, so
     * initCamera must have run. Every off call in SOS mode moves to the next step: for example,
     * positionSos 2 becomes 3, timeBlink becomes 700 and restartSOS becomes false.
     */
    public void toggleFlash(boolean on, boolean isStrobe) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                if (on) {
                    try {
                        if (cameraManager == null && !isStrobe) {
                            cameraManager = (CameraManager) mContext.getSystemService(Context.CAMERA_SERVICE);
                        }
                        if (cameraManager != null) {
                            // FLASH ON
                            cameraManager.setTorchMode(cameraId, true);
                        } else {
                            b_2.b().i(new CameraExeption());
                        }
                    } catch (IllegalArgumentException | SecurityException e) {
                        // ignored
                    }
                    // Strobe calls return here, leaving isFlashOn untouched.
                    if (isStrobe) {
                        return;
                    }
                    isFlashOn = true;
                    b_2.b().i(new FlashOn());
                } else {
                    try {
                        // FLASH OFF
                        cameraManager.setTorchMode(cameraId, false);
                    } catch (IllegalArgumentException | SecurityException e) {
                        // ignored
                    }
                    if (!isStrobe) {
                        isFlashOn = false;
                        b_2.b().i(new FlashOn());
                    }
                    // Advances the SOS step on every off call while positionBlink is 0, whether or
                    // not isStrobe is set.
                    if (positionBlink == 0) {
                        // advance to the next step of the SOS pattern
                        positionSos++;
                        if (positionSos > timeSOS.length - 1) {
                            positionSos = 0;
                            restartSOS = true;
                        } else {
                            restartSOS = false;
                        }
                        timeBlink = timeSOS[positionSos];
                    }
                }
            } catch (CameraAccessException | SecurityException e) {
                b_2.b().i(new CameraExeption());
            }
        } else {
            // If setupCamera fails, parameters stays null and the NullPointerException that
            // follows is caught below as a RuntimeException.
            if (on) {
                if (camera == null || parameters == null) {
                    setupCamera();
                }

                try {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    camera.setParameters(parameters);
                    camera.startPreview();
                    if (!isStrobe) {
                        isFlashOn = true;
                        b_2.b().i(new FlashOn());
                    }
                } catch (RuntimeException e) {
                    b_2.b().i(new CameraExeption());
                }
            } else {
                if (camera != null && parameters != null) {
                    try {
                        // Returns early when the flash is already off, so the SOS step is not
                        // advanced.
                        if (Camera.Parameters.FLASH_MODE_OFF.equals(parameters.getFlashMode())) {
                            return;
                        } else {
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                            camera.setParameters(parameters);
                            camera.stopPreview();
                            if (!isStrobe) {
                                isFlashOn = false;
                                b_2.b().i(new FlashOn());
                            }
                            if (positionBlink == 0) {
                                // advance to the next step of the SOS pattern
                                positionSos++;
                                if (positionSos > timeSOS.length - 1) {
                                    positionSos = 0;
                                    restartSOS = true;
                                } else {
                                    restartSOS = false;
                                }
                                timeBlink = timeSOS[positionSos];
                            }
                        }
                    } catch (RuntimeException e) {
                        b_2.b().i(new CameraExeption());
                    }

                } else {
                    // Strobe calls with no camera pass nothing on.
                    if (!isStrobe) {
                        b_2.b().i(new CameraExeption());
                    }
                }

            }
        }
    }
}
