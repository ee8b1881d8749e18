/*
 * Holds the Christmas onboarding layout's root, title, subtitle and auto-fitting description,
 * stored as passed to the constructor with no lookup by id.
 */
package com.obrinex.flashlight.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import me.grantland.widget.AutofitTextView;

public final class LayoutOnboardingChristmasBinding implements ViewBinding {
    @NonNull
    public final AutofitTextView descriptionText;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Order is root, title, subtitle, description. The two adjacent TextViews can be swapped
     * without a compile error.
     */
    public LayoutOnboardingChristmasBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView5, @NonNull AutofitTextView autofitTextView) {
        this.root = constraintLayout;
        this.titleText = textView;
        this.subtitleText = textView5;
        this.descriptionText = autofitTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
