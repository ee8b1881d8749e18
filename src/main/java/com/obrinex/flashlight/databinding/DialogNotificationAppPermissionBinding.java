/*
 * Holds the notification app permission dialog's allow and cancel buttons as TextView fields,
 * which the subclass constructor sets once.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class DialogNotificationAppPermissionBinding extends ViewDataBinding {

    @NonNull
    public final TextView allowButton;
    @NonNull
    public final TextView cancelButton;
    public DialogNotificationAppPermissionBinding(Object _bindingComponent, View _root
        , TextView allowButton
        , TextView cancelButton
        ) {
        // 0 observable fields: these bindings carry views only, not observed data.
        super(_bindingComponent, _root, 0);
        this.allowButton = allowButton;
        this.cancelButton = cancelButton;
    }

    public static final int defaultValue = 0;
}
