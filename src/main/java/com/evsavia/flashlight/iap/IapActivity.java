/*
 * Runs the paywall screen: it inflates and binds every view of the purchase layout, wires the
 * legal links, intro video, feature carousels and package rows, and starts billing. Billing
 * results come back through the BillingCallback set in initBilling, which keeps a baseline list
 * size to detect new purchases and hands each list to a runnable on the UI thread; a sticky
 * IapUpdateEvent re-reads the configured products from HawkHelper and restarts billing.
 * bindPackage fills one package row and one of three description slots from product details, while
 * updateBuyText picks the call-to-action text for selectedIndex, reading iapItems and
 * productDetailsList as lists in the same order. Leaving the screen goes through onBackPressed and
 * useLimitedVersion, which choose between returning a result, opening the main screen once,
 * showing an interstitial, or showing the special-offer overlay.
 */
package com.evsavia.flashlight.iap;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.t_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import analytics.AnalyticsLogger;

import anim.PushAnimation;

import billing.BillingCallback;
import billing.BillingManager;
import billing.BillingStateListener;

import cache.CacheStrategy;

import callbacks.PurchaseListenerAdapter;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.k_2;
import com.obrinex.flashlight.R;
import com.evsavia.flashlight.activity.main.MainActivity;
import com.evsavia.flashlight.model.HawkHelper;
import com.evsavia.flashlight.model.IapItem;
import com.evsavia.flashlight.utils.ads.InterstitialAdsManager;
import com.evsavia.flashlight.view.AutoScrollRecyclerView;
import com.evsavia.flashlight.view.ScrollableNestedScrollView;
import com.evsavia.flashlight.view.TextureVideoView;

import common.ActivityClickListener;

import databinding.ActivityIapBinding;
import databinding.LayoutComparisionBinding;
import databinding.LayoutPricePaywallBinding;
import databinding.LayoutSaleBinding;

import eventbus.EventBus;
import eventbus.Subscribe;

import events.IapUpdateEvent;

import iaputils.IapUtils;
import iaputils.PurchaseState;

import java.util.ArrayList;
import java.util.List;

import json.JsonConverter;

import me.grantland.widget.AutofitTextView;

import params.BillingParams;

import paywall.BuyClickListener;
import paywall.ConsumeClickListener;
import paywall.FeatureAdapter;
import paywall.FeatureItem;
import paywall.IapAdsListener;
import paywall.IapClickListener;
import paywall.IapRunnable;
import paywall.OfferClickListener;
import paywall.SaleLayoutRunnable;
import paywall.SubscriptionClickSpan;
import paywall.VideoCompletionListener;
import paywall.VideoErrorListener;
import paywall.VideoPreparedListener;

import res.ResourceUtils;

import span.UrlClickSpan;

import tasks.ListRunnable;

import views.ViewLookup;

public class IapActivity extends AppCompatActivity {
    public static final int DEFAULT_POSITION = 0;
    public ActivityIapBinding binding;
    /**
     * Read from the "OPEN_BY_TORCH" intent extra in onCreate; when true and nothing is purchased,
     * back and "limited version" show the special offer instead of leaving.
     */
    public boolean openByTorch = false;
    /**
     * Read from the "OPEN_MAIN" intent extra; when true the screen was reached from the splash
     * flow and leaving it opens MainActivity rather than returning a result.
     */
    public boolean openMain = false;
    public InterstitialAdsManager interstitialAdsManager;
    public AnalyticsLogger analyticsLogger;
    /**
     * True between onStart and onStop; useLimitedVersion shows an interstitial only while it is
     * true.
     */
    public boolean isStarted = false;
    /**
     * Set from the saved state bundle, so it is true only when the activity is being recreated
     * after onSaveInstanceState ran.
     */
    public boolean isRestarted = false;
    /**
     * Bundle key written as true by onSaveInstanceState and read back in onCreate.
     */
    public String keyRestart = "isReStart";
    /**
     * Guard for openMainActivity so MainActivity is started and this activity finished at most
     * once, even if several exit paths fire.
     */
    public boolean isMainOpened = false;
    public BillingManager billingManager;
    /**
     * Description slots filled by bindPackage; its int argument chooses the slot: 0 writes the
     * first, 1 the second, anything else the third.
     */
    public String firstContent;
    public String secondContent;
    public String thirdContent;
    /**
     * Filled by the lifetime branch of bindPackage from the product details.
     */
    public float lifetimePrice = 0.0f;
    public float salePrice = 0.0f;
    /**
     * Index into both iapItems and productDetailsList in updateBuyText, so both lists must hold
     * matching entries in the same order.
     */
    public int selectedIndex = 0;
    public boolean isWeekPurchased;
    public boolean isMonthPurchased;
    public boolean isLifetimePurchased;
    /**
     * Set once the first billing list has been counted, so initialCount keeps that first size as
     * the baseline.
     */
    public boolean initialCountSet;
    public int initialCount = 0;
    /**
     * Set when a later billing list is longer than the baseline; onBackPressed then adds
     * "is_purchased" to the returned intent.
     */
    public boolean hasNewPurchase;
    /**
     * Configured products read from HawkHelper, refreshed in onCreate and onUpdateUi.
     */
    public List<IapItem> iapItems = new ArrayList();
    public List<k_2> productDetailsList = new ArrayList();
    public String currentProductId;

    /**
     * Walks the view tree depth-first: the view itself is updated, then each child of a ViewGroup
     * is passed back into this method, so a whole subtree gets the same enabled state in one call.
     */
    public void setViewEnabled(View view, boolean z2) {
        view.setEnabled(z2);
        view.setClickable(false);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                setViewEnabled(viewGroup.getChildAt(i), z2);
            }
        }
    }

    /**
     * Each call builds a new BillingManager and replaces the field, so a second call (for example
     * from onUpdateUi after onCreate) drops the previous manager reference.
     */
    public final void initBilling() {
        BillingManager newManager = new BillingManager(this);
        this.billingManager = newManager;
        // With no products loaded yet the billing client is created and connected here; with
        // products already present the UI update runnable is posted straight away instead.
        if (newManager.productList.isEmpty()) {
            BillingManager manager = this.billingManager;
            Context context = manager.context;
            BillingParams billingParams = new BillingParams();
            PurchaseListenerAdapter listener = new PurchaseListenerAdapter(manager, 13);
            // The client cannot be built without a Context, so a manager created without one fails
            // here with IllegalArgumentException before any connection attempt.
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            f_2 client = new f_2(billingParams, context, listener, null);
            manager.billingClient = client;
            // A connection is started only when client.i() returns false; any exception from the
            // connect call is logged under "Billing" and swallowed, leaving the screen usable
            // without prices.
            if (!client.i()) {
                try {
                    manager.billingClient.h(new BillingStateListener(manager));
                } catch (Exception e) {
                    Log.e("Billing", new StringBuilder("establishConnection: ").append(e.getMessage()).toString());
                }
            }
        } else {
            runOnUiThread(new IapRunnable(this, 0));
        }
        // The callback is assigned after the connection attempt has been started, and it is the
        // only place the three billing results reach this activity.
        this.billingManager.callback = new BillingCallback() {
            @Override
            public void onSkuDetailsLoaded(List<SkuDetails> details) {
                IapActivity activity = IapActivity.this;
                // Both list callbacks share one baseline: whichever list arrives first sets
                // initialCount. Example: purchases arrive first with size 0, giving baseline 0; a
                // later call with size 1 makes 0 < 1 true and sets hasNewPurchase.
                if (!activity.initialCountSet) {
                    activity.initialCount = details.size();
                    IapActivity.this.initialCountSet = true;
                }
                // Growth is only ever detected, never cleared: once hasNewPurchase is true it
                // stays true for the life of the activity.
                if (IapActivity.this.initialCount < details.size()) {
                    IapActivity.this.hasNewPurchase = true;
                }
                // Inside the anonymous class, this is the callback object, not the activity, so
                // the posted runnable receives the callback together with the details list.
                IapActivity.this.runOnUiThread(new t_2(this, details, 10));
            }

            @Override
            public void onPurchasesLoaded(List<Purchase> purchases) {
                IapActivity activity = IapActivity.this;
                if (!activity.initialCountSet) {
                    activity.initialCount = purchases.size();
                    IapActivity.this.initialCountSet = true;
                }
                if (IapActivity.this.initialCount < purchases.size()) {
                    IapActivity.this.hasNewPurchase = true;
                }
                // Purchase lists are handed on in the same way as the details lists, on the UI
                // thread because the callback may arrive on a billing thread.
                IapActivity.this.runOnUiThread(new ListRunnable(this, purchases, 6));
            }

            @Override
            public void onDetailsReady() {
                IapActivity activity = IapActivity.this;
                activity.runOnUiThread(new IapRunnable(activity, 0));
            }
        };
    }

    /**
     * Fills a carousel with six fixed feature entries (icon plus localized label) and starts it
     * scrolling in a loop; onCreate calls it twice, once for the main carousel and once for the
     * one inside the sale overlay.
     */
    public final void setupFeatureList(AutoScrollRecyclerView rcvFeature) {
        ArrayList<FeatureItem> arrayList = new ArrayList<>();
        arrayList.add(new FeatureItem(getString(R.string.remove_ads), R.drawable.feature_ads_remove));
        arrayList.add(new FeatureItem(getString(R.string.led_text), R.drawable.feature_led_text));
        arrayList.add(new FeatureItem(getString(R.string.sos_light), R.drawable.feature_sos));
        arrayList.add(new FeatureItem(getString(R.string.shortcut), R.drawable.feature_shortcut));
        arrayList.add(new FeatureItem(getString(R.string.flash_alert), R.drawable.feature_flash_alert));
        arrayList.add(new FeatureItem(getString(R.string.morse_code), R.drawable.feature_morse_code));
        rcvFeature.setAdapter(new FeatureAdapter(this, arrayList));
        // Speed is read and written back unchanged, so only the direction and the enabled flag are
        // really changed before the scroll restarts.
        int i = rcvFeature.speed;
        rcvFeature.reverse = false;
        rcvFeature.speed = i;
        rcvFeature.autoScrollEnabled = true;
        // Resetting before starting makes every call begin from the initial scroll position, even
        // when the same carousel was already running.
        rcvFeature.resetScroll();
        rcvFeature.startScroll();
        rcvFeature.setLoopEnabled(true);
        // Posting to layoutBottom defers the runnable until after the current setup work on the UI
        // thread; because both carousels call this, the runnable is posted twice during onCreate.
        this.binding.layoutBottom.post(new IapRunnable(this, 1));
    }

    /**
     * Puts a package row into its unselected look: the plain package background is set first,
     * tinted from HawkHelper's unselected colour when it is a GradientDrawable, and the unticked
     * radio image is requested with CacheStrategy.NONE.
     */
    public void unselectPackage(ViewGroup rlRow, ImageView imvTick) {
        rlRow.setBackground(getResources().getDrawable(R.drawable.bg_layout_iap_package));
        if (rlRow.getBackground() instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) rlRow.getBackground();
            // Color.parseColor throws IllegalArgumentException if the stored colour string is not
            // a valid colour, which would abort the selection update.
            gradientDrawable.setColor(Color.parseColor(HawkHelper.getTextColorPriceNoneSelected()));
            rlRow.setBackground(gradientDrawable);
        }
        ((com.bumptech.glide.j_2) com.bumptech.glide.b_2.b(this).q.g(this).k(R.drawable.ic_radio_no_tick).d(CacheStrategy.NONE))
                .w(imvTick);
    }

    @Override
    @SuppressLint({"UnsafeIntentLaunch"})
    public void onBackPressed() {
        // Logged whenever the sale overlay is visible, before and independently of the branch
        // chosen below.
        if (this.binding.layoutSale.layoutSale.getVisibility() == View.VISIBLE) {
            this.analyticsLogger.logEvent("SpecialScr_BackSystem_Clicked");
        }
        // A torch-opened screen for a user without a purchase never leaves on back; it shows the
        // special offer again each time.
        if (this.openByTorch && !PurchaseState.getInstance(this).isPurchased()) {
            showSpecialOffer();
        } else if (this.openMain) {
            this.analyticsLogger.logEvent("PaywallScr_Splash_BackSystem");
            openMainActivity();
        } else {
            this.analyticsLogger.logEvent("PaywallScr_Inapp_BackSystem");
            Intent intent = getIntent();
            // The extra is added only when the billing callbacks saw a list grow past its first
            // size while this screen was open.
            if (this.hasNewPurchase) {
                intent.putExtra("is_purchased", true);
            }
            // The launching intent is returned as the result data, so the caller gets back its own
            // extras plus "is_purchased" when set.
            setResult(-1, intent);
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Holds the resource id of the view currently being looked up, so that after a break the
        // exception names exactly the first missing view.
        int i;
        super.onCreate(bundle);
        // A bundle is passed only when the activity is recreated; onSaveInstanceState always
        // stores true under keyRestart, so isRestarted becomes true then.
        if (bundle != null) {
            this.isRestarted = bundle.getBoolean(this.keyRestart);
        }
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_iap, null, false);
        // Each required view is looked up in turn; the first missing one is reported after this block.
        missingView:
        {
            i = R.id.imgClose;
            ImageView imageView = (ImageView) ViewLookup.findChildViewById(inflate, R.id.imgClose);
            if (imageView == null) break missingView;
            i = R.id.layout_bottom;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewLookup.findChildViewById(inflate, R.id.layout_bottom);
            if (constraintLayout == null) break missingView;
            i = R.id.layoutBuy;
            RelativeLayout relativeLayout = (RelativeLayout) ViewLookup.findChildViewById(inflate, R.id.layoutBuy);
            if (relativeLayout == null) break missingView;
            // Lookups from here until the comparison binding is built are scoped to the comparison
            // sublayout, so IDs such as txt1, txt2, txtPolicy and txtTerms that also exist
            // elsewhere resolve to this sublayout's copies.
            i = R.id.layout_comparision;
            View comparisionView = ViewLookup.findChildViewById(inflate, R.id.layout_comparision);
            if (comparisionView == null) break missingView;
            i = R.id.img1;
            ImageView imageView2 = (ImageView) ViewLookup.findChildViewById(comparisionView, R.id.img1);
            if (imageView2 == null) break missingView;
            i = R.id.img1_2;
            ImageView imageView3 = (ImageView) ViewLookup.findChildViewById(comparisionView, R.id.img1_2);
            if (imageView3 == null) break missingView;
            i = R.id.img1_3;
            ImageView imageView4 = (ImageView) ViewLookup.findChildViewById(comparisionView, R.id.img1_3);
            if (imageView4 == null) break missingView;
            i = R.id.img1_5;
            ImageView imageView5 = (ImageView) ViewLookup.findChildViewById(comparisionView, R.id.img1_5);
            if (imageView5 == null) break missingView;
            i = R.id.img1_6;
            ImageView imageView6 = (ImageView) ViewLookup.findChildViewById(comparisionView, R.id.img1_6);
            if (imageView6 == null) break missingView;
            i = R.id.img1_7;
            ImageView imageView7 = (ImageView) ViewLookup.findChildViewById(comparisionView, R.id.img1_7);
            if (imageView7 == null) break missingView;
            i = R.id.img1_8;
            ImageView imageView8 = (ImageView) ViewLookup.findChildViewById(comparisionView, R.id.img1_8);
            if (imageView8 == null) break missingView;
            i = R.id.img2;
            ImageView imageView9 = (ImageView) ViewLookup.findChildViewById(comparisionView, R.id.img2);
            if (imageView9 == null) break missingView;
            i = R.id.img2_2;
            ImageView imageView10 = (ImageView) ViewLookup.findChildViewById(comparisionView, R.id.img2_2);
            if (imageView10 == null) break missingView;
            i = R.id.img_3;
            ImageView imageView11 = (ImageView) ViewLookup.findChildViewById(comparisionView, R.id.img_3);
            if (imageView11 == null) break missingView;
            i = R.id.img_5;
            ImageView imageView12 = (ImageView) ViewLookup.findChildViewById(comparisionView, R.id.img_5);
            if (imageView12 == null) break missingView;
            i = R.id.img_6;
            ImageView imageView13 = (ImageView) ViewLookup.findChildViewById(comparisionView, R.id.img_6);
            if (imageView13 == null) break missingView;
            i = R.id.img_7;
            ImageView imageView14 = (ImageView) ViewLookup.findChildViewById(comparisionView, R.id.img_7);
            if (imageView14 == null) break missingView;
            i = R.id.img_8;
            ImageView imageView15 = (ImageView) ViewLookup.findChildViewById(comparisionView, R.id.img_8);
            if (imageView15 == null) break missingView;
            i = R.id.layout1;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewLookup.findChildViewById(comparisionView, R.id.layout1);
            if (constraintLayout2 == null) break missingView;
            i = R.id.layout2;
            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewLookup.findChildViewById(comparisionView, R.id.layout2);
            if (constraintLayout3 == null) break missingView;
            i = R.id.layout3;
            ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewLookup.findChildViewById(comparisionView, R.id.layout3);
            if (constraintLayout4 == null) break missingView;
            i = R.id.layout4;
            ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewLookup.findChildViewById(comparisionView, R.id.layout4);
            if (constraintLayout5 == null) break missingView;
            i = R.id.layout5;
            ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewLookup.findChildViewById(comparisionView, R.id.layout5);
            if (constraintLayout6 == null) break missingView;
            i = R.id.layout6;
            ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewLookup.findChildViewById(comparisionView, R.id.layout6);
            if (constraintLayout7 == null) break missingView;
            i = R.id.layout7;
            ConstraintLayout constraintLayout8 = (ConstraintLayout) ViewLookup.findChildViewById(comparisionView, R.id.layout7);
            if (constraintLayout8 == null) break missingView;
            i = R.id.layout8;
            ConstraintLayout constraintLayout9 = (ConstraintLayout) ViewLookup.findChildViewById(comparisionView, R.id.layout8);
            if (constraintLayout9 == null) break missingView;
            // The sublayout root itself is cast and passed to the binding twice, once as root and
            // once as a named layout.
            ConstraintLayout constraintLayout10 = (ConstraintLayout) comparisionView;
            i = R.id.txt1;
            TextView textView = (TextView) ViewLookup.findChildViewById(comparisionView, R.id.txt1);
            if (textView == null) break missingView;
            i = R.id.txt1_3;
            TextView textView2 = (TextView) ViewLookup.findChildViewById(comparisionView, R.id.txt1_3);
            if (textView2 == null) break missingView;
            i = R.id.txt1_4;
            TextView textView3 = (TextView) ViewLookup.findChildViewById(comparisionView, R.id.txt1_4);
            if (textView3 == null) break missingView;
            i = R.id.txt1_5;
            TextView textView4 = (TextView) ViewLookup.findChildViewById(comparisionView, R.id.txt1_5);
            if (textView4 == null) break missingView;
            i = R.id.txt1_6;
            TextView textView5 = (TextView) ViewLookup.findChildViewById(comparisionView, R.id.txt1_6);
            if (textView5 == null) break missingView;
            i = R.id.txt1_7;
            TextView textView6 = (TextView) ViewLookup.findChildViewById(comparisionView, R.id.txt1_7);
            if (textView6 == null) break missingView;
            i = R.id.txt1_8;
            TextView textView7 = (TextView) ViewLookup.findChildViewById(comparisionView, R.id.txt1_8);
            if (textView7 == null) break missingView;
            i = R.id.txt2;
            TextView textView8 = (TextView) ViewLookup.findChildViewById(comparisionView, R.id.txt2);
            if (textView8 == null) break missingView;
            i = R.id.txt2_4;
            TextView textView9 = (TextView) ViewLookup.findChildViewById(comparisionView, R.id.txt2_4);
            if (textView9 == null) break missingView;
            i = R.id.txt3_4;
            TextView textView10 = (TextView) ViewLookup.findChildViewById(comparisionView, R.id.txt3_4);
            if (textView10 == null) break missingView;
            i = R.id.txtDesPayWall;
            TextView textView11 = (TextView) ViewLookup.findChildViewById(comparisionView, R.id.txtDesPayWall);
            if (textView11 == null) break missingView;
            i = R.id.txtFreePlan;
            TextView textView12 = (TextView) ViewLookup.findChildViewById(comparisionView, R.id.txtFreePlan);
            if (textView12 == null) break missingView;
            i = R.id.txtPolicy;
            TextView textView13 = (TextView) ViewLookup.findChildViewById(comparisionView, R.id.txtPolicy);
            if (textView13 == null) break missingView;
            i = R.id.txtTerms;
            TextView textView14 = (TextView) ViewLookup.findChildViewById(comparisionView, R.id.txtTerms);
            if (textView14 == null) break missingView;
            // The comparison binding is built only after all of its child views were found, so a
            // missing child stops onCreate before any binding exists.
            LayoutComparisionBinding comparisionBinding = new LayoutComparisionBinding(constraintLayout10, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11, imageView12, imageView13, imageView14, imageView15, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, constraintLayout6, constraintLayout7, constraintLayout8, constraintLayout9, constraintLayout10, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14);
            i = R.id.layout_content1;
            ConstraintLayout constraintLayout11 = (ConstraintLayout) ViewLookup.findChildViewById(inflate, R.id.layout_content1);
            if (constraintLayout11 == null) break missingView;
            i = R.id.layout_loading;
            ConstraintLayout constraintLayout12 = (ConstraintLayout) ViewLookup.findChildViewById(inflate, R.id.layout_loading);
            if (constraintLayout12 == null) break missingView;
            i = R.id.layout_price_paywall;
            // The price paywall sublayout holds the three package rows, their tick images,
            // progress bars and price, time and purchased labels.
            View pricePaywallView = ViewLookup.findChildViewById(inflate, R.id.layout_price_paywall);
            if (pricePaywallView == null) break missingView;
            i = R.id.img_select_life_1;
            ImageView imageView16 = (ImageView) ViewLookup.findChildViewById(pricePaywallView, R.id.img_select_life_1);
            if (imageView16 == null) break missingView;
            i = R.id.img_select_month_1;
            ImageView imageView17 = (ImageView) ViewLookup.findChildViewById(pricePaywallView, R.id.img_select_month_1);
            if (imageView17 == null) break missingView;
            i = R.id.img_select_week;
            ImageView imageView18 = (ImageView) ViewLookup.findChildViewById(pricePaywallView, R.id.img_select_week);
            if (imageView18 == null) break missingView;
            i = R.id.layout_full_iap;
            ConstraintLayout constraintLayout13 = (ConstraintLayout) ViewLookup.findChildViewById(pricePaywallView, R.id.layout_full_iap);
            if (constraintLayout13 == null) break missingView;
            i = R.id.layout_life_1;
            RelativeLayout relativeLayout2 = (RelativeLayout) ViewLookup.findChildViewById(pricePaywallView, R.id.layout_life_1);
            if (relativeLayout2 == null) break missingView;
            i = R.id.layout_month_1;
            RelativeLayout relativeLayout3 = (RelativeLayout) ViewLookup.findChildViewById(pricePaywallView, R.id.layout_month_1);
            if (relativeLayout3 == null) break missingView;
            i = R.id.layout_popular_1;
            LinearLayout linearLayout = (LinearLayout) ViewLookup.findChildViewById(pricePaywallView, R.id.layout_popular_1);
            if (linearLayout == null) break missingView;
            i = R.id.layout_popular_2;
            LinearLayout linearLayout2 = (LinearLayout) ViewLookup.findChildViewById(pricePaywallView, R.id.layout_popular_2);
            if (linearLayout2 == null) break missingView;
            i = R.id.layout_popular_3;
            LinearLayout linearLayout3 = (LinearLayout) ViewLookup.findChildViewById(pricePaywallView, R.id.layout_popular_3);
            if (linearLayout3 == null) break missingView;
            i = R.id.layout_price_life;
            RelativeLayout relativeLayout4 = (RelativeLayout) ViewLookup.findChildViewById(pricePaywallView, R.id.layout_price_life);
            if (relativeLayout4 == null) break missingView;
            i = R.id.layout_price_month;
            RelativeLayout relativeLayout5 = (RelativeLayout) ViewLookup.findChildViewById(pricePaywallView, R.id.layout_price_month);
            if (relativeLayout5 == null) break missingView;
            i = R.id.layout_price_week;
            RelativeLayout relativeLayout6 = (RelativeLayout) ViewLookup.findChildViewById(pricePaywallView, R.id.layout_price_week);
            if (relativeLayout6 == null) break missingView;
            i = R.id.layout_week;
            RelativeLayout relativeLayout7 = (RelativeLayout) ViewLookup.findChildViewById(pricePaywallView, R.id.layout_week);
            if (relativeLayout7 == null) break missingView;
            i = R.id.package_life_1;
            RelativeLayout relativeLayout8 = (RelativeLayout) ViewLookup.findChildViewById(pricePaywallView, R.id.package_life_1);
            if (relativeLayout8 == null) break missingView;
            i = R.id.package_month_1;
            RelativeLayout relativeLayout9 = (RelativeLayout) ViewLookup.findChildViewById(pricePaywallView, R.id.package_month_1);
            if (relativeLayout9 == null) break missingView;
            i = R.id.package_week;
            RelativeLayout relativeLayout10 = (RelativeLayout) ViewLookup.findChildViewById(pricePaywallView, R.id.package_week);
            if (relativeLayout10 == null) break missingView;
            i = R.id.progressLife;
            ProgressBar progressBar = (ProgressBar) ViewLookup.findChildViewById(pricePaywallView, R.id.progressLife);
            if (progressBar == null) break missingView;
            i = R.id.progressMonth;
            ProgressBar progressBar2 = (ProgressBar) ViewLookup.findChildViewById(pricePaywallView, R.id.progressMonth);
            if (progressBar2 == null) break missingView;
            i = R.id.progressWeek;
            ProgressBar progressBar3 = (ProgressBar) ViewLookup.findChildViewById(pricePaywallView, R.id.progressWeek);
            if (progressBar3 == null) break missingView;
            i = R.id.tv_life_time;
            TextView textView15 = (TextView) ViewLookup.findChildViewById(pricePaywallView, R.id.tv_life_time);
            if (textView15 == null) break missingView;
            i = R.id.tv_monthly;
            TextView textView16 = (TextView) ViewLookup.findChildViewById(pricePaywallView, R.id.tv_monthly);
            if (textView16 == null) break missingView;
            i = R.id.tv_popular_1;
            TextView textView17 = (TextView) ViewLookup.findChildViewById(pricePaywallView, R.id.tv_popular_1);
            if (textView17 == null) break missingView;
            i = R.id.tv_popular_2;
            TextView textView18 = (TextView) ViewLookup.findChildViewById(pricePaywallView, R.id.tv_popular_2);
            if (textView18 == null) break missingView;
            i = R.id.tv_popular_3;
            TextView textView19 = (TextView) ViewLookup.findChildViewById(pricePaywallView, R.id.tv_popular_3);
            if (textView19 == null) break missingView;
            i = R.id.tv_price_life_1;
            TextView textView20 = (TextView) ViewLookup.findChildViewById(pricePaywallView, R.id.tv_price_life_1);
            if (textView20 == null) break missingView;
            i = R.id.tv_price_month_1;
            TextView textView21 = (TextView) ViewLookup.findChildViewById(pricePaywallView, R.id.tv_price_month_1);
            if (textView21 == null) break missingView;
            i = R.id.tv_price_week;
            TextView textView22 = (TextView) ViewLookup.findChildViewById(pricePaywallView, R.id.tv_price_week);
            if (textView22 == null) break missingView;
            i = R.id.tv_purchased_life;
            TextView textView23 = (TextView) ViewLookup.findChildViewById(pricePaywallView, R.id.tv_purchased_life);
            if (textView23 == null) break missingView;
            i = R.id.tv_purchased_month;
            TextView textView24 = (TextView) ViewLookup.findChildViewById(pricePaywallView, R.id.tv_purchased_month);
            if (textView24 == null) break missingView;
            i = R.id.tv_purchased_week;
            TextView textView25 = (TextView) ViewLookup.findChildViewById(pricePaywallView, R.id.tv_purchased_week);
            if (textView25 == null) break missingView;
            i = R.id.tv_week;
            TextView textView26 = (TextView) ViewLookup.findChildViewById(pricePaywallView, R.id.tv_week);
            if (textView26 == null) break missingView;
            LayoutPricePaywallBinding pricePaywallBinding = new LayoutPricePaywallBinding((ConstraintLayout) pricePaywallView, imageView16, imageView17, imageView18, constraintLayout13, relativeLayout2, relativeLayout3, linearLayout, linearLayout2, linearLayout3, relativeLayout4, relativeLayout5, relativeLayout6, relativeLayout7, relativeLayout8, relativeLayout9, relativeLayout10, progressBar, progressBar2, progressBar3, textView15, textView16, textView17, textView18, textView19, textView20, textView21, textView22, textView23, textView24, textView25, textView26);
            i = R.id.layout_sale;
            // The sale overlay is looked up as a separate sublayout; its own imgClose,
            // layout_bottom, txtPolicy, txtTerms and rcvFeature are distinct from the top-level
            // views with the same IDs.
            View saleView = ViewLookup.findChildViewById(inflate, R.id.layout_sale);
            if (saleView == null) break missingView;
            i = R.id.btn_lifetime;
            ConstraintLayout constraintLayout14 = (ConstraintLayout) ViewLookup.findChildViewById(saleView, R.id.btn_lifetime);
            if (constraintLayout14 == null) break missingView;
            i = R.id.img_bg_dialog;
            ImageView imageView19 = (ImageView) ViewLookup.findChildViewById(saleView, R.id.img_bg_dialog);
            if (imageView19 == null) break missingView;
            i = R.id.img_bg_top;
            ImageView imageView20 = (ImageView) ViewLookup.findChildViewById(saleView, R.id.img_bg_top);
            if (imageView20 == null) break missingView;
            i = R.id.imgClose;
            ImageView imageView21 = (ImageView) ViewLookup.findChildViewById(saleView, R.id.imgClose);
            if (imageView21 == null) break missingView;
            i = R.id.layout_bottom;
            ConstraintLayout constraintLayout15 = (ConstraintLayout) ViewLookup.findChildViewById(saleView, R.id.layout_bottom);
            if (constraintLayout15 == null) break missingView;
            // The overlay root is cast and passed twice, as root and as the layoutSale field that
            // the back and offer logic check for visibility.
            ConstraintLayout constraintLayout16 = (ConstraintLayout) saleView;
            i = R.id.rcvFeature;
            AutoScrollRecyclerView autoScrollRecyclerView = (AutoScrollRecyclerView) ViewLookup.findChildViewById(saleView, R.id.rcvFeature);
            if (autoScrollRecyclerView == null) break missingView;
            i = R.id.txtDesSale;
            TextView textView27 = (TextView) ViewLookup.findChildViewById(saleView, R.id.txtDesSale);
            if (textView27 == null) break missingView;
            i = R.id.txt_get_discount;
            TextView textView28 = (TextView) ViewLookup.findChildViewById(saleView, R.id.txt_get_discount);
            if (textView28 == null) break missingView;
            i = R.id.txt_lifetime;
            TextView textView29 = (TextView) ViewLookup.findChildViewById(saleView, R.id.txt_lifetime);
            if (textView29 == null) break missingView;
            i = R.id.txt_onetime_payment;
            TextView textView30 = (TextView) ViewLookup.findChildViewById(saleView, R.id.txt_onetime_payment);
            if (textView30 == null) break missingView;
            i = R.id.txt_percent;
            TextView textView31 = (TextView) ViewLookup.findChildViewById(saleView, R.id.txt_percent);
            if (textView31 == null) break missingView;
            i = R.id.txtPolicy;
            TextView textView32 = (TextView) ViewLookup.findChildViewById(saleView, R.id.txtPolicy);
            if (textView32 == null) break missingView;
            i = R.id.txt_price_origin;
            TextView textView33 = (TextView) ViewLookup.findChildViewById(saleView, R.id.txt_price_origin);
            if (textView33 == null) break missingView;
            i = R.id.txt_price_sale;
            TextView textView34 = (TextView) ViewLookup.findChildViewById(saleView, R.id.txt_price_sale);
            if (textView34 == null) break missingView;
            i = R.id.txt_sale_off;
            TextView textView35 = (TextView) ViewLookup.findChildViewById(saleView, R.id.txt_sale_off);
            if (textView35 == null) break missingView;
            i = R.id.txt_save;
            TextView textView36 = (TextView) ViewLookup.findChildViewById(saleView, R.id.txt_save);
            if (textView36 == null) break missingView;
            i = R.id.txt_special;
            TextView textView37 = (TextView) ViewLookup.findChildViewById(saleView, R.id.txt_special);
            if (textView37 == null) break missingView;
            i = R.id.txtTerms;
            TextView textView38 = (TextView) ViewLookup.findChildViewById(saleView, R.id.txtTerms);
            if (textView38 == null) break missingView;
            LayoutSaleBinding saleBinding = new LayoutSaleBinding(constraintLayout16, constraintLayout14, imageView19, imageView20, imageView21, constraintLayout15, constraintLayout16, autoScrollRecyclerView, textView27, textView28, textView29, textView30, textView31, textView32, textView33, textView34, textView35, textView36, textView37, textView38);
            i = R.id.layout_video;
            RelativeLayout relativeLayout11 = (RelativeLayout) ViewLookup.findChildViewById(inflate, R.id.layout_video);
            if (relativeLayout11 == null) break missingView;
            i = R.id.progress;
            ProgressBar progressBar4 = (ProgressBar) ViewLookup.findChildViewById(inflate, R.id.progress);
            if (progressBar4 == null) break missingView;
            i = R.id.rcvFeature;
            AutoScrollRecyclerView autoScrollRecyclerView2 = (AutoScrollRecyclerView) ViewLookup.findChildViewById(inflate, R.id.rcvFeature);
            if (autoScrollRecyclerView2 == null) break missingView;
            i = R.id.scroll_view;
            ScrollableNestedScrollView scrollableNestedScrollView = (ScrollableNestedScrollView) ViewLookup.findChildViewById(inflate, R.id.scroll_view);
            if (scrollableNestedScrollView == null) break missingView;
            i = R.id.txt1;
            TextView textView39 = (TextView) ViewLookup.findChildViewById(inflate, R.id.txt1);
            if (textView39 == null) break missingView;
            i = R.id.txt2;
            TextView textView40 = (TextView) ViewLookup.findChildViewById(inflate, R.id.txt2);
            if (textView40 == null) break missingView;
            i = R.id.txt3;
            TextView textView41 = (TextView) ViewLookup.findChildViewById(inflate, R.id.txt3);
            if (textView41 == null) break missingView;
            i = R.id.txtBuy;
            TextView textView42 = (TextView) ViewLookup.findChildViewById(inflate, R.id.txtBuy);
            if (textView42 == null) break missingView;
            i = R.id.txtComparision;
            TextView textView43 = (TextView) ViewLookup.findChildViewById(inflate, R.id.txtComparision);
            if (textView43 == null) break missingView;
            i = R.id.txtDes;
            AutofitTextView autofitTextView = (AutofitTextView) ViewLookup.findChildViewById(inflate, R.id.txtDes);
            if (autofitTextView == null) break missingView;
            i = R.id.txtLoading;
            TextView textView44 = (TextView) ViewLookup.findChildViewById(inflate, R.id.txtLoading);
            if (textView44 == null) break missingView;
            i = R.id.vdo_introduce;
            TextureVideoView textureVideoView = (TextureVideoView) ViewLookup.findChildViewById(inflate, R.id.vdo_introduce);
            if (textureVideoView == null) break missingView;
            i = R.id.view_line_bottom;
            View lineBottomView = ViewLookup.findChildViewById(inflate, R.id.view_line_bottom);
            if (lineBottomView == null) break missingView;
            ConstraintLayout constraintLayout17 = (ConstraintLayout) inflate;
            // The top-level binding ties together all three sublayout bindings and the top-level
            // views; every later method reaches views only through this field.
            this.binding = new ActivityIapBinding(constraintLayout17, imageView, constraintLayout, relativeLayout, comparisionBinding, constraintLayout11, constraintLayout12, pricePaywallBinding, saleBinding, relativeLayout11, progressBar4, autoScrollRecyclerView2, scrollableNestedScrollView, textView39, textView40, textView41, textView42, textView43, autofitTextView, textView44, textureVideoView, lineBottomView);
            setContentView(constraintLayout17);
            // Registration must happen before the sticky IapUpdateEvent can be delivered to
            // onUpdateUi; onDestroy unregisters it.
            EventBus.getDefault().register(this);
            this.isMainOpened = false;
            this.analyticsLogger = AnalyticsLogger.INSTANCE;
            // Both extras default to false, so an intent without them is treated as the in-app
            // entry point.
            this.openByTorch = getIntent().getBooleanExtra("OPEN_BY_TORCH", false);
            this.openMain = getIntent().getBooleanExtra("OPEN_MAIN", false);
            // The interstitial is loaded right away so it may be ready by the time
            // useLimitedVersion checks isLoaded.
            InterstitialAdsManager adsManager = new InterstitialAdsManager(this, "ca-app-pub-0000000000000000/0000000000");
            this.interstitialAdsManager = adsManager;
            adsManager.initDialog(this);
            this.interstitialAdsManager.loadAds();
            this.iapItems = HawkHelper.getIapItem();
            // Show events and the ad listener are set up only for users without a purchase;
            // purchasers never get the listener.
            if (!PurchaseState.getInstance(this).isPurchased()) {
                if (this.openMain) {
                    this.analyticsLogger.logEvent("PaywallScr_Splash_Show");
                } else {
                    this.analyticsLogger.logEvent("PaywallScr_Inapp_Show");
                }
                this.interstitialAdsManager.setListener(new IapAdsListener(this));
            }
            // Billing starts here only if it is not running and the screen is either not in the
            // splash flow or being recreated. Example: first splash launch has openMain true and
            // isRestarted false, so it is skipped and billing starts from onUpdateUi; after
            // recreation isRestarted is true, so it starts here.
            if (this.billingManager == null && (!this.openMain || this.isRestarted)) {
                initBilling();
            }
            // The main carousel is filled here; the sale overlay's carousel is filled further
            // down.
            setupFeatureList(this.binding.rcvFeature);
            String string = getString(R.string.subcribes);
            String string2 = getString(R.string.terms);
            // One SpannableString instance with a single link span over the whole terms text is
            // set on both the comparison and the sale terms views.
            SpannableString spannableString = new SpannableString(string2);
            spannableString.setSpan(new UrlClickSpan("https://policy.example/terms-conditions/flashlight", true), 0, getString(R.string.terms).length(), 0);
            this.binding.layoutComparision.txtTerms.setText(spannableString);
            // Without LinkMovementMethod the click span would draw but not react to taps.
            this.binding.layoutComparision.txtTerms.setMovementMethod(LinkMovementMethod.getInstance());
            this.binding.layoutSale.txtTerms.setText(spannableString);
            this.binding.layoutSale.txtTerms.setMovementMethod(LinkMovementMethod.getInstance());
            // The link text keeps its layout-defined content; only an underline span over its full
            // length is added.
            TextView textView45 = this.binding.txtLink;
            CharSequence text = textView45.getText();
            SpannableString spannableString2 = new SpannableString(text);
            spannableString2.setSpan(new UnderlineSpan(), 0, spannableString2.length(), 0);
            textView45.setText(spannableString2);
            String string3 = getString(R.string.privacy_policies);
            SpannableString spannableString3 = new SpannableString(string3);
            // The privacy text gets the same treatment as terms: one span over the whole string,
            // shared by both policy views.
            spannableString3.setSpan(new UrlClickSpan("https://policy.example/privacy-policy/flashlight", true), 0, getString(R.string.privacy_policies).length(), 0);
            this.binding.layoutComparision.txtPolicy.setText(spannableString3);
            this.binding.layoutComparision.txtPolicy.setMovementMethod(LinkMovementMethod.getInstance());
            this.binding.layoutSale.txtPolicy.setText(spannableString3);
            this.binding.layoutSale.txtPolicy.setMovementMethod(LinkMovementMethod.getInstance());
            // The description is formatted with the subscription word inserted, then a click span
            // is placed exactly over that word by searching for it in the result. If a
            // translation's formatted string did not contain it, indexOf would return -1 and
            // setSpan would reject the range.
            String string4 = getString(R.string.des_script_paywall, string);
            SpannableString spannableString4 = new SpannableString(string4);
            int indexOf = string4.indexOf(string);
            int length = string.length() + indexOf;
            spannableString4.setSpan(new SubscriptionClickSpan(this), indexOf, length, 33);
            this.binding.layoutComparision.txtDesPayWall.setText(spannableString4);
            this.binding.layoutComparision.txtDesPayWall.setMovementMethod(LinkMovementMethod.getInstance());
            // The video URI points at a raw resource of this package by its numeric id.
            String videoUri = "android.resource://" + getPackageName() + "/2131755014";
            // A null media controller keeps the video without on-screen playback controls.
            this.binding.vdoIntroduce.setMediaController(null);
            this.binding.vdoIntroduce.setVideoURI(Uri.parse(videoUri));
            this.binding.vdoIntroduce.setOnCompletionListener(VideoCompletionListener.INSTANCE);
            this.binding.vdoIntroduce.setOnErrorListener(new VideoErrorListener(this));
            this.binding.vdoIntroduce.setOnPreparedListener(VideoPreparedListener.INSTANCE);
            this.binding.vdoIntroduce.start();
            // Posted to the lifetime button so the runnable runs after the current setup work,
            // when the sale views have been laid out.
            this.binding.layoutSale.btnLifetime.post(new SaleLayoutRunnable(this));
            TextView textView46 = this.binding.layoutSale.txtPercent;
            // The percent text is drawn with a two-colour linear gradient instead of a flat
            // colour; the solid first colour is set as a base.
            int color = getResources().getColor(R.color.color_FFB35A);
            int color2 = getResources().getColor(R.color.color_FF6B00);
            textView46.setTextColor(color);
            float measureText = textView46.getPaint().measureText(textView46.getText().toString());
            float textSize = textView46.getTextSize();
            int[] iArr = {color, color2};
            float[] fArr = {0.0f, 1.0f};
            Shader.TileMode tileMode = Shader.TileMode.CLAMP;
            // The gradient runs from the top-left corner to (text width, text size) and clamps
            // beyond it. Example: text measured at 120 px wide with a 40 px size gives a diagonal
            // gradient from (0,0) to (120,40). Measurement uses the text present now, so later
            // text changes keep the old extent.
            textView46.getPaint().setShader(new LinearGradient(0.0f, 0.0f, measureText, textSize, iArr, fArr, tileMode));
            // The sale overlay's carousel gets the same six features as the main one.
            setupFeatureList(this.binding.layoutSale.rcvFeature);
            com.bumptech.glide.b_2.e(getApplicationContext()).k(R.drawable.ic_confetti).w(this.binding.layoutSale.imgConfetti);
            this.binding.txtLink.setOnClickListener(new OfferClickListener(this, 0));
            this.binding.imgClose.setOnClickListener(new IapClickListener(this, 0));
            // A listener on the overlay root keeps taps on its background from falling through to
            // the paywall views beneath it.
            this.binding.layoutSale.layoutSale.setOnClickListener(ConsumeClickListener.INSTANCE);
            this.binding.layoutPricePaywall.packageWeek.setOnClickListener(new OfferClickListener(this, 2));
            this.binding.layoutPricePaywall.packageMonth.setOnClickListener(new IapClickListener(this, 1));
            this.binding.layoutPricePaywall.packageLife.setOnClickListener(new BuyClickListener(this, 1));
            this.binding.layoutBuy.setOnClickListener(new BuyClickListener(this, 0));
            this.binding.layoutSale.imgClose.setOnClickListener(new ActivityClickListener(this, 3));
            this.binding.layoutSale.txtGetDiscount.setOnClickListener(new OfferClickListener(this, 1));
            // Applied at the end so the default selection and the button gradient are set once all
            // views exist.
            updatePackageSelection();
            return;
        }
        // Reached only through a break out of the lookup block; getResourceName turns the id held
        // in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register in onCreate so the bus drops its reference to this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Always stored as true, so any recreation from saved state is recognised in onCreate
        // through isRestarted.
        bundle.putBoolean(this.keyRestart, true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Marks the screen as visible so useLimitedVersion may show an interstitial.
        this.isStarted = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared when the screen stops, so useLimitedVersion opens MainActivity directly instead
        // of showing an ad over a hidden screen.
        this.isStarted = false;
    }

    /**
     * Sticky delivery lets an event posted before registration still reach this screen; the method
     * refreshes product ids, restarts billing and then removes the event so it is not delivered
     * again.
     */
    @Subscribe(sticky = true)
    public void onUpdateUi(IapUpdateEvent event) {
        this.iapItems = HawkHelper.getIapItem();
        try {
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            // Items are sorted by type: every "sub" item goes into the subscription id list and
            // every "inapp" item into the one-time list. Example: a weekly sub "w" and a lifetime
            // inapp "l" give subs ["w"], inapp ["l"], and store "w" as the week id and "l" as the
            // lifetime id.
            for (IapItem iapItem : HawkHelper.getIapItem()) {
                if (iapItem.getTypeIap().equals("sub")) {
                    // Only weekly, monthly and yearly subscriptions store a per-period id; a sub
                    // with any other time is still added to the id list.
                    if (iapItem.getTime().equals("weekly")) {
                        HawkHelper.setProductIdWeek(iapItem.getProductId());
                    } else if (iapItem.getTime().equals("monthly")) {
                        HawkHelper.setProductIdMonth(iapItem.getProductId());
                    } else if (iapItem.getTime().equals("yearly")) {
                        HawkHelper.setProductIdYear(iapItem.getProductId());
                    }
                    arrayList.add(iapItem.getProductId());
                } else if (iapItem.getTypeIap().equals("inapp")) {
                    arrayList2.add(iapItem.getProductId());
                    // Only an inapp item with time "lifetime" is stored as the lifetime id, but
                    // every inapp id goes into the list.
                    if (iapItem.getTime().equals("lifetime")) {
                        HawkHelper.setProductIdLifetime(iapItem.getProductId());
                    }
                }
            }
            // The one-time list is passed before the subscription list.
            com.google.android.play.core.appupdate.d_2.k(this, arrayList2, arrayList);
        } catch (Exception ignored) {
        }
        // Restarting billing here replaces any manager created in onCreate, which is how the
        // splash flow gets billing when onCreate skipped it.
        initBilling();
        runOnUiThread(new androidx.activity.e_2(this, 10));
        // Removing the sticky event stops it being delivered again the next time any subscriber
        // registers.
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Puts a row into its purchased look: purchased background, disabled row, greyed price and
     * time labels, and the "purchased" label shown.
     */
    public void setPackagePurchased(ViewGroup rlRow, TextView txtPurchased, TextView txtPrice, TextView txtTime) {
        rlRow.setBackground(getResources().getDrawable(R.drawable.bg_layout_purchased));
        rlRow.setEnabled(false);
        txtPrice.setTextColor(getResources().getColor(R.color.color7E));
        txtTime.setTextColor(getResources().getColor(R.color.color7E));
        txtPurchased.setVisibility(View.VISIBLE);
    }

    /**
     * Mirror of unselectPackage: selected background, tinted from HawkHelper's selected colour
     * when it is a GradientDrawable, and the ticked radio image requested with CacheStrategy.NONE.
     */
    public void selectPackage(ViewGroup rlRow, ImageView imvTick) {
        rlRow.setBackground(getResources().getDrawable(R.drawable.bg_layout_iap_package_select));
        if (rlRow.getBackground() instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) rlRow.getBackground();
            gradientDrawable.setColor(Color.parseColor(HawkHelper.getTextColorPriceSelected()));
            rlRow.setBackground(gradientDrawable);
        }
        ((com.bumptech.glide.j_2) com.bumptech.glide.b_2.b(this).q.g(this).k(R.drawable.ic_radio_tick).d(CacheStrategy.NONE))
                .w(imvTick);
    }

    /**
     * The isMainOpened flag makes repeated calls harmless; only the first starts MainActivity and
     * finishes this screen.
     */
    public final void openMainActivity() {
        if (!this.isMainOpened) {
            this.isMainOpened = true;
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    /**
     * Handles the "continue with limited version" action along three routes: splash flow, ordinary
     * exit, and the special offer for torch-opened, unpaid users.
     */
    public final void useLimitedVersion() {
        if (this.openMain) {
            this.analyticsLogger.logEvent("PaywallScr_Splash_UseLimitedVer");
            // Without a loaded ad, or while the screen is stopped, the user goes straight to
            // MainActivity; an ad is shown only when loaded, started and allowed by
            // canShowInterstitial.
            if (!this.interstitialAdsManager.isLoaded() || !this.isStarted) {
                openMainActivity();
            } else if (this.interstitialAdsManager.canShowInterstitial()) {
                this.interstitialAdsManager.showInterstitial();
            } else {
                openMainActivity();
            }
        } else if (!this.openByTorch || PurchaseState.getInstance(this).isPurchased()) {
            this.analyticsLogger.logEvent("PaywallScr_Inapp_UseLimitedVer");
            onBackPressed();
        } else {
            this.analyticsLogger.logEvent("PaywallScr_Inapp_UseLimitedVer");
            // For torch-opened, unpaid users the first tap shows the offer and a second tap, with
            // the offer already visible, finishes with a result.
            if (this.binding.layoutSale.layoutSale.getVisibility() == View.VISIBLE) {
                setResult(-1);
                finish();
                return;
            }
            showSpecialOffer();
        }
    }

    /**
     * Shows the sale overlay over the paywall, hides the main close button and freezes the scroll
     * view so only the overlay responds.
     */
    public final void showSpecialOffer() {
        this.analyticsLogger.logEvent("SpecialScr_Show");
        this.binding.layoutSale.layoutSale.setVisibility(View.VISIBLE);
        this.binding.imgClose.setVisibility(View.INVISIBLE);
        // Scrolling is turned off before the subtree is disabled, so the content cannot be
        // scrolled or tapped behind the overlay.
        this.binding.scrollView.setScrollingEnabled(false);
        // Down and up scales are both 0.95, so the pressed size and the released target size are
        // the same.
        PushAnimation pushAnimation = PushAnimation.attach(this.binding.layoutSale.txtGetDiscount);
        pushAnimation.downScaleX = 0.95f;
        pushAnimation.downScaleY = 0.95f;
        pushAnimation.upScaleX = 0.95f;
        pushAnimation.upScaleY = 0.95f;
        setViewEnabled(this.binding.scrollView, false);
        TextView textView = this.binding.layoutSale.txtPriceOrigin;
        // Strike through the original price.
        textView.setPaintFlags(textView.getPaintFlags() | 16);
    }

    /**
     * Fills one package row: textView gets the price, textView2 the period label, and slot i (0
     * first, 1 second, else third) gets the description text for this product's period and offer.
     */
    public final void bindPackage(k_2 productDetails, IapItem iapItem, TextView textView, TextView textView2, int i) {
        String str;
        String str2;
        HawkHelper.setProductIdYear(iapItem.getProductId());
        String label = "";
        // For subscriptions str is the plain price and str2 the price formatted with the first
        // entry's a value of productDetails.h; for one-time products str2 stays empty.
        if (iapItem.getTypeIap().equals("sub")) {
            String price = IapUtils.getFormattedPrice(productDetails, "subs", null);
            str2 = IapUtils.getFormattedPrice(productDetails, "subs", ((k_2.d_2) productDetails.h.get(0)).a);
            str = price;
        } else {
            String price = IapUtils.getFormattedPrice(productDetails, "inapp", null);
            str2 = "";
            str = price;
        }
        // Yearly and monthly products choose their template by how many elements the first entry's
        // c.a holds: more than one uses the two-price sale template and shows str2, otherwise the
        // plain template and str.
        if (iapItem.getTime().equals("yearly")) {
            if (((k_2.d_2) productDetails.h.get(0)).c.a.size() > 1) {
                // Example: i = 2, yearly, with a single element in c.a, sets thirdContent from
                // content_yearly with str, the label to the yearly string, and the price view to
                // str.
                if (i == 0) {
                    this.firstContent = ResourceUtils.formatString(this, R.string.yearly_1st_saleoff, new Object[]{str2, str});
                } else if (i == 1) {
                    this.secondContent = ResourceUtils.formatString(this, R.string.yearly_1st_saleoff, new Object[]{str2, str});
                } else {
                    this.thirdContent = ResourceUtils.formatString(this, R.string.yearly_1st_saleoff, new Object[]{str2, str});
                }
                label = getString(R.string.one_week);
                textView.setText(str2);
            } else {
                if (i == 0) {
                    this.firstContent = ResourceUtils.formatString(this, R.string.content_yearly, new Object[]{str});
                } else if (i == 1) {
                    this.secondContent = ResourceUtils.formatString(this, R.string.content_yearly, new Object[]{str});
                } else {
                    this.thirdContent = ResourceUtils.formatString(this, R.string.content_yearly, new Object[]{str});
                }
                label = getString(R.string.yearly);
                textView.setText(str);
            }
        } else if (iapItem.getTime().equals("monthly")) {
            if (((k_2.d_2) productDetails.h.get(0)).c.a.size() > 1) {
                if (i == 0) {
                    this.firstContent = ResourceUtils.formatString(this, R.string.weekly_1st_month_saleoff, new Object[]{str2, str});
                } else if (i == 1) {
                    this.secondContent = ResourceUtils.formatString(this, R.string.weekly_1st_month_saleoff, new Object[]{str2, str});
                } else {
                    this.thirdContent = ResourceUtils.formatString(this, R.string.weekly_1st_month_saleoff, new Object[]{str2, str});
                }
                label = getString(R.string.one_week);
                textView.setText(str2);
            } else {
                if (i == 0) {
                    this.firstContent = ResourceUtils.formatString(this, R.string.content_monthly, new Object[]{str});
                } else if (i == 1) {
                    this.secondContent = ResourceUtils.formatString(this, R.string.content_monthly, new Object[]{str});
                } else {
                    this.thirdContent = ResourceUtils.formatString(this, R.string.content_monthly, new Object[]{str});
                }
                label = getString(R.string.monthly);
                textView.setText(str);
            }
        } else if (iapItem.getTime().equals("weekly")) {
            // Weekly products are matched by exact product id; only "weekly399_1st_saleoff" and
            // "weekly399_paidtrial" can use the two-price templates, and any other weekly id
            // always uses the plain weekly text.
            if (iapItem.getProductId().equals("weekly399_1st_saleoff")) {
                if (((k_2.d_2) productDetails.h.get(0)).c.a.size() > 1) {
                    if (i == 0) {
                        this.firstContent = ResourceUtils.formatString(this, R.string.weekly_1st_saleoff, new Object[]{str2, str});
                    } else if (i == 1) {
                        this.secondContent = ResourceUtils.formatString(this, R.string.weekly_1st_saleoff, new Object[]{str2, str});
                    } else {
                        this.thirdContent = ResourceUtils.formatString(this, R.string.weekly_1st_saleoff, new Object[]{str2, str});
                    }
                    label = getString(R.string.one_week);
                    textView.setText(str2);
                } else {
                    if (i == 0) {
                        this.firstContent = ResourceUtils.formatString(this, R.string.content_weekly, new Object[]{str});
                    } else if (i == 1) {
                        this.secondContent = ResourceUtils.formatString(this, R.string.content_weekly, new Object[]{str});
                    } else {
                        this.thirdContent = ResourceUtils.formatString(this, R.string.content_weekly, new Object[]{str});
                    }
                    label = getString(R.string.weekly);
                    textView.setText(str);
                }
            } else if (iapItem.getProductId().equals("weekly399_paidtrial")) {
                // The paid-trial variant labels the row with the trial string and shows str2 when
                // c.a has more than one element.
                if (((k_2.d_2) productDetails.h.get(0)).c.a.size() > 1) {
                    if (i == 0) {
                        this.firstContent = ResourceUtils.formatString(this, R.string.weekly3days_paidtrial, new Object[]{str2, str});
                    } else if (i == 1) {
                        this.secondContent = ResourceUtils.formatString(this, R.string.weekly3days_paidtrial, new Object[]{str2, str});
                    } else {
                        this.thirdContent = ResourceUtils.formatString(this, R.string.weekly3days_paidtrial, new Object[]{str2, str});
                    }
                    label = getString(R.string.third_day_trial);
                    textView.setText(str2);
                } else {
                    if (i == 0) {
                        this.firstContent = ResourceUtils.formatString(this, R.string.content_weekly, new Object[]{str});
                    } else if (i == 1) {
                        this.secondContent = ResourceUtils.formatString(this, R.string.content_weekly, new Object[]{str});
                    } else {
                        this.thirdContent = ResourceUtils.formatString(this, R.string.content_weekly, new Object[]{str});
                    }
                    label = getString(R.string.weekly);
                    textView.setText(str);
                }
            } else {
                if (i == 0) {
                    this.firstContent = ResourceUtils.formatString(this, R.string.content_weekly, new Object[]{str});
                } else if (i == 1) {
                    this.secondContent = ResourceUtils.formatString(this, R.string.content_weekly, new Object[]{str});
                } else {
                    this.thirdContent = ResourceUtils.formatString(this, R.string.content_weekly, new Object[]{str});
                }
                label = getString(R.string.weekly);
                textView.setText(str);
            }
        } else if (iapItem.getTime().equals("lifetime")) {
            // A lifetime product also stores its id as the lifetime id, and is the only branch
            // that touches the sale overlay and lifetimePrice.
            HawkHelper.setProductIdLifetime(iapItem.getProductId());
            if (i == 0) {
                this.firstContent = ResourceUtils.formatString(this, R.string.life_time_purchase, new Object[]{str});
            } else if (i == 1) {
                this.secondContent = ResourceUtils.formatString(this, R.string.life_time_purchase, new Object[]{str});
            } else {
                this.thirdContent = ResourceUtils.formatString(this, R.string.life_time_purchase, new Object[]{str});
            }
            label = getString(R.string.lifetime);
            textView.setText(str);
            // The numeric lifetime price is taken from productDetails.a().b, separate from the
            // formatted string shown in the row.
            this.lifetimePrice = productDetails.a().b;
            // The sale overlay's original-price text is the formatted one-time price, drawn struck
            // through once showSpecialOffer runs.
            this.binding.layoutSale.txtPriceOrigin.setText(IapUtils.getFormattedPrice(productDetails, "inapp", null));
        }
        // If the time matched none of the four branches, label is still empty and the price view
        // keeps its old text.
        textView2.setText(label);
    }

    /**
     * Chooses the buy button text for the selected package; it does nothing until product details
     * have arrived.
     */
    public final void updateBuyText() {
        if (this.productDetailsList.size() > 0) {
            try {
                // Any failure in this block, such as selectedIndex past the end of either list or
                // a too-short CTA array, is caught and the button shows the generic unlock text.
                if (this.iapItems.get(this.selectedIndex).getTypeIap().equals("inapp")) {
                    this.binding.txtBuy.setText(HawkHelper.getTextCTALifetime(this));
                } else {
                    k_2 productDetails = this.productDetailsList.get(this.selectedIndex);
                    String[] textCTAWeekly = HawkHelper.getTextCTAWeekly(this);
                    // Without any element in h, or with at most one element in c.a of its first
                    // entry, the third CTA string is used as-is, without a price.
                    if (productDetails.h == null || productDetails.h.size() <= 0 || ((k_2.d_2) productDetails.h.get(0)).c.a.size() <= 1) {
                        this.binding.txtBuy.setText(textCTAWeekly[2]);
                    } else if (this.productDetailsList.get(this.selectedIndex).c.contains("freetrial")) {
                        if (textCTAWeekly.length > 1) {
                            this.binding.txtBuy.setText(String.format(textCTAWeekly[1], new Object[]{IapUtils.getFormattedPrice(productDetails, "subs", ((k_2.d_2) productDetails.h.get(0)).a)}));
                        }
                    } else if (productDetails.c.contains("paidtrial") || productDetails.c.contains("saleoff")) {
                        this.binding.txtBuy.setText(String.format(textCTAWeekly[0], new Object[]{IapUtils.getFormattedPrice(productDetails, "subs", ((k_2.d_2) productDetails.h.get(0)).a)}));
                    }
                }
            } catch (Exception ignored) {
                this.binding.txtBuy.setText(R.string.unlock_feature);
            }
        }
    }

    /**
     * Resets the rows to the default choice (week selected, month and lifetime unselected),
     * skipping any row whose purchased flag is set, then paints the buy button from the stored
     * colour list.
     */
    public final void updatePackageSelection() {
        if (!this.isWeekPurchased) {
            LayoutPricePaywallBinding pricePaywall = this.binding.layoutPricePaywall;
            selectPackage(pricePaywall.packageWeek, pricePaywall.imgSelectWeek);
        }
        if (!this.isLifetimePurchased) {
            LayoutPricePaywallBinding pricePaywall2 = this.binding.layoutPricePaywall;
            unselectPackage(pricePaywall2.packageLife, pricePaywall2.imgSelectLife);
        }
        if (!this.isMonthPurchased) {
            LayoutPricePaywallBinding pricePaywall3 = this.binding.layoutPricePaywall;
            unselectPackage(pricePaywall3.packageMonth, pricePaywall3.imgSelectMonth);
        }
        // The colour list is stored as a JSON array of colour strings. Example:
        // ["#FF0000","#00FF00"] becomes two colour ints in that order, applied directly to a
        // GradientDrawable background.
        if (this.binding.layoutBuy.getBackground() instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) this.binding.layoutBuy.getBackground();
            String[] strArr = new JsonConverter().fromJson(HawkHelper.getButtonColor(), String[].class);
            int[] iArr = new int[strArr.length];
            for (int i = 0; i < strArr.length; i++) {
                iArr[i] = Color.parseColor(strArr[i]);
            }
            gradientDrawable.setColors(iArr);
            this.binding.layoutBuy.setBackground(gradientDrawable);
            return;
        }
        // A background that is not a GradientDrawable is handed to IapUtils.setGradientBackground
        // with the raw colour strings instead.
        String[] strArr = new JsonConverter().fromJson(HawkHelper.getButtonColor(), String[].class);
        IapUtils.setGradientBackground(this, this.binding.layoutBuy, strArr);
    }
}
