/*
 * Holds one handle, the layout's root RelativeLayout, on top of ViewDataBinding with no observed
 * fields. It declares no inflate helper, so instances come from a subclass.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLanvaTiaAdsBinding extends ViewDataBinding {
  public static final int ROOT_VIEW_ID;

  @NonNull
  public final RelativeLayout rootLayout;

  static {
    ROOT_VIEW_ID = 0;
  }

  public ItemLanvaTiaAdsBinding(Object _bindingComponent, View _root,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }
}
