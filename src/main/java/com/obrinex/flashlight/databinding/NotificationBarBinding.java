package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the notification bar's root view; the notification sets its children by id.
 */
public final class NotificationBarBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private NotificationBarBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationBarBinding bind(@NonNull View rootView) {
        return new NotificationBarBinding((LinearLayout) rootView);
    }
}
