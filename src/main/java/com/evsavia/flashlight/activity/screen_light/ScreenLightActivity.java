/*
 * Turns the whole screen into a solid-colour light with adjustable brightness. selectColor fills
 * the root layout with one of six colours, marks the chosen swatch and gives the back image and
 * brightness text dark or white tints for contrast. The seek bar writes window brightness through
 * the shared windowParams, and the back button and back image both reset brightness to full. The
 * activity also observes the application's AppOpenManager, showing a loading overlay while an
 * app-open ad is up, and loads a banner ad only when PremiumManager reports no premium.
 */
package com.evsavia.flashlight.activity.screen_light;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.obrinex.flashlight.R;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.evsavia.flashlight.FlashlightApplication;
import com.evsavia.flashlight.databinding.ActivityScreenLightBinding;
import com.evsavia.flashlight.utils.ads.AdsListener;
import com.evsavia.flashlight.utils.ads.BannerAdsUtils;
import com.evsavia.flashlight.utils.ads.app_open.AppOpenManager;
import com.evsavia.flashlight.utils.ads.app_open.AppOpenManagerObserver;

import analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;
import billing.PremiumManager;

public class ScreenLightActivity extends k.b.a.b.a implements AppOpenManagerObserver {
    /**
     * Index of the current colour, 0 to 5 as listed above selectColor; any other value lands in
     * the switch's white default.
     */
    public int selectedColorIndex = 0;
    /**
     * Colour resource painted on layoutRoot; it starts as white, matching the selectColor(0) call
     * in onCreate.
     */
    public int selectedColorRes = R.color.color_FFFFFF;
    /**
     * Lets the selectColor(0) call made from onCreate skip the colour analytics event, so only
     * later swatch taps are logged.
     */
    public boolean isFirstSelection = true;

    public ActivityScreenLightBinding binding;
    /**
     * Window attributes held for the activity's lifetime; each brightness change sets
     * screenBrightness here and must call setAttributes again before the window picks it up.
     */
    public WindowManager.LayoutParams windowParams;
    public BannerAdsUtils bannerAds;
    public AppOpenManager appOpenManager;
    public AnalyticsTracker analytics;
    /**
     * Overlay created in onCreate and shown or hidden by the three ad callbacks below.
     */
    public View loadingView;

    public long startTime = System.currentTimeMillis();

    public String selectedColorName = "White";

    /**
     * Checked by every ad callback, so the overlay is never touched and no ad is shown once the
     * activity is finishing or destroyed.
     */
    public final boolean isActive() {
        return !isFinishing() && !isDestroyed();
    }

    @Override
    public void lifecycleStart(AppOpenAd appOpenAd, AppOpenManager appOpenManager) {
        if (!this.isActive()) return;
        this.loadingView.setVisibility(View.VISIBLE);
        // The overlay is made visible before the ad is shown over this activity; lifecycleStop
        // hides it again.
        appOpenAd.show(this);
    }

    @Override
    public void lifecycleShowAd() {
        if (!this.isActive()) return;
        this.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void lifecycleStop() {
        if (!this.isActive()) return;
        this.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Resets brightness to 1.0 after the back navigation, as the back image's handler does.
        windowParams.screenBrightness = 1.0f;
        getWindow().setAttributes(windowParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        y(v());

        Bundle bundle = new Bundle();
        analytics = AnalyticsTracker.instance;
        // Screen-shown event with an empty parameter bundle, logged on each onCreate.
        AnalyticsTracker.logger.logEvent(new AnalyticsEvent("ScreenLightScr_Show", bundle));

        // Read before the content is set; the same object is edited by onCreate, the seek bar and
        // both exit paths.
        windowParams = getWindow().getAttributes();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_screen_light);

        appOpenManager = ((FlashlightApplication) getApplication()).w;
        appOpenManager.registerObserver(this);

        // Inflated with layoutRoot only for layout params (attachToRoot false), then added after
        // the existing content, starting hidden.
        loadingView = LayoutInflater.from(this).inflate(R.layout.layout_loading_ads, binding.layoutRoot, false);
        loadingView.setVisibility(View.GONE);
        binding.layoutRoot.addView(loadingView);

        // Full brightness on open, whatever position the seek bar starts at.
        windowParams.screenBrightness = 1.0f;
        getWindow().setAttributes(windowParams);

        // Shows white as the initial colour; isFirstSelection keeps this call out of analytics.
        selectColor(0);

        binding.imgWhite.setOnClickListener(v -> selectColor(0));

        binding.imgRed.setOnClickListener(v -> selectColor(1));

        binding.imgYellow.setOnClickListener(v -> selectColor(2));

        binding.imgGreen.setOnClickListener(v -> selectColor(3));

        binding.imgBlue.setOnClickListener(v -> selectColor(4));

        binding.imgPurple.setOnClickListener(v -> selectColor(5));

        binding.seekBarBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Label reads like "45%"; the doubled percent sign prints a literal one.
                binding.txtBrightness.setText(String.format("%s%%", progress));

                // Brightness is progress divided by 100, with 0 lifted to 1: progress 50 gives
                // 0.5, progress 0 gives 0.01 rather than 0.0.
                windowParams.screenBrightness = (float) (progress == 0 ? progress + 1 : progress) / 100f;
                getWindow().setAttributes(windowParams);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Finishes first, then restores full brightness on the same window.
        binding.imgBack.setOnClickListener(v -> {
            finish();
            windowParams.screenBrightness = 1.0f;
            getWindow().setAttributes(windowParams);
        });

        bannerAds = new BannerAdsUtils(this, "YOUR_BANNER_AD_UNIT_ID", binding.layoutAds);
        bannerAds.setAdsListener(new AdsListener() {
            @Override
            public void onLoaded() {

            }

            @Override
            public void onImpression() {

            }
        });
        // Premium users get no banner load; the listener is still attached.
        if (!PremiumManager.getInstance(this).isPremium()) bannerAds.loadBannerAdmobAds();
    }

    // Index: 0 white, 1 red, 2 yellow, 3 green, 4 blue, 5 pink
    public final void selectColor(int selectedColorIndex) {
        // Stored before the switch and the contrast check, which both read the field.
        this.selectedColorIndex = selectedColorIndex;

        // Every swatch returns to its plain colour, so after the switch only the chosen one shows
        // its selected drawable.
        binding.imgWhite.setImageResource(R.color.color_FFFFFF);
        binding.imgRed.setImageResource(R.color.color_FE0000);
        binding.imgYellow.setImageResource(R.color.color_FDFE02);
        binding.imgGreen.setImageResource(R.color.color_0BFF01);
        binding.imgBlue.setImageResource(R.color.color_011EFE);
        binding.imgPurple.setImageResource(R.color.color_FE00F6);

        // Indexes 1 to 5 pick their colour; 0 and any out-of-range index fall to white, so
        // selectColor(7) shows white.
        switch (this.selectedColorIndex) {
            case 1:
                binding.imgRed.setImageResource(R.drawable.ic_color_red);
                selectedColorRes = R.color.color_FE0000;
                selectedColorName = "Red";
                break;
            case 2:
                binding.imgYellow.setImageResource(R.drawable.ic_color_yellow);
                selectedColorRes = R.color.color_FDFE02;
                selectedColorName = "Yellow";
                break;
            case 3:
                binding.imgGreen.setImageResource(R.drawable.ic_color_green);
                selectedColorRes = R.color.color_0BFF01;
                selectedColorName = "Green";
                break;
            case 4:
                binding.imgBlue.setImageResource(R.drawable.ic_color_blue);
                selectedColorRes = R.color.color_011EFE;
                selectedColorName = "Blue";
                break;
            case 5:
                binding.imgPurple.setImageResource(R.drawable.ic_color_purple);
                selectedColorRes = R.color.color_FE00F6;
                selectedColorName = "Pink";
                break;
            default:
                binding.imgWhite.setImageResource(R.drawable.ic_color_white);
                selectedColorRes = R.color.color_FFFFFF;
                selectedColorName = "White";
                break;
        }

        // The first call only clears the flag; every later call logs the colour name, e.g. "Red"
        // for index 1.
        if (isFirstSelection) isFirstSelection = false;
        else {
            Bundle bundle = new Bundle();
            bundle.putString("selected_color", selectedColorName);
            AnalyticsTracker.logger.logEvent(new AnalyticsEvent("ScreenLightScr_Color_Clicked", bundle));
        }

        // The background uses selectedColorRes as set by the switch.
        binding.layoutRoot.setBackgroundColor(ContextCompat.getColor(this, selectedColorRes));
        // Light backgrounds get dark controls, dark backgrounds get white ones
        if (this.selectedColorIndex == 0 || this.selectedColorIndex == 2 || this.selectedColorIndex == 3) {
            binding.imgBack.setColorFilter(ContextCompat.getColor(this, R.color.color_121212));
            binding.txtBrightness.setTextColor(ContextCompat.getColor(this, R.color.color_121212));
        } else {
            binding.imgBack.setColorFilter(ContextCompat.getColor(this, R.color.color_FFFFFF));
            binding.txtBrightness.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers again on every start, in addition to the registration in onCreate.
        appOpenManager.registerObserver(this);
    }
}
