/*
 * Exposes the phone permission dialog's phone row RelativeLayout and its allow and cancel
 * TextViews, which the subclass constructor sets once.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class DialogPhonePermissionBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout phoneLayout;
    @NonNull
    public final TextView allowButton;
    @NonNull
    public final TextView cancelButton;
    /**
     * Parameter order is phoneLayout, allowButton, cancelButton; the subclass passes slots 4, 8
     * and 7.
     */
    public DialogPhonePermissionBinding(Object _bindingComponent, View _root
        , RelativeLayout phoneLayout
        , TextView allowButton
        , TextView cancelButton
        ) {
        super(_bindingComponent, _root, 0);
        this.phoneLayout = phoneLayout;
        this.allowButton = allowButton;
        this.cancelButton = cancelButton;
    }

    public static final int defaultValue = 0;
}
