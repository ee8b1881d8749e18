/*
 * Wraps a LinearLayout root for the permission screen and exposes only that root; no child views
 * are looked up.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityPermissionOverBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityPermissionOverBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPermissionOverBinding bind(@NonNull View rootView) {
        // The cast fails with ClassCastException if the given view is not a LinearLayout.
        return new ActivityPermissionOverBinding((LinearLayout) rootView);
    }
}
