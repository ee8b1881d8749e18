/*
 * Keeps final, non-null references to the first paywall dialog's close button, progress bar and
 * text views. The constructor assigns them once from views a subclass has already found, and
 * callers change the dialog by reaching through these fields.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPaywall01Binding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imgClose;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvGetDiscount;
    @NonNull
    public final TextView tvOff;
    @NonNull
    public final TextView tvPercent;
    @NonNull
    public final TextView tvPriceDescription;

    public DialogPaywall01Binding(Object bindingComponent, @NonNull View root, @NonNull AppCompatImageView imgClose, @NonNull ProgressBar progressBar, @NonNull TextView tvDescription, @NonNull TextView tvGetDiscount, @NonNull TextView tvOff, @NonNull TextView tvPercent, @NonNull TextView tvPriceDescription) {
        // Passes 0 local observable-field slots to ViewDataBinding, so no field of this binding is
        // observed for changes.
        super(bindingComponent, root, 0);
        this.imgClose = imgClose;
        this.progressBar = progressBar;
        this.tvDescription = tvDescription;
        this.tvGetDiscount = tvGetDiscount;
        this.tvOff = tvOff;
        this.tvPercent = tvPercent;
        this.tvPriceDescription = tvPriceDescription;
    }
}
