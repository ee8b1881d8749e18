/*
 * Declares the binding shape for a single product row of a paywall: seven final view fields filled
 * once by a subclass constructor. A static inflate creates the view tree and its binding in one
 * call, after which callers read the fields.
 */
package com.obrinex.flashlight.databinding;

import com.obrinex.flashlight.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ViewPaywall01ProductBinding extends ViewDataBinding {
  public static final int bindingVersion = 0;

  @NonNull
  public final AppCompatImageView imgSelect;

  @NonNull
  public final FrameLayout layoutPrice;

  @NonNull
  public final RelativeLayout layoutProduct;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView recommend;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments must arrive in this exact order; most share View subtypes, and a swap would still
   * compile.
   */
  public ViewPaywall01ProductBinding(Object _bindingComponent, View _root,
      AppCompatImageView imgSelect, FrameLayout layoutPrice, RelativeLayout layoutProduct,
      ProgressBar progress, TextView recommend, TextView tvPrice, TextView tvTitle) {
    // Zero observable fields, so no property listeners are registered.
    super(_bindingComponent, _root, 0);
    this.imgSelect = imgSelect;
    this.layoutPrice = layoutPrice;
    this.layoutProduct = layoutProduct;
    this.progress = progress;
    this.recommend = recommend;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

    @NonNull
    public static ViewPaywall01ProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal inflates R.layout.view_paywall01_product with the default component.
        // root supplies layout params and, only when attachToRoot is true, becomes the parent of
        // the new view.
        return ViewDataBinding.<ViewPaywall01ProductBinding>inflateInternal(inflater, R.layout.view_paywall01_product, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
