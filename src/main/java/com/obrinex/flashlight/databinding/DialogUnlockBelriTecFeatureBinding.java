/*
 * Abstract data binding base for a layout whose binding exposes no view fields, only the root held
 * by ViewDataBinding.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogUnlockBelriTecFeatureBinding extends ViewDataBinding {

  public DialogUnlockBelriTecFeatureBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
