package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the widget's root view; the widget provider sets its children by id.
 */
public final class WidgetBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    private WidgetBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetBinding bind(@NonNull View rootView) {
        return new WidgetBinding((FrameLayout) rootView);
    }
}
