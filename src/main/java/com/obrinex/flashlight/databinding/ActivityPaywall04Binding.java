package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obrinex.flashlight.ear_money.paywall.screen.paywall04.ProductPaywallView04;

import me.grantland.widget.AutofitTextView;

/**
 * Abstract binding for the fourth paywall layout. It offers two product views, one progress bar
 * and the texts around the purchase button.
 */
public abstract class ActivityPaywall04Binding extends ViewDataBinding {

    /**
     * lottieAdDimond comes first and rootView second. Callers must keep this order, since the two
     * have different types but the other TextView arguments do not.
     */
    public ActivityPaywall04Binding(Object _bindingComponent, View _root, LottieAnimationView lottieAdDimond, AppCompatImageView rootView, CardView layoutContinue, LinearLayout layoutProduct, ProductPaywallView04 product1, ProductPaywallView04 product2, ProgressBar progressBar, AutofitTextView tvContinue, TextView tvDetailPrice, TextView tvPrice, TextView tvPriceDescription, TextView tvRemoveAds) {
        super(_bindingComponent, _root, 0);
        this.lottieAdDimond = lottieAdDimond;
        this.rootView = rootView;
        this.layoutContinue = layoutContinue;
        this.layoutProduct = layoutProduct;
        this.product1 = product1;
        this.product2 = product2;
        this.progressBar = progressBar;
        this.tvContinue = tvContinue;
        this.tvDetailPrice = tvDetailPrice;
        this.tvPrice = tvPrice;
        this.tvPriceDescription = tvPriceDescription;
        this.tvRemoveAds = tvRemoveAds;
    }

    @NonNull
    public final LottieAnimationView lottieAdDimond;

    /**
     * Despite its name, this field is an image view. The inflated layout root is returned by
     * getRoot().
     */
    @NonNull
    public final AppCompatImageView rootView;

    @NonNull
    public final CardView layoutContinue;

    @NonNull
    public final LinearLayout layoutProduct;

    @NonNull
    public final ProductPaywallView04 product1;

    @NonNull
    public final ProductPaywallView04 product2;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AutofitTextView tvContinue;

    @NonNull
    public final TextView tvDetailPrice;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPriceDescription;

    @NonNull
    public final TextView tvRemoveAds;
}
