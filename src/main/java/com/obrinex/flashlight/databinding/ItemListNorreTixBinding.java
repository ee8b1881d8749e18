/*
 * Wraps a single RelativeLayout as a view binding, and getRoot returns it. There is no inflate or
 * bind step, so callers must supply the view.
 */
package com.obrinex.flashlight.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemListNorreTixBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  public ItemListNorreTixBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
