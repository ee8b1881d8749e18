/*
 * Declares three view handles for a feedback item layout, icState, rootLayout and tvName. All
 * three are set once by the constructor on top of ViewDataBinding, with no observed fields.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFeedBackBinding extends ViewDataBinding {
  public static final int ROOT_VIEW_ID;

  @NonNull
  public final AppCompatImageView icState;

  /**
   * The subclass fills this from slot 0, so it is the same view as the binding's root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvName;

  static {
    ROOT_VIEW_ID = 0;
  }

  public ItemFeedBackBinding(Object _bindingComponent, View _root,
      AppCompatImageView icState, LinearLayout rootLayout, TextView tvName) {
    super(_bindingComponent, _root, 0);
    this.icState = icState;
    this.rootLayout = rootLayout;
    this.tvName = tvName;
  }
}
