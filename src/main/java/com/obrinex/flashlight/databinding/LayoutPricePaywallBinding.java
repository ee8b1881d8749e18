package com.obrinex.flashlight.databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import me.grantland.widget.AutofitTextView;

/**
 * Paywall holder with monthly, yearly and lifetime plans. Each plan has a card, a layout, a
 * progress bar, a title and a price. Only yearly and lifetime have a discount text.
 */
public final class LayoutPricePaywallBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView iconClose;
    @NonNull
    public final AppCompatImageView iconBadge;
    @NonNull
    public final RelativeLayout buttonBuy;
    @NonNull
    public final LinearLayout layoutMonthly;
    @NonNull
    public final ConstraintLayout layoutContent;
    @NonNull
    public final RelativeLayout cardLifetime;
    @NonNull
    public final RelativeLayout cardMonthly;
    @NonNull
    public final LinearLayout layoutLifetime;
    @NonNull
    public final LinearLayout layoutYearly;
    @NonNull
    public final ProgressBar progressLifetime;
    @NonNull
    public final TextView priceLifetime;
    @NonNull
    public final TextView discountLifetime;
    @NonNull
    public final ProgressBar progressMonthly;
    @NonNull
    public final TextView priceMonthly;
    @NonNull
    public final ProgressBar progressYearly;
    @NonNull
    public final TextView discountYearly;
    @NonNull
    public final TextView priceYearly;
    @NonNull
    public final TextView titleLifetime;
    @NonNull
    public final TextView titleMonthly;
    @NonNull
    public final TextView titleYearly;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final AutofitTextView titlePaywall;
    @NonNull
    public final TextView subtitlePaywall;
    @NonNull
    public final TextView footnoteText;
    @NonNull
    public final AppCompatTextView buttonText;
    @NonNull
    public final TextView termsText;
    @NonNull
    public final RelativeLayout cardYearly;
    @NonNull
    public final AppCompatImageView iconCheck;

    /**
     * Arguments are grouped by kind, not by field order. They run: close, check and badge icons;
     * buy button; content; the monthly, yearly and lifetime layouts, then cards, then progress
     * bars; plan titles and prices; both discounts; badge, paywall title, subtitle, footnote and
     * terms. Button text comes last.
     */
    public LayoutPricePaywallBinding(@NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatImageView appCompatImageView3, @NonNull RelativeLayout relativeLayout, @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6, @NonNull RelativeLayout relativeLayout7, @NonNull RelativeLayout relativeLayout8, @NonNull RelativeLayout relativeLayout9, @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBar5, @NonNull ProgressBar progressBar6, @NonNull TextView textView, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13, @NonNull AutofitTextView autofitTextView, @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView16, @NonNull AppCompatTextView appCompatTextView) {
        this.iconClose = appCompatImageView;
        this.iconCheck = appCompatImageView2;
        this.iconBadge = appCompatImageView3;
        this.buttonBuy = relativeLayout;
        this.layoutContent = constraintLayout;
        this.layoutMonthly = linearLayout;
        this.layoutYearly = linearLayout5;
        this.layoutLifetime = linearLayout6;
        this.cardMonthly = relativeLayout7;
        this.cardYearly = relativeLayout8;
        this.cardLifetime = relativeLayout9;
        this.progressMonthly = progressBar;
        this.progressYearly = progressBar5;
        this.progressLifetime = progressBar6;
        // Titles and prices alternate per plan, so swapping two same-typed text views compiles
        // without any error.
        this.titleMonthly = textView;
        this.priceMonthly = textView6;
        this.titleYearly = textView7;
        this.priceYearly = textView8;
        this.titleLifetime = textView9;
        this.priceLifetime = textView10;
        this.discountYearly = textView11;
        this.discountLifetime = textView12;
        this.badgeText = textView13;
        this.titlePaywall = autofitTextView;
        this.subtitlePaywall = textView14;
        this.footnoteText = textView15;
        this.buttonText = appCompatTextView;
        this.termsText = textView16;
    }
}
