/*
 * Declares the notification permission dialog's allow and cancel TextViews and a static inflate
 * that builds the binding for dialog_notification_permission.
 */
package com.obrinex.flashlight.databinding;

import com.obrinex.flashlight.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class DialogNotificationPermissionBinding extends ViewDataBinding {

    @NonNull
    public final TextView allowButton;
    @NonNull
    public final TextView cancelButton;
    public DialogNotificationPermissionBinding(Object _bindingComponent, View _root
        , TextView allowButton
        , TextView cancelButton
        ) {
        // No observable fields are tracked, so nothing here triggers a rebind by itself.
        super(_bindingComponent, _root, 0);
        this.allowButton = allowButton;
        this.cancelButton = cancelButton;
    }

    public static final int defaultValue = 0;

    /**
     * The root comes back detached because the parent is null and attachToParent is false, so the
     * caller must attach it; the default DataBindingComponent is used.
     */
    @NonNull
    public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogNotificationPermissionBinding>inflateInternal(inflater, R.layout.dialog_notification_permission, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
