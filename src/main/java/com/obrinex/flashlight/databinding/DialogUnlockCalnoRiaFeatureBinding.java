/*
 * Holds two LinearLayout handles for the unlock dialog layout on top of ViewDataBinding, each set
 * once in the constructor. This type has no inflate helper, so instances come from a subclass
 * constructor.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogUnlockCalnoRiaFeatureBinding extends ViewDataBinding {
  public static final int ROOT_VIEW_ID;

  @NonNull
  public final LinearLayout layoutUnlockBelriTec;

  @NonNull
  public final LinearLayout layoutWatchAds;

  static {
    ROOT_VIEW_ID = 0;
  }

  /**
   * The parameter order is layoutUnlockBelriTec, then layoutWatchAds. Both are LinearLayout, so
   * swapped arguments would not fail.
   */
  public DialogUnlockCalnoRiaFeatureBinding(Object _bindingComponent, View _root,
      LinearLayout layoutUnlockBelriTec, LinearLayout layoutWatchAds) {
    // 0 means there are no observed local fields.
    super(_bindingComponent, _root, 0);
    this.layoutUnlockBelriTec = layoutUnlockBelriTec;
    this.layoutWatchAds = layoutWatchAds;
  }
}
