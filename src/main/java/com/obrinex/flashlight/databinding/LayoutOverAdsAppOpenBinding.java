/*
 * Wraps the root of the app-open ad overlay layout in a ViewBinding, with no child lookups.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the layout's root view; the code finds its children by id.
 */
public final class LayoutOverAdsAppOpenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so bind is the only way in.
     */
    private LayoutOverAdsAppOpenBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOverAdsAppOpenBinding bind(@NonNull View rootView) {
        // No ids are checked, so no missing-view error is possible. The cast throws
        // ClassCastException for any other root type.
        return new LayoutOverAdsAppOpenBinding((ConstraintLayout) rootView);
    }
}
