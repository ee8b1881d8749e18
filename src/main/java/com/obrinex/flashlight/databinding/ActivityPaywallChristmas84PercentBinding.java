/*
 * Holds final references to 15 views of a paywall layout, received once through the constructor
 * and never reassigned. Callers reach each view by field rather than by looking it up by id. The
 * constructor hands the binding component and root to ViewDataBinding with no observable fields,
 * then copies each argument into the field of the same name.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the Christmas paywall layout. Unlike the other paywalls, its items are
 * ConstraintLayouts, and it exposes the buy button's progress bar and the loading-price layout.
 */
public abstract class ActivityPaywallChristmas84PercentBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout btnBuy;
    @NonNull
    public final TextView desPack1;
    @NonNull
    public final TextView desPack2;
    @NonNull
    public final AppCompatImageView imageLeft;
    @NonNull
    public final AppCompatImageView imageRight;
    /**
     * Typed ConstraintLayout, so code that stores these in RelativeLayout variables, as the item
     * fields of the other paywall bindings allow, won't compile here.
     */
    @NonNull
    public final ConstraintLayout layoutItem1;
    @NonNull
    public final ConstraintLayout layoutItem2;
    @NonNull
    public final ConstraintLayout layoutLoadingPrice;
    @NonNull
    public final TextView priceText1;
    @NonNull
    public final TextView pricePack2;
    /**
     * A single progress bar; there is no per-item progress field in this binding.
     */
    @NonNull
    public final ProgressBar progressCta;
    @NonNull
    public final TextView txtBuy;
    @NonNull
    public final AppCompatTextView contentText;
    @NonNull
    public final TextView purchasedText;
    @NonNull
    public final TextView txtPercent;

    /**
     * Parameters follow the alphabetical order of the layout's ids. Whatever builds this must pass views in this
     * order with these exact types.
     */
    public ActivityPaywallChristmas84PercentBinding(Object _bindingComponent, View _root,  RelativeLayout btnBuy,  TextView desPack1,  TextView desPack2,  AppCompatImageView imageLeft,  AppCompatImageView imageRight,  ConstraintLayout layoutItem1,  ConstraintLayout layoutItem2,  ConstraintLayout layoutLoadingPrice,  TextView priceText1,  TextView pricePack2,  ProgressBar progressCta,  TextView txtBuy,  AppCompatTextView contentText,  TextView purchasedText,  TextView txtPercent) {
        // Passing 0 local fields means nothing is observed, so this binding never receives
        // field-change callbacks.
        super(_bindingComponent, _root, 0);
        this.btnBuy = btnBuy;
        this.desPack1 = desPack1;
        this.desPack2 = desPack2;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.layoutItem1 = layoutItem1;
        this.layoutItem2 = layoutItem2;
        this.layoutLoadingPrice = layoutLoadingPrice;
        this.priceText1 = priceText1;
        this.pricePack2 = pricePack2;
        this.progressCta = progressCta;
        this.txtBuy = txtBuy;
        this.contentText = contentText;
        this.purchasedText = purchasedText;
        this.txtPercent = txtPercent;
    }
}
