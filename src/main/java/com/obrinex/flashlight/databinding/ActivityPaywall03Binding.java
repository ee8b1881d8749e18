/*
 * Declares final references to eighteen views of one screen: a close image, a card, three
 * constraint layouts, three progress bars, a scroll view, a switch, an auto-fitting text view from
 * the me.grantland widget library and seven plain text views. The constructor only stores the
 * views it is handed, in the same order as its parameters. ActivityPaywall03BindingImpl locates
 * them in the inflated tree.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import me.grantland.widget.AutofitTextView;

public abstract class ActivityPaywall03Binding extends ViewDataBinding {

    /**
     * Passes 0 observable fields to ViewDataBinding, so this binding tracks no data objects. The
     * eighteen arguments are assigned one to one, with no checks.
     */
    public ActivityPaywall03Binding(Object _bindingComponent, View _root, AppCompatImageView imgClose, CardView layoutContinue, ConstraintLayout layoutDateIap, ConstraintLayout layoutInfor, ConstraintLayout layoutTrial, ProgressBar progress0, ProgressBar progress1, ProgressBar progress2, ScrollView scrollView, SwitchCompat swTrial, AutofitTextView tvContinue, TextView tvDescription, TextView tvDetailPrice, TextView tvPrice1, TextView tvPrice2, TextView tvRenew, TextView tvSwTrial, TextView tvUtilTime) {
        super(_bindingComponent, _root, 0);
        this.imgClose = imgClose;
        this.layoutContinue = layoutContinue;
        this.layoutDateIap = layoutDateIap;
        this.layoutInfor = layoutInfor;
        this.layoutTrial = layoutTrial;
        this.progress0 = progress0;
        this.progress1 = progress1;
        this.progress2 = progress2;
        this.scrollView = scrollView;
        this.swTrial = swTrial;
        this.tvContinue = tvContinue;
        this.tvDescription = tvDescription;
        this.tvDetailPrice = tvDetailPrice;
        this.tvPrice1 = tvPrice1;
        this.tvPrice2 = tvPrice2;
        this.tvRenew = tvRenew;
        this.tvSwTrial = tvSwTrial;
        this.tvUtilTime = tvUtilTime;
    }

    @NonNull
    public final AppCompatImageView imgClose;

    @NonNull
    public final CardView layoutContinue;

    @NonNull
    public final ConstraintLayout layoutDateIap;

    @NonNull
    public final ConstraintLayout layoutInfor;

    @NonNull
    public final ConstraintLayout layoutTrial;

    @NonNull
    public final ProgressBar progress0;

    @NonNull
    public final ProgressBar progress1;

    @NonNull
    public final ProgressBar progress2;

    @NonNull
    public final ScrollView scrollView;

    /**
     * A SwitchCompat; its checked state is not read or kept by this class, so callers read it from
     * the view.
     */
    @NonNull
    public final SwitchCompat swTrial;

    /**
     * Typed as AutofitTextView rather than TextView, so callers can use that widget's own methods
     * without a cast.
     */
    @NonNull
    public final AutofitTextView tvContinue;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvDetailPrice;

    @NonNull
    public final TextView tvPrice1;

    @NonNull
    public final TextView tvPrice2;

    @NonNull
    public final TextView tvRenew;

    @NonNull
    public final TextView tvSwTrial;

    @NonNull
    public final TextView tvUtilTime;
}
