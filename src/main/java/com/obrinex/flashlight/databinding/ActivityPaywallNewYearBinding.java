/*
 * Holds typed references to the New Year paywall views: the buy button, the close and gift images,
 * the yearly and weekly tabs, the trial countdown, the trial switch, and the terms and policy
 * texts. The subclass finds the views and passes them in, and the constructor only stores them in
 * final fields. Each reference therefore stays fixed for the life of the binding.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPaywallNewYearBinding extends ViewDataBinding {

@NonNull public final RelativeLayout btnBuy;
@NonNull public final AppCompatImageView imgBgGift;
@NonNull public final AppCompatImageView imgClose;
@NonNull public final ConstraintLayout layoutCountTrial;
@NonNull public final ConstraintLayout layoutToggle;
@NonNull public final ConstraintLayout rootLayout;
@NonNull public final ProgressBar progressCta;
@NonNull public final SwitchCompat swEnableTrial;
@NonNull public final TextView tabWeekly;
@NonNull public final TextView tabYear;
@NonNull public final TextView txtBuy;
@NonNull public final AppCompatTextView txtContentIap;
@NonNull public final TextView txtCountTimer;
@NonNull public final TextView txtDesPayWall;
@NonNull public final TextView txtDesTabIap;
@NonNull public final TextView txtPolicy;
@NonNull public final TextView txtTerms;
/** The trial-offer label above the countdown (id description). */
@NonNull public final TextView description;

    /**
     * Parameter order is the contract with the subclass, which passes slot 5 for tabWeekly before
     * slot 4 for tabYear. Swapping two TextView arguments still compiles but binds the wrong
     * views.
     */
    public ActivityPaywallNewYearBinding(Object bindingComponent, View root, RelativeLayout btnBuy, 
        AppCompatImageView imgBgGift, AppCompatImageView imgClose, ConstraintLayout layoutCountTrial, 
        ConstraintLayout layoutToggle, ConstraintLayout rootLayout, ProgressBar progressCta, 
        SwitchCompat swEnableTrial, TextView tabWeekly, TextView tabYear, TextView txtBuy, 
        AppCompatTextView txtContentIap, TextView txtCountTimer, TextView txtDesPayWall, 
        TextView txtDesTabIap, TextView txtPolicy, TextView txtTerms, TextView description) {
        // A local field count of zero means no observable fields are tracked, which matches the
        // subclass's onFieldChange returning false.
        super(bindingComponent, root, 0);
        this.btnBuy = btnBuy;
        this.imgBgGift = imgBgGift;
        this.imgClose = imgClose;
        this.layoutCountTrial = layoutCountTrial;
        this.layoutToggle = layoutToggle;
        this.rootLayout = rootLayout;
        this.progressCta = progressCta;
        this.swEnableTrial = swEnableTrial;
        this.tabWeekly = tabWeekly;
        this.tabYear = tabYear;
        this.txtBuy = txtBuy;
        this.txtContentIap = txtContentIap;
        this.txtCountTimer = txtCountTimer;
        this.txtDesPayWall = txtDesPayWall;
        this.txtDesTabIap = txtDesTabIap;
        this.txtPolicy = txtPolicy;
        this.txtTerms = txtTerms;
        this.description = description;
    }
}
