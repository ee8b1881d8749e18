package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogUnlockSmartLightControlBinding extends ViewDataBinding {

    public static final int defaultFlags = 0;
    /**
     * TextView found at the id later.
     */
    @NonNull
    public final TextView laterButton;
    /**
     * LinearLayout found at the id unlock.
     */
    @NonNull
    public final LinearLayout unlockLayout;

    public DialogUnlockSmartLightControlBinding(Object bindingComponent, @NonNull View root, @NonNull TextView laterButton, @NonNull LinearLayout unlockLayout) {
        super(0, root, bindingComponent);
        this.laterButton = laterButton;
        this.unlockLayout = unlockLayout;
    }
}
