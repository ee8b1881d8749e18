/*
 * Runs the settings screen of a flashlight app: it keeps several on/off choices in Hawk storage,
 * controls a home-screen shortcut component that is held back until the user has paid or has the
 * free allowance, and shows banner, interstitial, rewarded and app-open ads to users who have not
 * bought. onCreate reads the stored choices, builds ad managers from the remote ad list for the
 * "Setting" screen, and starts loading unless a purchase is recorded. Row taps flip the matching
 * switch, so every change reaches storage through onCheckedChanged. Pressing back may show an
 * interstitial, whose callbacks finish the activity. Billing callbacks refresh the purchase flag,
 * the shortcut component and the product list.
 */
package com.evsavia.flashlight.setting;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.appwidget.AppWidgetManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.analytics.tracker.core.EventTracker;
import com.analytics.tracker.core.TrackingEvent;
import com.android.billingclient.api.Purchase;
import com.app.base.activity.BaseActivity;
import com.billing.iap.error.BillingError;
import com.billing.iap.manager.BillingManager;
import com.billing.iap.manager.PurchaseHelper;
import com.billing.iap.model.product.ProductInfo;
import com.billing.iap.prefs.PurchasePrefs;
import com.billing.iap.utils.BillingUtils;
import com.obrinex.flashlight.R;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.evsavia.flashlight.AppConfig;
import com.evsavia.flashlight.FlashlightApplication;
import com.evsavia.flashlight.activity.cross.CrossActivity;
import com.evsavia.flashlight.databinding.ActivitySettingBinding;
import com.evsavia.flashlight.ui.dialog.shortcut.ShortcutDialog;
import com.evsavia.flashlight.ui.dialog.shortcut.ShortcutDialogListener;
import com.evsavia.flashlight.ui.dialog.shortcut.ShortcutPromptDialog;
import com.evsavia.flashlight.ui.dialog.shortcut.ShortcutPromptListener;
import com.evsavia.flashlight.utils.ProductState;
import com.evsavia.flashlight.utils.RemoteAdsUtils;
import com.evsavia.flashlight.utils.ads.BannerAdsListener;
import com.evsavia.flashlight.utils.ads.BannerAdsUtils;
import com.evsavia.flashlight.utils.ads.InterstitialAdsListener;
import com.evsavia.flashlight.utils.ads.InterstitialAdsManager;
import com.evsavia.flashlight.utils.ads.RemoteAds;
import com.evsavia.flashlight.utils.ads.RewardedAdListener;
import com.evsavia.flashlight.utils.ads.RewardedAdManager;
import com.evsavia.flashlight.utils.ads.app_open.AppOpenManager;
import com.evsavia.flashlight.utils.ads.app_open.AppOpenManagerObserver;
import com.evsavia.flashlight.widget.CenterImageSpan;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import k.d.a.a.h;

/**
 * Suppresses the non-constant resource id lint warning because onClick and onCheckedChanged switch
 * on R.id values.
 */
@SuppressLint("NonConstantResourceId")
public class SettingActivity extends BaseActivity implements DialogInterface.OnKeyListener,
        DialogInterface.OnDismissListener,
        DialogInterface.OnShowListener, CompoundButton.OnCheckedChangeListener,
        View.OnClickListener, ShortcutDialogListener, ShortcutPromptListener, BillingManager.BillingListener, AppOpenManagerObserver {
    /**
     * Set by onShow and cleared by onDismiss; the delayed task in onInstallClicked reads it to
     * decide whether shortcutDialog still needs dismissing.
     */
    public boolean dialogShowing = false;
    public ActivitySettingBinding binding;
    public EventTracker tracker;
    public ShortcutPromptDialog promptDialog;
    public ShortcutDialog shortcutDialog;
    public AppWidgetManager appWidgetManager;
    public ComponentName shortcutComponent;
    public ProgressDialog loadingDialog;
    public BannerAdsUtils bannerAds;
    /**
     * Filled in onCreate with one manager per "TYPE_INTER_SETTING_BACK" entry, in remote-list
     * order. The listeners use its final size to pick which manager loads next.
     */
    public final List<InterstitialAdsManager> interstitialAds = new ArrayList<>();
    public List<RemoteAds> remoteAds = new ArrayList<>();
    public List<RewardedAdManager> rewardedAds = new ArrayList<>();
    /**
     * Number of times this screen has been opened, kept under COUNT_SHOW_ADS. onBackPressed shows
     * an interstitial only when this is odd, which is every second opening.
     */
    public int showAdsCount = 0;
    /**
     * Becomes true once the user taps one of the toggle rows. Without such a tap, back never shows
     * an interstitial.
     */
    public boolean userInteracted = false;

    public int adCounter = 0;
    /**
     * Set in onPause only while a widget pin request is still pending. onResume clears it together
     * with pinRequested.
     */
    public boolean pendingPinResume = false;
    public boolean pinRequested = false;
    public AppOpenManager appOpenManager;
    public View loadingAdView;
    public boolean adShownFlag = false;
    public boolean adsLoaded = false;
    public boolean started = true;

    public BillingManager billingManager;
    public PurchaseHelper purchaseManager;
    /**
     * Replaced by onProductsLoaded and passed to BillingUtils.handlePurchases when purchases
     * change.
     */
    public List<ProductInfo> products = new ArrayList<>();
    /**
     * Stops onBackPressed from showing more than one interstitial per press. showFailed resets it
     * so a later back press can try again.
     */
    public boolean interstitialShown = false;
    public boolean adPending = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the saved locale before setContentView so the inflated layout picks up the
        // chosen language's strings.
        applyLocale(getAppLocale());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        appOpenManager = ((FlashlightApplication) getApplication()).appOpenManager;
        appOpenManager.registerObserver(this);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with attachToRoot false and then added by hand, so it becomes the last child of
        // layoutMain. The lifecycle callbacks show it as an overlay while an app-open ad is on
        // screen.
        loadingAdView = inflater.inflate(R.layout.layout_loading_ads, binding.layoutMain, false);
        loadingAdView.setVisibility(View.GONE);
        binding.layoutMain.addView(loadingAdView);

        // A missing key gives -1, so the first opening stores 0, the second 1, the third 2. With
        // the odd check in onBackPressed, an ad can appear on the 2nd, 4th and later even-numbered
        // openings.
        showAdsCount = Hawk.get("COUNT_SHOW_ADS", -1);
        showAdsCount++;
        adCounter = 0;
        adShownFlag = false;
        Hawk.put("COUNT_SHOW_ADS", showAdsCount);

        Drawable d = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_diamond, null);
        shortcutComponent = ((FlashlightApplication) getApplication()).shortcutComponent;
        appWidgetManager = ((FlashlightApplication) getApplication()).appWidgetManager;
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loadding ...");

        // Scales the diamond icon to a third of its intrinsic size before it goes into the text
        // span.
        d.setBounds(0, 0, d.getIntrinsicWidth() / 3, d.getIntrinsicHeight() / 3);
        CenterImageSpan diamondSpan = new CenterImageSpan(d);
        SpannableString logo = SpannableString.valueOf(binding.tvPremium.getText() + "  ");
        // Two spaces are added and the span covers only the second one. For "Premium" (length 7)
        // the text is 9 chars long and the icon replaces index 8, which leaves one space between
        // the word and the icon.
        logo.setSpan(diamondSpan, binding.tvPremium.getText().length() + 1, binding.tvPremium.getText().length() + 2, 0);

        // The value goes through string concatenation before parsing, so either an Integer or a
        // Long stored under IS_NEW_UX works. Only a value of 1 keeps the plain title without the
        // icon.
        if (Long.parseLong("" + Hawk.get("IS_NEW_UX", 0)) != 1) {
            binding.tvPremium.setText(logo);
        }
        // The switches are set before their listeners are attached at the end of onCreate, so
        // restoring stored states does not write them back or trigger the shortcut logic.
        binding.swAuto.setChecked(Hawk.get("AUTO_ON", true));
        binding.swStayOn.setChecked(Hawk.get("STAY_ON", true));
        binding.swShortcut.setChecked(Hawk.get("SHORT_CUT_ON_OFF", false));
        binding.swSound.setChecked(Hawk.get("sound", false));

        tracker = EventTracker.instance;
        TrackingEvent event = new TrackingEvent("SettingScr_Show", new Bundle());
        EventTracker.logger.logEvent(event);
        BillingUtils.init(this);
        promptDialog = new ShortcutPromptDialog(this, this);
        shortcutDialog = new ShortcutDialog(this, this);
        billingManager = new BillingManager(this, this);
        purchaseManager = new PurchaseHelper(this, billingManager);

        remoteAds = RemoteAdsUtils.getRemoteAds();
        // Only entries for the "Setting" screen are used. Back-press interstitials and
        // shortcut-reward rewarded ads are told apart by their type string, and any other type is
        // ignored.
        for (RemoteAds ads : remoteAds) {
            if (ads.getScreen().equals("Setting")) {
                if (ads.getTypeAds().equals("TYPE_INTER_SETTING_BACK")) {
                    interstitialAds.add(new InterstitialAdsManager(this, ads.getIdAds(), ads.getScreenId(), ads.getPriorityAds()));
                    interstitialAds.get(interstitialAds.size() - 1).setListener(new InterstitialAdsListener() {
                        @Override
                        public void loadAdsFacebookFail(String err) {
                            super.loadAdsFacebookFail(err);
                            // Uses the list size when the callback fires, which is the final count
                            // because loading starts only after the loop. With 3 managers,
                            // priority 0 loads index 2 and priority 1 loads index 1. A priority
                            // equal to or above the size loads nothing.
                            if (ads.getPriorityAds() < interstitialAds.size()) {
                                interstitialAds.get(interstitialAds.size() - 1 - ads.getPriorityAds()).loadAds();
                            }
                        }

                        @Override
                        public void loadAdmobFail(LoadAdError loadAdError, String idAds) {
                            super.loadAdmobFail(loadAdError, idAds);
                            // Same index rule as the other load-failure callback, so a failure
                            // from either ad network moves on to the same manager.
                            if (ads.getPriorityAds() < interstitialAds.size()) {
                                interstitialAds.get(interstitialAds.size() - 1 - ads.getPriorityAds()).loadAds();
                            }
                        }

                        @Override
                        public void onSuccessAdsShow(String idAds) {
                            super.onSuccessAdsShow(idAds);
                            // Returns the launching intent with IS_CLOSE_AD set as an OK result,
                            // so the caller can tell that the screen closed after an interstitial
                            // was shown.
                            Intent i = getIntent();
                            i.putExtra("IS_CLOSE_AD", true);
                            setResult(RESULT_OK, i);
                            finish();
                        }

                        @Override
                        public void showFailed() {
                            super.showFailed();
                            interstitialShown = false;
                            // Calls the base back handling directly, skipping this class's
                            // onBackPressed, so a failed show closes the screen without retrying
                            // the ad.
                            SettingActivity.super.onBackPressed();
                        }

                        @Override
                        public void closeAds() {
                            super.closeAds();
                            // Preloads the manager chosen by the same mirrored index before the
                            // screen finishes.
                            if (ads.getPriorityAds() < interstitialAds.size()) {
                                interstitialAds.get(interstitialAds.size() - 1 - ads.getPriorityAds()).loadAds();
                            }
                            finish();
                        }
                    });
                } else if (ads.getTypeAds().equals("TYPE_INTER_SETTING_REWARD")) {
                    RewardedAdManager rewardedAdManager = new RewardedAdManager(this, ads.getIdAds(), ads.getPriorityAds());
                    rewardedAdManager.setListener(new RewardedAdListener() {
                        @Override
                        public void loadRewardedAdFail(String err) {
                            super.loadRewardedAdFail(err);
                            // Walks rewarded managers by the same mirrored-index rule as the
                            // interstitials, using the rewarded list size.
                            if (ads.getPriorityAds() < rewardedAds.size()) {
                                rewardedAds.get(rewardedAds.size() - 1 - ads.getPriorityAds()).loadRewardedAd();
                            }
                        }

                        @Override
                        public void onUserReward() {
                            super.onUserReward();

                            // Clearing ADD_SHORTCUT_FREE sends the next blocked shortcut toggle to
                            // the purchase flow instead of the prompt dialog. It also stops the
                            // create-shortcut row from preloading rewarded ads.
                            Hawk.put("ADD_SHORTCUT_FREE", false);
                            if (!interstitialAds.isEmpty()) {
                                interstitialAds.get(interstitialAds.size() - 1).loadAds();
                            }
                        }

                        @Override
                        public void showFailed() {
                            super.showFailed();
                            // The rewarded ad's priority is checked against the interstitial list,
                            // not the rewarded list, so an interstitial load starts instead.
                            if (ads.getPriorityAds() < interstitialAds.size()) {
                                interstitialAds.get(interstitialAds.size() - 1 - ads.getPriorityAds()).loadAds();
                            }
                        }
                    });
                    rewardedAds.add(rewardedAdManager);
                }
            }
        }
        // Preloads only managers whose priority is below the manager count. With 2 managers of
        // priorities 0, 1 and 2, only the first two start loading.
        if (!PurchasePrefs.getInstance(this).isPurchased()) {
            for (InterstitialAdsManager interstitialAd : interstitialAds) {
                if (interstitialAd.getPriority() < interstitialAds.size()) {
                    interstitialAd.loadAds();
                }
            }
        }

        // Banner ads are created only for non-buyers. Buyers get both ad containers hidden, and
        // bannerAds stays null.
        if (!PurchasePrefs.getInstance(this).isPurchased()) {
            bannerAds = new BannerAdsUtils(this, "ca-app-pub-0000000000000000/0000000000", binding.layoutAds);
            bannerAds.setAdsListener(new BannerAdsListener() {
                @Override
                public void onAdmobFailedToLoad(LoadAdError loadAdError) {
                    super.onAdmobFailedToLoad(loadAdError);
                    // On failure the loading label and any partial banner view are removed, so no
                    // empty ad area is left on screen.
                    binding.tvLoadingAds.setVisibility(View.GONE);
                    binding.layoutAds.removeAllViews();
                }

                @Override
                public void onAdmobLoaded() {
                    super.onAdmobLoaded();
                    binding.tvLoadingAds.setVisibility(View.GONE);
                }
            });

            // With no network the banner load is skipped and the ad area is cleared right away, as
            // on a load failure.
            if (!BillingUtils.isNetworkAvailable(this)) {
                binding.tvLoadingAds.setVisibility(View.GONE);
                binding.layoutAds.removeAllViews();
            } else {
                bannerAds.loadBannerAdmobAds();
            }
        } else {
            binding.layoutAds.setVisibility(View.GONE);
            binding.layoutBanner.setVisibility(View.GONE);
        }

        binding.swAuto.setOnCheckedChangeListener(this);
        binding.swShortcut.setOnCheckedChangeListener(this);
        binding.swSound.setOnCheckedChangeListener(this);
        binding.swStayOn.setOnCheckedChangeListener(this);

        binding.imgBack.setOnClickListener(this);
        binding.layoutCreateShortcut.setOnClickListener(this);
        binding.layoutStayOn.setOnClickListener(this);
        binding.layoutSound.setOnClickListener(this);
        binding.layoutPolicy.setOnClickListener(this);
        binding.layoutMoreApp.setOnClickListener(this);
        binding.layoutShare.setOnClickListener(this);
        binding.layoutFeedback.setOnClickListener(this);
        binding.layoutAutoOn.setOnClickListener(this);
        binding.layoutUpdateVersion.setOnClickListener(this);
        binding.layoutLanguage.setOnClickListener(this);


        // Maps the saved locale's language code to a display label. Any code not listed, including
        // English, shows the English label.
        switch (getAppLocale().getLanguage()) {
            case "es":
                binding.tvLanguage.setText(getString(R.string.spanish));
                break;

            case "pt":
                binding.tvLanguage.setText(getString(R.string.portuguese));
                break;

            case "vi":
                binding.tvLanguage.setText(getString(R.string.vietnamese));
                break;

            case "fr":
                binding.tvLanguage.setText(getString(R.string.france));
                break;

            case "zh":
                binding.tvLanguage.setText(getString(R.string.chinese));
                break;

            case "ja":
                binding.tvLanguage.setText(getString(R.string.japanese));
                break;
            case "ko":
                binding.tvLanguage.setText(getString(R.string.korea));
                break;
            default:
                binding.tvLanguage.setText(getString(R.string.english));
                break;
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        dialogShowing = false;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Closes the dialog on back. Returning true for every key consumes all key events while
        // the dialog is focused.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
        }
        return true;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        dialogShowing = true;
    }

    @Override
    public void onPause() {
        // If a widget pin request is still waiting when the system pin prompt pauses this screen,
        // the pause is recorded as part of that request.
        if (pinRequested) {
            pendingPinResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both pin flags are cleared on every resume, so a pin request never stays marked across a
        // pause and resume.
        pendingPinResume = false;
        pinRequested = false;
    }

    @Override
    public void onBillingError(BillingError error) {
        // Only response code 7 gives feedback, a long toast with the "bought" string. Every other
        // billing error is ignored.
        switch (error.responseCode) {
            case 7:
                Toast.makeText(this, getString(R.string.bought), Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void onCloseClicked() {

    }

    @Override
    public void onLaterClicked() {

    }

    @Override
    public void onPurchasesUpdated(h result, List<Purchase> list) {
        // Hands new purchases and the latest product list to BillingUtils. If onProductsLoaded has
        // not run yet, the list is empty.
        BillingUtils.handlePurchases(this, list, products);
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onPurchasesRestored(List<Purchase> purchases) {
        // Saving purchases runs off the main thread. onPostExecute then reads the saved product
        // states and touches the package manager back on the main thread.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                BillingUtils.savePurchases(purchases);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                ArrayList<ProductState> productPurchases = Hawk.get("LIST_STATE_PRODUCT");
                // Only the first stored product decides the purchase flag. An empty list leaves
                // the existing flag unchanged.
                if (productPurchases.size() > 0) {
                    if (productPurchases.get(0).purchased) {
                        PurchasePrefs.getInstance(SettingActivity.this).setPurchased(true);
                    } else {
                        PurchasePrefs.getInstance(SettingActivity.this).setPurchased(false);
                    }
                }

                // Re-enables the shortcut component for a buyer when it is currently disabled, so
                // the shortcut comes back after purchases are restored.
                int stateDefault = getPackageManager().getComponentEnabledSetting(shortcutComponent);
                if (PurchasePrefs.getInstance(SettingActivity.this).isPurchased() && stateDefault == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                    getPackageManager().setComponentEnabledSetting(shortcutComponent, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
                }

                super.onPostExecute(aVoid);
            }
        }.execute();
        // Runs right after the background task starts, without waiting for it to finish, so the
        // product query and the purchase save overlap.
        billingManager.queryProducts();
    }

    @Override
    public void onProductsLoaded(List<ProductInfo> skuDetails) {
        products = skuDetails;
    }

    @Override
    public void onInstallClicked() {
        // Pinning needs API 26 or higher and launcher support. Otherwise, or when the request
        // throws IllegalStateException, the user is sent to the home screen instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported()) {
            try {
                pinRequested = true;
                appWidgetManager.requestPinAppWidget(shortcutComponent, null, null);
                // Waits 350 ms after the pin request, then clears the pending flag, closes the
                // dialog if open, and uses up the free allowance for non-buyers. The switch is
                // turned on for non-buyers only; buyers reach this point with it already on. The
                // shortcut state is stored as on and the component enabled in every case.
                new Handler().postDelayed(() -> {
                    pinRequested = false;
                    if (dialogShowing) {
                        shortcutDialog.dismiss();
                    }
                    if (!PurchasePrefs.getInstance(this).isPurchased()) {
                        Hawk.put("ADD_SHORTCUT_FREE", false);
                        binding.swShortcut.setChecked(true);

                    }
                    Hawk.put("SHORT_CUT_ON_OFF", true);
                    getPackageManager().setComponentEnabledSetting(shortcutComponent,
                            PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                            PackageManager.DONT_KILL_APP);
                }, 350L);

            } catch (IllegalStateException e) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.sw_auto:
                Hawk.put("AUTO_ON", binding.swAuto.isChecked());
                break;

            case R.id.sw_stay_on:
                Hawk.put("STAY_ON", binding.swStayOn.isChecked());
                break;

            case R.id.sw_sound:
                Hawk.put("sound", binding.swSound.isChecked());
                break;

            case R.id.sw_shortcut:
                // A user without the free-use flag and without a purchase cannot turn the switch
                // on. It is forced back off, then either the free prompt is shown (while
                // ADD_SHORTCUT_FREE is still true) or the in-app purchase flow starts.
                if (!Hawk.get("IS_USE_FREE", false) && !PurchasePrefs.getInstance(this).isPurchased()) {
                    binding.swShortcut.setChecked(false);
                    if (Hawk.get("ADD_SHORTCUT_FREE", true)) {
                        promptDialog.show();
                    } else {
                        purchaseManager.purchase("vip_removeads_feature", "inapp");
                    }
                } else {
                    // Records the stored state before writing the new one, so the shortcut dialog
                    // appears only on a real change from off to on and not when the switch is set
                    // to a value already stored.
                    boolean stateBefore = Hawk.get("SHORT_CUT_ON_OFF", false);
                    Hawk.put("SHORT_CUT_ON_OFF", binding.swShortcut.isChecked());
                    boolean stateCurrent = Hawk.get("SHORT_CUT_ON_OFF", false);
                    // The shortcut component is enabled or disabled to match the stored switch.
                    // DONT_KILL_APP keeps the running process alive while the component state
                    // changes.
                    if (Hawk.get("SHORT_CUT_ON_OFF", false)) {
                        getPackageManager().setComponentEnabledSetting(shortcutComponent,
                                PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                                PackageManager.DONT_KILL_APP);
                    } else {
                        getPackageManager().setComponentEnabledSetting(shortcutComponent,
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                PackageManager.DONT_KILL_APP);
                    }
                    if (stateBefore != stateCurrent && stateCurrent) {
                        shortcutDialog.show();
                    }
                }
                break;

        }
    }

    @Override
    public void onClick(View v) {
        TrackingEvent event;
        switch (v.getId()) {
            case R.id.img_back:
                event = new TrackingEvent("SettingScr_ButtonBack_Clicked", new Bundle());
                EventTracker.logger.logEvent(event);
                onBackPressed();
                break;

            case R.id.layout_create_shortcut:
                userInteracted = true;
                event = new TrackingEvent("SettingScr_ButtonShortcut_Clicked", new Bundle());
                EventTracker.logger.logEvent(event);
                // Flipping the switch here goes through onCheckedChanged, so the row and the
                // switch share one path for storage and purchase checks.
                binding.swShortcut.setChecked(!binding.swShortcut.isChecked());
                // Preloads rewarded ads only while the free shortcut offer is still open for a
                // non-buyer, using the same priority-below-size rule as the interstitials.
                if (!PurchasePrefs.getInstance(this).isPurchased() && Hawk.get("ADD_SHORTCUT_FREE", true)) {
                    for (RewardedAdManager rewardedAd : rewardedAds) {
                        if (rewardedAd.getPriority() < rewardedAds.size()) {
                            rewardedAd.loadRewardedAd();
                        }
                    }
                }
                break;

            case R.id.layout_stay_on:
                userInteracted = true;
                event = new TrackingEvent("SettingScr_ButtonStayOn_Clicked", new Bundle());
                EventTracker.logger.logEvent(event);
                binding.swStayOn.setChecked(!binding.swStayOn.isChecked());
                break;

            case R.id.layout_sound:
                userInteracted = true;
                binding.swSound.setChecked(!binding.swSound.isChecked());
                // The event is chosen from the new switch state after the flip, so "On" is logged
                // when sound has just been turned on.
                if (binding.swSound.isChecked()) {
                    event = new TrackingEvent("SettingScr_ButtonOn_Clicked", new Bundle());
                    EventTracker.logger.logEvent(event);
                } else {
                    event = new TrackingEvent("SettingScr_ButtonOFF_Clicked", new Bundle());
                    EventTracker.logger.logEvent(event);
                }
                break;

            case R.id.layout_auto_on:
                userInteracted = true;
                event = new TrackingEvent("SettingScr_AutoOn_Clicked", new Bundle());
                EventTracker.logger.logEvent(event);
                binding.swAuto.setChecked(!binding.swAuto.isChecked());
                break;

            case R.id.layout_more_app:
                startActivity(new Intent(this, CrossActivity.class));
                break;

            case R.id.layout_update_version:
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                try {
                    // Tries the store app's scheme first. If nothing handles it, the same listing
                    // opens through the web URL.
                    intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(intent);
                } catch (android.content.ActivityNotFoundException anfe) {
                    intent.setData(Uri.parse("https://play.google.com/store/" + "apps/details?id=" + getPackageName()));
                    startActivity(intent);
                }
                break;

            case R.id.layout_language:
                LanguageDialog dialog = new LanguageDialog(this, R.style.DialogMaterial);
                // The listener only updates the label on this screen. Applying the chosen locale
                // is left to the dialog.
                dialog.listener = new LanguageDiaLogListener() {
                    @Override
                    public void selectEnglish() {
                        binding.tvLanguage.setText(R.string.english);
                    }

                    @Override
                    public void selectVietnam() {
                        binding.tvLanguage.setText(R.string.vietnamese);
                    }

                    @Override
                    public void selectSpanish() {
                        binding.tvLanguage.setText(R.string.spanish);
                    }

                    @Override
                    public void selectPortugues() {
                        binding.tvLanguage.setText(R.string.portuguese);
                    }

                    @Override
                    public void selectFrance() {
                        binding.tvLanguage.setText(R.string.france);
                    }

                    @Override
                    public void selectJapanese() {
                        binding.tvLanguage.setText(R.string.japanese);
                    }

                    @Override
                    public void selectKorea() {
                        binding.tvLanguage.setText(R.string.korea);
                    }

                    @Override
                    public void selectChinese() {
                        binding.tvLanguage.setText(R.string.chinese);
                    }
                };
                dialog.show();
                break;

            case R.id.layout_policy:
                event = new TrackingEvent("SettingScr_ButtonPolicy_Clicked", new Bundle());
                EventTracker.logger.logEvent(event);
                try {
                    // Without an app that can open web links, a toast is shown instead of
                    // crashing.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.app.example/privacy-policy/flashlight")));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, " You don't have any browser to open web page", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.layout_share:
                event = new TrackingEvent("SettingScr_ButtonShare_Clicked", new Bundle());
                EventTracker.logger.logEvent(event);
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                break;

            case R.id.layout_feedback:
                event = new TrackingEvent("SettingScr_ButtonFeedback_Clicked", new Bundle());
                EventTracker.logger.logEvent(event);
                final String subject = getString(R.string.mail_subject);
                final String content = getString(R.string.mail_content);
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("text/email");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, AppConfig.FEEDBACK_EMAILS);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                emailIntent.putExtra(Intent.EXTRA_TEXT, content);
                final PackageManager pm = getPackageManager();
                // A launch intent is found only if that mail app is installed. In that case the
                // email intent is tied to its package; otherwise any app matching the type can
                // handle it.
                final Intent matches = pm.getLaunchIntentForPackage("com.google.android.gm");
                if (matches != null) {
                    emailIntent.setPackage("com.google.android.gm");
                }
                // Wrapped in a chooser titled with the subject and a colon, so the user picks the
                // target even when several apps match.
                startActivity(Intent.createChooser(emailIntent, subject + ":"));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // All three conditions must hold: no purchase, at least one row tap, and an odd opening
        // count. The loop shows the first loaded interstitial it finds; the flag then blocks the
        // rest. If none is loaded, back proceeds normally. When one is shown, the ad callbacks
        // finish the screen.
        if (!PurchasePrefs.getInstance(this).isPurchased() && userInteracted && showAdsCount % 2 == 1) {
            for (InterstitialAdsManager interstitialAd : interstitialAds) {
                if (interstitialAd.isLoaded() && !interstitialShown) {
                    interstitialShown = true;
                    interstitialAd.showInterstitial();
                }
            }
            if (!interstitialShown) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * True until the activity starts finishing or is destroyed. Guards view changes from app-open
     * callbacks that may arrive late.
     */
    public final boolean isActivityAlive() {
        return !isFinishing() && !isDestroyed();
    }

    @Override
    public void lifecycleShowAd() {
        if (isActivityAlive()) {
            loadingAdView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void lifecycleStart(AppOpenAd openAd, AppOpenManager appOpenManager) {
        // An app-open ad is skipped while any interstitial is on screen, so two full-screen ads
        // never stack. Otherwise the loading overlay shows before the ad is displayed.
        if (isActivityAlive()) {
            for (InterstitialAdsManager ad : interstitialAds) {
                if (ad.isShowAds()) {
                    return;
                }
            }
            loadingAdView.setVisibility(View.VISIBLE);
            openAd.show(this);
        }
    }

    @Override
    public void lifecycleStop() {
        if (isActivityAlive()) {
            loadingAdView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        started = true;
        // Registers again on every start as well as in onCreate, so the observer is in place each
        // time the screen becomes visible.
        appOpenManager.registerObserver(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        started = false;
        super.onStop();
    }
}
