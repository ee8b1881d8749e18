/*
 * Hosts the Morse-code message screen. `onCreate` makes sure the `LedLight` singleton exists,
 * reads the notification that opened the screen, and registers with the app-open ad manager. It
 * also adds a hidden loading overlay, wires the view listeners, observes the light's live data and
 * loads a banner unless ads are disabled. It finally focuses the message field and raises the
 * keyboard. The ad manager's callbacks show and hide the overlay. Leaving via back or destroy
 * cancels the strobe.
 */
package com.evsavia.flashlight.activity.morsecode;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.obrinex.flashlight.R;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.evsavia.flashlight.FlashlightApplication;
import com.evsavia.flashlight.model.LedLight;
import com.evsavia.flashlight.utils.ads.BannerAdsUtils;
import com.evsavia.flashlight.utils.ads.app_open.AppOpenManager;
import com.evsavia.flashlight.utils.ads.app_open.AppOpenManagerObserver;

import analytics.AnalyticsEvent;
import analytics.AnalyticsManager;

import databinding.ActivityMorseCodeBinding;

import java.util.ArrayList;

import clicks.ClearClickListener;
import consent.AdsConsentHelper;
import actions.BackClickListener;
import morse.BannerAdsListener;
import morse.EditTouchListener;

public class MorseCodeActivity extends AppCompatActivity implements
        AppOpenManagerObserver {
    public ActivityMorseCodeBinding binding;
    public ForegroundColorSpan whiteSpan,blackSpan,blueSpan;
    public AnalyticsManager analytics;
    public BannerAdsUtils bannerAds;
    public View loadingView;
    public String morseText;
    public ArrayList<Integer> morseIndexes;
    public boolean playing;
    public LedLight ledLight;
    /**
     * Empty unless the launch intent carries a NOTIFY_CLICKED extra. The value "NOTIFY_LED_TEXT"
     * stops `lifecycleStart` from showing the app-open ad.
     */
    public String notifyType = "";

    /**
     * Stops ad callbacks that arrive after finishing or destruction from touching views.
     */
    public final boolean isActivityAlive() {
        return !isFinishing() && !isDestroyed();
    }

    @Override
    public void lifecycleShowAd() {
        if (isActivityAlive()) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void lifecycleStart(AppOpenAd appOpenAd, AppOpenManager appOpenManager) {
        // No app-open ad is shown when the screen was opened from the LED-text notification.
        if (isActivityAlive() && !notifyType.equals("NOTIFY_LED_TEXT")) {
            loadingView.setVisibility(View.VISIBLE);
            appOpenAd.show(this);
        }
    }

    @Override
    public void lifecycleStop() {
        if (isActivityAlive()) {
            loadingView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onBackPressed() {
        // Cancels the strobe before the default back handling finishes the activity.
        if (ledLight != null) {
            ledLight.strobocancel();
        }
        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMorseCodeBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Initialises the singleton only when absent, before the instance is read further down.
        if (LedLight.getInstance() == null) {
            LedLight.init(this);
        }
        if (getIntent().getExtras() != null) {
            notifyType = getIntent().getExtras().getString("NOTIFY_CLICKED");
        }
        // `Bundle.getString` returns null for a missing key. Normalising to "" keeps the `equals`
        // call in `lifecycleStart` from throwing.
        if (notifyType == null) {
            notifyType = "";
        }

        ((FlashlightApplication) getApplication()).appOpenManager.registerObserver(this);

        // Inflated with attachToRoot false and then added by hand, so the view can start out
        // hidden.
        loadingView = LayoutInflater.from(this).inflate(R.layout.layout_loading_ads, binding.loadingContainer, false);
        loadingView.setVisibility(View.GONE);
        binding.loadingContainer.addView(loadingView);
        analytics = AnalyticsManager.instance;
        analytics.logEvent(new AnalyticsEvent("MorseScr_Show", new Bundle(), 0));
        whiteSpan= new ForegroundColorSpan(Color.parseColor("#ffffff"));
        blackSpan= new ForegroundColorSpan(Color.parseColor("#000000"));
        blueSpan= new ForegroundColorSpan(Color.parseColor("#00A3FF"));

        ledLight=LedLight.getInstance();
        binding.btnBack.setOnClickListener(new BackClickListener(this, 1));
        binding.tvMorse.setMovementMethod(new ScrollingMovementMethod());
        binding.etMessage.setOnTouchListener(new EditTouchListener(this));
        binding.btnClear.setOnClickListener(new ClearClickListener(this, 5));
        // Observed with the activity as lifecycle owner, so updates stop after the activity is
        // destroyed.
        ledLight.getLiveData().observe(this, new e0.c_2(this, 10));


        bannerAds = new BannerAdsUtils(this, "ca-app-pub-0000000000000000/0000000000", binding.bannerContainer);
        bannerAds.setAdsListener(new BannerAdsListener(this));
        // The banner loads only when the consent helper reports ads are not disabled. Otherwise
        // its container is hidden so it takes no space.
        if (!AdsConsentHelper.getInstance(this).isAdsDisabled()) {
            bannerAds.loadBannerAdmobAds();
        } else {
            binding.bannerContainer.setVisibility(View.GONE);
        }

        // Posted so it runs after the field is attached. The keyboard is requested only if some
        // view actually holds focus.
        binding.etMessage.post(new Runnable() {
            @Override
            public void run() {
                binding.etMessage.requestFocus();
                Window window = getWindow();
                EditText editText = binding.etMessage;
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                if(getCurrentFocus() != null){
                    InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                }

            }

        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ledLight != null) {
            ledLight.strobocancel();
           ledLight.getLiveData().removeObserver(null);
        }
    }
}
