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
 * ConstraintLayouts, and it exposes one progress bar and one time field.
 */
public abstract class ActivityPaywallChristmas84PercentBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout btnBuy;
    @NonNull
    public final TextView btnNoBuy;
    @NonNull
    public final TextView btnRestore;
    @NonNull
    public final AppCompatImageView imgTree1;
    @NonNull
    public final AppCompatImageView imgTree2;
    @NonNull
    public final ConstraintLayout layoutItem1;
    @NonNull
    public final ConstraintLayout layoutItem2;
    @NonNull
    public final ConstraintLayout layoutItem3;
    @NonNull
    public final TextView price1;
    @NonNull
    public final TextView price2;
    @NonNull
    public final ProgressBar progress1;
    @NonNull
    public final TextView time1;
    @NonNull
    public final AppCompatTextView txtContentIap;
    @NonNull
    public final TextView txtPurchline1;
    @NonNull
    public final TextView txtTerms;

    /**
     * Parameters follow alphabetical field order. Whatever builds this must pass views in this
     * order with these exact types.
     */
    public ActivityPaywallChristmas84PercentBinding(Object _bindingComponent, View _root,  RelativeLayout btnBuy,  TextView btnNoBuy,  TextView btnRestore,  AppCompatImageView imgTree1,  AppCompatImageView imgTree2,  ConstraintLayout layoutItem1,  ConstraintLayout layoutItem2,  ConstraintLayout layoutItem3,  TextView price1,  TextView price2,  ProgressBar progress1,  TextView time1,  AppCompatTextView txtContentIap,  TextView txtPurchline1,  TextView txtTerms) {
        // Zero observable local fields are registered, so no change outside the views is tracked.
        super(_bindingComponent, _root, 0);
        this.btnBuy = btnBuy;
        this.btnNoBuy = btnNoBuy;
        this.btnRestore = btnRestore;
        this.imgTree1 = imgTree1;
        this.imgTree2 = imgTree2;
        this.layoutItem1 = layoutItem1;
        this.layoutItem2 = layoutItem2;
        this.layoutItem3 = layoutItem3;
        this.price1 = price1;
        this.price2 = price2;
        this.progress1 = progress1;
        this.time1 = time1;
        this.txtContentIap = txtContentIap;
        this.txtPurchline1 = txtPurchline1;
        this.txtTerms = txtTerms;
    }
}
