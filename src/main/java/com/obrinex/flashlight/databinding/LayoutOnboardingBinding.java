/*
 * Holds an onboarding layout's root, title and welcome text. It is built straight from its
 * constructor with no id lookup, so the caller must supply the right views.
 */
package com.obrinex.flashlight.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutOnboardingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView titleText;
    /** The "Welcome to" line (id txtWelcomeToBright) that Splash words by language. */
    @NonNull
    public final TextView txtWelcomeToBright;

    /**
     * The two TextViews come title first, then the welcome line. Swapped arguments would still
     * compile.
     */
    public LayoutOnboardingBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView,
            @NonNull TextView txtWelcomeToBright) {
        this.root = constraintLayout;
        this.titleText = textView;
        this.txtWelcomeToBright = txtWelcomeToBright;

    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
