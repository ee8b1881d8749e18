/*
 * Holds typed references to the splash paywall views, including two product rows and the buy
 * button. Each row has a container, a time label, a price container, a purchased label, a price
 * and a progress bar. The subclass finds the views and the constructor stores them in final fields
 * without touching them. A local field count of zero means the binding observes nothing.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPaywallSplashBinding extends ViewDataBinding {

@NonNull public final RelativeLayout btnBuy;
@NonNull public final AppCompatImageView imgBg;
/**
 * Despite its name, the subclass fills this field with the image view that has id img_close, from
 * slot 29.
 */
@NonNull public final AppCompatImageView txtClose;
@NonNull public final RelativeLayout layoutItem1;
@NonNull public final RelativeLayout layoutItem2;
@NonNull public final LinearLayout layoutPrice1;
@NonNull public final LinearLayout layoutPrice2;
@NonNull public final ProgressBar progress1;
@NonNull public final ProgressBar progress2;
/**
 * The ProgressBar inside the buy button area, found at slot 22 with id progress_4.
 */
@NonNull public final ProgressBar progress4;
@NonNull public final TextView txtBuy;
@NonNull public final AppCompatTextView txtContentIap;
@NonNull public final TextView txtPercent;
@NonNull public final TextView txtPolicy;
@NonNull public final TextView txtPrice1;
@NonNull public final TextView txtPrice2;
@NonNull public final TextView txtPricePerWeek;
@NonNull public final TextView txtPurcharsed1;
@NonNull public final TextView txtPurcharsed2;
@NonNull public final TextView txtTerms;
@NonNull public final TextView txtTime1;
@NonNull public final TextView txtTime2;
@NonNull public final AppCompatTextView txtTryLimit;
@NonNull public final AppCompatTextView txtUpto;

    /**
     * The subclass passes 24 views in exactly this parameter order. Several neighbouring
     * parameters share the TextView type, so a reordering compiles but silently mixes up the
     * views.
     */
    public ActivityPaywallSplashBinding(Object bindingComponent, View root, RelativeLayout btnBuy, 
        AppCompatImageView imgBg, AppCompatImageView txtClose, RelativeLayout layoutItem1, 
        RelativeLayout layoutItem2, LinearLayout layoutPrice1, LinearLayout layoutPrice2, 
        ProgressBar progress1, ProgressBar progress2, ProgressBar progress4, TextView txtBuy, 
        AppCompatTextView txtContentIap, TextView txtPercent, TextView txtPolicy, TextView txtPrice1, 
        TextView txtPrice2, TextView txtPricePerWeek, TextView txtPurcharsed1, TextView txtPurcharsed2, 
        TextView txtTerms, TextView txtTime1, TextView txtTime2, AppCompatTextView txtTryLimit, 
        AppCompatTextView txtUpto) {
        // Zero local fields: no observable is registered, so onFieldChange in the subclass never
        // fires for anything.
        super(bindingComponent, root, 0);
        this.btnBuy = btnBuy;
        this.imgBg = imgBg;
        this.txtClose = txtClose;
        this.layoutItem1 = layoutItem1;
        this.layoutItem2 = layoutItem2;
        this.layoutPrice1 = layoutPrice1;
        this.layoutPrice2 = layoutPrice2;
        this.progress1 = progress1;
        this.progress2 = progress2;
        this.progress4 = progress4;
        this.txtBuy = txtBuy;
        this.txtContentIap = txtContentIap;
        this.txtPercent = txtPercent;
        this.txtPolicy = txtPolicy;
        this.txtPrice1 = txtPrice1;
        this.txtPrice2 = txtPrice2;
        this.txtPricePerWeek = txtPricePerWeek;
        this.txtPurcharsed1 = txtPurcharsed1;
        this.txtPurcharsed2 = txtPurcharsed2;
        this.txtTerms = txtTerms;
        this.txtTime1 = txtTime1;
        this.txtTime2 = txtTime2;
        this.txtTryLimit = txtTryLimit;
        this.txtUpto = txtUpto;
    }
}
