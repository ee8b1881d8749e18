/*
 * Declares final references to ten views of one screen: a close image, a card, two progress bars,
 * a scroll view and five text views. The constructor only stores what it is given, and
 * ActivityPaywall02BindingImpl finds the views and passes them in.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPaywall02Binding extends ViewDataBinding {

    /**
     * The 0 passed to ViewDataBinding means no observable fields are tracked. Parameters are
     * assigned as given, so each field's non-null guarantee depends on the caller.
     */
    public ActivityPaywall02Binding(Object _bindingComponent, View _root, AppCompatImageView imgClose, CardView layoutContinue, ProgressBar progress1, ProgressBar progress2, ScrollView scrollView, TextView tvContent1, TextView tvContent2, TextView tvContinue, TextView tvDescription, TextView tvPriceDescription) {
        super(_bindingComponent, _root, 0);
        this.imgClose = imgClose;
        this.layoutContinue = layoutContinue;
        this.progress1 = progress1;
        this.progress2 = progress2;
        this.scrollView = scrollView;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.tvContinue = tvContinue;
        this.tvDescription = tvDescription;
        this.tvPriceDescription = tvPriceDescription;
    }

    @NonNull
    public final AppCompatImageView imgClose;

    @NonNull
    public final CardView layoutContinue;

    @NonNull
    public final ProgressBar progress1;

    @NonNull
    public final ProgressBar progress2;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView tvContent1;

    @NonNull
    public final TextView tvContent2;

    @NonNull
    public final TextView tvContinue;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvPriceDescription;
}
