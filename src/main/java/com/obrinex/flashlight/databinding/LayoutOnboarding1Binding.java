/*
 * Abstract data-binding base for the first onboarding page, with no variables and no observed
 * fields.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutOnboarding1Binding extends ViewDataBinding {
    public LayoutOnboarding1Binding(Object obj, View view) {
        super(obj, view, 0);
    }
}
