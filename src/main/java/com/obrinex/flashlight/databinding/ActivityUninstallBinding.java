/*
 * Holds typed references to the uninstall screen's root layout and its keep and uninstall text
 * views, stored as given by a subclass.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityUninstallBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvKeep;
    @NonNull
    public final TextView tvUninstall;

    public ActivityUninstallBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, TextView tvKeep,
            TextView tvUninstall) {
        // 0 declares no observed fields for this binding.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.tvKeep = tvKeep;
        this.tvUninstall = tvUninstall;
    }
}
