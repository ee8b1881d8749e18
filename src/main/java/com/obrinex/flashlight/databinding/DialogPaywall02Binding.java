/*
 * Exposes the second paywall dialog's close button, progress bar and three text views as final,
 * non-null fields, each set once from views a subclass has located.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPaywall02Binding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imgClose;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvGetPremium;
    @NonNull
    public final TextView tvPriceDescription;

    public DialogPaywall02Binding(Object bindingComponent, @NonNull View root, @NonNull AppCompatImageView imgClose, @NonNull ProgressBar progressBar, @NonNull TextView tvDescription, @NonNull TextView tvGetPremium, @NonNull TextView tvPriceDescription) {
        // With zero local observable-field slots, no field change can make this binding dirty.
        super(bindingComponent, root, 0);
        this.imgClose = imgClose;
        this.progressBar = progressBar;
        this.tvDescription = tvDescription;
        this.tvGetPremium = tvGetPremium;
        this.tvPriceDescription = tvPriceDescription;
    }
}
