/*
 * Declares final references to twelve views of one screen: a Lottie animation, a close image, a
 * card, a linear layout, two ProductPaywallView04 custom views, a progress bar, an auto-fitting
 * text view and four plain text views. The constructor only stores the views handed to it; finding
 * them in the inflated tree is left to a subclass.
 */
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

public abstract class ActivityPaywall04Binding extends ViewDataBinding {

    /**
     * Each field carries the id of its view in activity_paywall_04 (see ActivityPaywall04BindingImpl).
     */
    public ActivityPaywall04Binding(Object _bindingComponent, View _root, LottieAnimationView imageLumiTorch, AppCompatImageView imgClose, CardView layoutContinue, LinearLayout layoutProduct, ProductPaywallView04 product1, ProductPaywallView04 product2, ProgressBar progress, AutofitTextView tvContinue, TextView tvDescription, TextView tvPercent, TextView tvPriceDescription, TextView tvPriceDescription2) {
        // Passing 0 registers no observable fields with ViewDataBinding. The twelve arguments are
        // assigned in order, with no null checks.
        super(_bindingComponent, _root, 0);
        this.imageLumiTorch = imageLumiTorch;
        this.imgClose = imgClose;
        this.layoutContinue = layoutContinue;
        this.layoutProduct = layoutProduct;
        this.product1 = product1;
        this.product2 = product2;
        this.progress = progress;
        this.tvContinue = tvContinue;
        this.tvDescription = tvDescription;
        this.tvPercent = tvPercent;
        this.tvPriceDescription = tvPriceDescription;
        this.tvPriceDescription2 = tvPriceDescription2;
    }

    /**
     * Typed as LottieAnimationView, so callers can reach the animation controls without a cast.
     */
    @NonNull
    public final LottieAnimationView imageLumiTorch;

    @NonNull
    public final AppCompatImageView imgClose;

    @NonNull
    public final CardView layoutContinue;

    @NonNull
    public final LinearLayout layoutProduct;

    /**
     * product1 and product2 share the ProductPaywallView04 type, so callers can handle both
     * through the same methods.
     */
    @NonNull
    public final ProductPaywallView04 product1;

    @NonNull
    public final ProductPaywallView04 product2;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final AutofitTextView tvContinue;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvPercent;

    @NonNull
    public final TextView tvPriceDescription;

    @NonNull
    public final TextView tvPriceDescription2;
}
