/*
 * Base binding for the congratulation unlock dialog that exposes no child views, only the root,
 * and declares zero observable fields through the 0 passed to ViewDataBinding.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class DialogCongratulationUnlockAlertBinding extends ViewDataBinding {

    public DialogCongratulationUnlockAlertBinding(Object _bindingComponent, View _root
        ) {
        super(_bindingComponent, _root, 0);
    }
}
