/*
 * Base binding for a layout with no typed view fields; it passes zero observable-field slots to
 * ViewDataBinding.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogPaywall03Binding extends ViewDataBinding {

    public DialogPaywall03Binding(View view, Object obj) {
        super(obj, view, 0);
    }
}
