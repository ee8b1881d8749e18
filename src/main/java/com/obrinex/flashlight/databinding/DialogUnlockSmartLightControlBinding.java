/*
 * Exposes the unlock dialog's later text view and unlock container as final fields. It also offers
 * a static inflate that builds the dialog layout and returns its binding.
 */
package com.obrinex.flashlight.databinding;

import com.obrinex.flashlight.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogUnlockSmartLightControlBinding extends ViewDataBinding {

    public static final int defaultFlags = 0;
    @NonNull
    public final TextView later;
    @NonNull
    public final LinearLayout unlock;

    public DialogUnlockSmartLightControlBinding(Object bindingComponent, @NonNull View root, @NonNull TextView later, @NonNull LinearLayout unlock) {
        super(bindingComponent, root, 0);
        this.later = later;
        this.unlock = unlock;
    }

    @NonNull
    public static DialogUnlockSmartLightControlBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent. The default component from DataBindingUtil is used.
        return ViewDataBinding.<DialogUnlockSmartLightControlBinding>inflateInternal(inflater, R.layout.dialog_unlock_smart_light_control, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
