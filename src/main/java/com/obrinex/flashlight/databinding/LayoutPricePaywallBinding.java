/*
 * Holds the views of the price paywall for three packages. All of them are supplied through one
 * positional constructor and stored in final fields, and the LinearLayout root is reachable only
 * through getRoot. No lookup by id happens here, so the caller must find each view and pass it in
 * the declared order. Field declaration order differs from argument order, so only the
 * constructor's assignments show which argument lands where.
 */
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
 * Paywall holder with weekly, monthly and lifetime packages. Each package has a tick, a popular
 * tag, a progress bar, a title, a price and a purchased label.
 */
public final class LayoutPricePaywallBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatImageView imgTickLife;
    @NonNull
    public final AppCompatImageView imgTickWeek;
    @NonNull
    public final RelativeLayout layoutBuy;
    @NonNull
    public final LinearLayout layoutPopular1;
    @NonNull
    public final ConstraintLayout layoutLoading;
    @NonNull
    public final RelativeLayout packageWeek;
    @NonNull
    public final RelativeLayout packageLife1;
    @NonNull
    public final LinearLayout layoutPopular3;
    @NonNull
    public final LinearLayout layoutPopular2;
    @NonNull
    public final ProgressBar progressWeek;
    @NonNull
    public final TextView tvPurchasedLife;
    @NonNull
    public final TextView tvPurchasedWeek;
    @NonNull
    public final ProgressBar progressLife;
    @NonNull
    public final TextView tvMonthly;
    @NonNull
    public final ProgressBar progressMonth;
    @NonNull
    public final TextView tvPurchasedMonth;
    @NonNull
    public final TextView tvPriceMonth1;
    @NonNull
    public final TextView tvPriceWeek;
    @NonNull
    public final TextView tvLifeTime;
    @NonNull
    public final TextView tvPriceLife1;
    @NonNull
    public final TextView tvWeek;
    @NonNull
    public final AutofitTextView txtDes;
    @NonNull
    public final TextView txtScript;
    @NonNull
    public final TextView txtPrivacy;
    @NonNull
    public final AppCompatTextView txtTryLimit;
    @NonNull
    public final TextView txtTerms;
    @NonNull
    public final RelativeLayout packageMonth1;
    /**
     * Declared last, though it is the second tick argument.
     */
    @NonNull
    public final AppCompatImageView imgTickMonth;

    /**
     * Arguments follow the ids of the included layout: the root, the three ticks (life, month,
     * week), the buy button, the loading layout, the three popular tags, the three packages, the
     * three progress bars, then the text views and the try-limit text last.
     */
    public LayoutPricePaywallBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatImageView appCompatImageView3, @NonNull RelativeLayout relativeLayout, @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6, @NonNull RelativeLayout relativeLayout7, @NonNull RelativeLayout relativeLayout8, @NonNull RelativeLayout relativeLayout9, @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBar5, @NonNull ProgressBar progressBar6, @NonNull TextView textView, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13, @NonNull AutofitTextView autofitTextView, @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView16, @NonNull AppCompatTextView appCompatTextView) {
        // Ticks, packages and progress bars each arrive as life, month, week. A same-typed trio
        // passed in another order would compile and mix the packages up.
        this.rootView = rootView;
        this.imgTickLife = appCompatImageView;
        this.imgTickMonth = appCompatImageView2;
        this.imgTickWeek = appCompatImageView3;
        this.layoutBuy = relativeLayout;
        // layoutLoading is the only ConstraintLayout argument, sixth in line.
        this.layoutLoading = constraintLayout;
        this.layoutPopular1 = linearLayout;
        this.layoutPopular2 = linearLayout5;
        this.layoutPopular3 = linearLayout6;
        // The packages take arguments 10 to 12 and the progress bars take 13 to 15, each trio a
        // run of one type.
        this.packageLife1 = relativeLayout7;
        this.packageMonth1 = relativeLayout8;
        this.packageWeek = relativeLayout9;
        this.progressLife = progressBar;
        this.progressMonth = progressBar5;
        this.progressWeek = progressBar6;
        // The nine TextViews from textView to textView13 go, in order, to the life title, the
        // monthly title, the three prices, the three purchased labels and the week title.
        this.tvLifeTime = textView;
        this.tvMonthly = textView6;
        this.tvPriceLife1 = textView7;
        this.tvPriceMonth1 = textView8;
        this.tvPriceWeek = textView9;
        this.tvPurchasedLife = textView10;
        this.tvPurchasedMonth = textView11;
        this.tvPurchasedWeek = textView12;
        this.tvWeek = textView13;
        // After the AutofitTextView description come three more TextViews for script, privacy and
        // terms. The AppCompatTextView try-limit text is the last argument, though it is assigned
        // before txtTerms.
        this.txtDes = autofitTextView;
        this.txtScript = textView14;
        this.txtPrivacy = textView15;
        this.txtTryLimit = appCompatTextView;
        this.txtTerms = textView16;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
