/*
 * Runs a camera magnifier screen with zoom, capture, flash, a gallery thumbnail and interstitial
 * and app-open ads. onCreate picks the required permissions by API level and wires zoom from pinch
 * gestures and a seek bar. It builds interstitial managers from remote ad entries for the
 * "Magnifier" screen, loads them for unpaid users and requests any missing permission.
 * onRequestPermissionsResult and onResume show or hide the permission layout. onResume also binds
 * the camera view to this lifecycle and attaches the camera listener. Back presses try a back
 * interstitial first, and app-open callbacks toggle a loading overlay but yield to any
 * interstitial already showing.
 */
package com.evsavia.flashlight.activity.magnifier;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.obrinex.flashlight.R;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.bumptech.glide.Glide;
import com.evsavia.flashlight.model.HawkHelper;
import com.evsavia.flashlight.utils.ads.RemoteAds;
import com.obrinex.flashlight.FlashLightApplication;
import com.obrinex.flashlight.analystic.AnalyticsManager;
import com.obrinex.flashlight.customview.BounceView;
import com.obrinex.flashlight.ultil.HawkUtil;
import com.obrinex.flashlight.ultil.ads.appopen.AppOpenManager;
import com.obrinex.flashlight.ultil.ads.inter.InterstitialAdsManager;
import com.evsavia.flashlight.utils.ads.app_open.AppOpenManagerObserver;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.flashlight.core.AnalyticsEventFactory;
import app.flashlight.core.databinding.ActivityMagnifierBinding;
import app.flashlight.core.screens.magnifier.BackInterstitialListener;
import app.flashlight.core.screens.magnifier.CameraListener;
import app.flashlight.core.screens.magnifier.CameraTouchListener;
import app.flashlight.core.screens.magnifier.CaptureClickListener;
import app.flashlight.core.screens.magnifier.FlashClickListener;
import app.flashlight.core.screens.magnifier.GalleryClickListener;
import app.flashlight.core.screens.magnifier.GalleryInterstitialListener;
import app.flashlight.core.screens.magnifier.PermissionClickListener;
import app.flashlight.core.screens.magnifier.PhotoClickListener;
import app.flashlight.core.screens.magnifier.ProgressRunnable;
import app.flashlight.core.screens.magnifier.SettingsClickListener;
import app.flashlight.core.screens.magnifier.ZoomCallback;
import app.flashlight.core.util.PermissionHelper;
import app.flashlight.core.util.ZoomGestureListener;
import app.flashlight.core.util.ZoomSeekBarListener;

import static org.koin.java.KoinJavaComponent.get;

public class MagnifierActivity extends AppCompatActivity implements AppOpenManagerObserver {
    public static final int DEFAULT_VALUE = 0;
    /**
     * refreshLatestPhoto scans this folder under the public Pictures directory for the gallery
     * thumbnail.
     */
    public final String photoDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Eco_FlashLight/";
    public ActivityMagnifierBinding binding;
    /**
     * Assigned through Koin in onCreate. It is passed to the zoom gesture listener and logs
     * permission-denied events.
     */
    public AnalyticsManager cameraSession;
    public ScaleGestureDetector scaleDetector;

    public ZoomSeekBarListener zoomListener;

    public View loadingView;
    public AppOpenManager appOpenManager;

    public final String[] cameraStoragePermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public final String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};
    /**
     * Camera only by default. onCreate switches this to camera plus storage on API 29 and below,
     * and every later permission check reads this field.
     */
    public String[] requiredPermissions = cameraPermissions;
    public int currentMode = 0;

    /**
     * Both lists are filled in onCreate in the order of the remote ad entries. For back presses
     * that order decides which loaded ad is shown first.
     */
    public final List<InterstitialAdsManager> backInterstitialAds = new ArrayList<>();
    public final List<InterstitialAdsManager> galleryInterstitialAds = new ArrayList<>();

    /**
     * Returns true as soon as any manager in either list reports it is showing, and false when
     * both lists are empty.
     */
    private boolean isShowAds() {
        for (InterstitialAdsManager adsManager : backInterstitialAds) {
            if (adsManager.isShowAds()) {
                return true;
            }
        }
        for (InterstitialAdsManager adsManager : galleryInterstitialAds) {
            if (adsManager.isShowAds()) {
                return true;
            }
        }
        return false;
    }

    public boolean adsLoaded = false;

    @Override
    public void lifecycleShowAd() {
        if (!isActivityAlive())
            return;
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void lifecycleStart(AppOpenAd ad, AppOpenManager appOpenManager) {
        if (!isActivityAlive())
            return;
        // Skips the app-open ad while an interstitial is up, so the two ads never open together.
        if (isShowAds())
            return;
        loadingView.setVisibility(View.VISIBLE);
        ad.show(this);
    }

    @Override
    public void lifecycleStop() {
        if (!isActivityAlive())
            return;
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back interstitials are tried in list order. The first one that is loaded is shown and
        // ends the search. If none is loaded, or the user paid, default back navigation runs at once.
        if (!HawkUtil.isPaid()) {
            boolean isShowInterstitialAds = false;
            for (InterstitialAdsManager adsManager : backInterstitialAds) {
                if (adsManager.isLoaded()) {
                    adsManager.showInterstitial();
                    isShowInterstitialAds = true;
                    break;
                }
            }
            if (!isShowInterstitialAds) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    // Lets other classes run the default back navigation, bypassing the interstitial check
    public static void goBack(MagnifierActivity activity) {
        activity.superOnBackPressed();
    }

    /**
     * Does the same as goBack, and both end in the private superOnBackPressed.
     */
    public static void navigateBack(MagnifierActivity activity) {
        activity.superOnBackPressed();
    }

    /**
     * When true, the next onResume starts a new MagnifierActivity and finishes this one.
     */
    public boolean relaunchPending = false;
    public List<RemoteAds> remoteAds = new ArrayList<>();

    /**
     * Updated on each seek bar change while the camera is open.
     */
    public long lastInteractionTime = System.currentTimeMillis();

    /**
     * Stays null until the first resume that has the permissions, which keeps the listener from
     * being added twice.
     */
    private CameraListener cameraListener;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_magnifier);
        appOpenManager = ((FlashLightApplication) getApplication()).appOpenManager;
        appOpenManager.registerObserver(this);
        loadingView = LayoutInflater.from(this).inflate(R.layout.layout_loading_ads, binding.rootLayout, false);
        loadingView.setVisibility(View.GONE);
        binding.rootLayout.addView(loadingView);
        cameraSession = get(AnalyticsManager.class);
        // Q is API 29, so devices up to Android 10 also need write-storage access and see the
        // combined permission layout.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            binding.cameraOnlyLayout.setVisibility(View.GONE);
            binding.cameraStorageLayout.setVisibility(View.VISIBLE);
            requiredPermissions = cameraStoragePermissions;
            binding.permissionText.setText(R.string.camera_and_storage_access);
        } else {
            binding.cameraOnlyLayout.setVisibility(View.VISIBLE);
            binding.cameraStorageLayout.setVisibility(View.GONE);
        }
        // The gesture listener and the seek bar share zoom state: the seek bar writes zoomProgress
        // and lastZoomProgress, so a later pinch continues from the slider's value.
        ZoomGestureListener zoomGesture = new ZoomGestureListener(cameraSession, new ZoomCallback(this));
        scaleDetector = new ScaleGestureDetector(this, zoomGesture);
        zoomListener = new ZoomSeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Changes are ignored until the camera is open, so zoom and interaction time only
                // move with a live camera.
                if (!binding.cameraView.isOpened()) {
                    return;
                }
                // The 1f factor forces float division, so progress 50 gives zoom 0.5. Integer
                // division would give 0 for every value below 100.
                binding.cameraView.setZoom(1f * progress / 100);
                lastInteractionTime = System.currentTimeMillis();
                zoomGesture.zoomProgress = progress;
                zoomGesture.lastZoomProgress = progress;

                // Every change posts its own ProgressRunnable with that progress value 2000 ms
                // later. A drag over many steps queues one runnable per step, and none are
                // cancelled here.
                new Handler().postDelayed(new ProgressRunnable(MagnifierActivity.this, progress), 2000);
            }
        };

        binding.cameraView.setOnTouchListener(new CameraTouchListener(this));
        // This is safe to call before permission is granted, because refreshLatestPhoto checks the
        // permissions itself and otherwise shows the empty view.
        refreshLatestPhoto();
        remoteAds = HawkHelper.getRemoteAds();
        // Only entries whose screen is "Magnifier" are used. Their type picks the back or gallery
        // list, and any other type is skipped.
        for (RemoteAds data : remoteAds) {
            if (data.getScreen().equals("Magnifier")) {
                switch (data.getTypeAds()) {
                    case "TYPE_INTER_MAGNIFIER_BACK":
                        backInterstitialAds.add(new InterstitialAdsManager(this, data.getIdAds(), null));
                        // The manager just appended sits at index size minus one, and it gets a
                        // listener that keeps its remote entry.
                        backInterstitialAds.get(backInterstitialAds.size() - 1).setListener(new BackInterstitialListener(this, data));
                        break;
                    case "TYPE_INTER_MAGNIFIER_GALLERY":
                        galleryInterstitialAds.add(new InterstitialAdsManager(this, data.getIdAds(), null));
                        galleryInterstitialAds.get(galleryInterstitialAds.size() - 1).setListener(new GalleryInterstitialListener(this, data));
                        break;
                }
            }
        }
        binding.flashButton.setImageResource(R.drawable.ic_flash_off);
        // The capture button scales to 85 percent on both press and release.
        BounceView imageZoomHelper = BounceView.attach(binding.captureButton);
        imageZoomHelper.setPressScaleX(0.85f);
        imageZoomHelper.setPressScaleY(0.85f);
        imageZoomHelper.setReleaseScaleX(0.85f);
        imageZoomHelper.setReleaseScaleY(0.85f);


        // Paid users get no interstitials loaded. The managers still exist, and onBackPressed
        // skips them for paid users.
        if (!HawkUtil.isPaid()) {
            for (InterstitialAdsManager adsManager : backInterstitialAds) {
                // Only managers whose priority is below the list size load. The program's managers
                // all have priority 0, so every one of them loads.
                if (adsManager.getPriority() < backInterstitialAds.size()) {
                    adsManager.loadAds();
                }
            }
            for (InterstitialAdsManager adsManager : galleryInterstitialAds) {
                if (adsManager.getPriority() < galleryInterstitialAds.size()) {
                    adsManager.loadAds();
                }
            }
        }
        binding.photoButton.setOnClickListener(new PhotoClickListener(this));
        binding.galleryButton.setOnClickListener(new GalleryClickListener(this));
        binding.flashButton.setOnClickListener(new FlashClickListener(this));
        binding.captureButton.setOnClickListener(new CaptureClickListener(this));
        binding.settingsButton.setOnClickListener(new SettingsClickListener(this));
        binding.zoomSeekBar.setOnSeekBarChangeListener(zoomListener);
        binding.grantPermissionButton.setOnClickListener(new PermissionClickListener(this));



        // Request code 1 is the only code onRequestPermissionsResult handles.
        if (PermissionHelper.hasPermissions(this, requiredPermissions)) {
            binding.permissionLayout.setVisibility(View.GONE);
        } else {
            ActivityCompat.requestPermissions(this, requiredPermissions, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Result length follows the requested array: 1 for camera only and 2 for camera plus
        // storage. Any other length, such as an empty array from an interrupted request, counts as
        // denied.
        if (requestCode == 1) {
            if (grantResults.length == 1) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    binding.permissionLayout.setVisibility(View.GONE);
                } else {
                    // Stores under SHOULD_SHOW_REQUEST whether the system would show a rationale
                    // for these permissions. Then it logs the denial and keeps the permission
                    // layout visible.
                    if (PermissionHelper.shouldShowRequestRationale(this, permissions)) {
                        Hawk.put("SHOULD_SHOW_REQUEST", true);
                    } else {
                        Hawk.put("SHOULD_SHOW_REQUEST", false);
                    }
                    cameraSession.logEvent(AnalyticsEventFactory.createPermissionDeniedEvent());
                    binding.permissionLayout.setVisibility(View.VISIBLE);
                }
            } else if (grantResults.length == 2) {
                // Both permissions must be granted. A single denial takes the denied path.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    binding.permissionLayout.setVisibility(View.GONE);
                } else {
                    if (PermissionHelper.shouldShowRequestRationale(this, permissions)) {
                        Hawk.put("SHOULD_SHOW_REQUEST", true);
                    } else {
                        Hawk.put("SHOULD_SHOW_REQUEST", false);
                    }
                    cameraSession.logEvent(AnalyticsEventFactory.createPermissionDeniedEvent());
                    binding.permissionLayout.setVisibility(View.VISIBLE);
                }
            } else {
                if (PermissionHelper.shouldShowRequestRationale(this, permissions)) {
                    Hawk.put("SHOULD_SHOW_REQUEST", true);
                } else {
                    Hawk.put("SHOULD_SHOW_REQUEST", false);
                }
                cameraSession.logEvent(AnalyticsEventFactory.createPermissionDeniedEvent());
                binding.permissionLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // finish() does not end this call, so the permission and camera steps below still run on
        // this instance.
        if (relaunchPending) {
            Intent intent = new Intent(this, MagnifierActivity.class);
            startActivity(intent);
            finish();
        }
        // Without the permissions the camera is not bound and the controls stay as they were.
        if (!PermissionHelper.hasPermissions(this, requiredPermissions)) {
            return;
        }
        binding.permissionLayout.setVisibility(View.GONE);
        binding.controlsLayout.setVisibility(View.VISIBLE);
        // Binds the camera view to this activity's lifecycle so it follows resume, pause and
        // destroy.
        binding.cameraView.setLifecycleOwner(this);
        // The listener is added once, on the first resume with the permissions granted.
        if (cameraListener == null) {
            cameraListener = new CameraListener(this);
            binding.cameraView.addCameraListener(cameraListener);
        }
        // Runs on every resume so photos saved while the screen was away show up in the thumbnail.
        refreshLatestPhoto();
    }

    @Override
    public void onStart() {
        super.onStart();
        appOpenManager.registerObserver(this);
    }

    /**
     * Collects every path in photoDirectory that contains ".jpg" anywhere, sorts the paths as
     * strings and shows the one that sorts last. For example, "img_9.jpg" sorts after
     * "img_10.jpg".
     */
    public final void refreshLatestPhoto() {
        String path = photoDirectory;
        List<String> files = new ArrayList<>();
        File directory = new File(path);
        // listFiles returns null when the folder is missing or unreadable. The list then stays
        // empty and the empty-gallery view is shown.
        File[] fList = directory.listFiles();
        if (fList != null) {
            for (File file : fList) {
                if (file.getPath().contains(".jpg")) {
                    files.add(file.getPath());
                }
            }
        }
        Collections.sort(files);
        // A thumbnail needs at least one file and the current permissions. Otherwise the
        // empty-gallery view replaces it.
        if (files.size() > 0 && PermissionHelper.hasPermissions(this, requiredPermissions)) {
            Glide.with(this).load(files.get(files.size() - 1)).into(binding.latestPhotoImage);
            binding.latestPhotoImage.setVisibility(View.VISIBLE);
            binding.emptyGalleryView.setVisibility(View.GONE);
        } else {
            binding.latestPhotoImage.setVisibility(View.GONE);
            binding.emptyGalleryView.setVisibility(View.VISIBLE);
        }
    }

    public final boolean isActivityAlive() {
        return !isFinishing() && !isDestroyed();
    }

    /**
     * A static method cannot call super, so this wrapper gives goBack and navigateBack the default
     * back navigation without the interstitial override.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
