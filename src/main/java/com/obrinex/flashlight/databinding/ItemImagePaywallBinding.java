/*
 * Declares an image handle and two text handles for R.layout.item_image_paywall, each set once by
 * the constructor. The static inflate goes through ViewDataBinding.inflateInternal with the
 * default binding component. The subclass casts its mapped slots, so binding succeeds only when
 * the layout holds views of these classes at the matching ids.
 */
package com.obrinex.flashlight.databinding;

import com.obrinex.flashlight.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemImagePaywallBinding extends ViewDataBinding {
  public static final int ROOT_VIEW_ID;

  @NonNull
  public final AppCompatImageView imgImage;

  @NonNull
  public final AppCompatTextView txtContent;

  @NonNull
  public final AppCompatTextView txtTitle;

  static {
    ROOT_VIEW_ID = 0;
  }

  public ItemImagePaywallBinding(Object _bindingComponent, View _root,
      AppCompatImageView imgImage, AppCompatTextView txtContent, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, 0);
    this.imgImage = imgImage;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

    @NonNull
    public static ItemImagePaywallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot set to false, root may be null and only supplies layout parameters.
        return ViewDataBinding.<ItemImagePaywallBinding>inflateInternal(inflater, R.layout.item_image_paywall, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
