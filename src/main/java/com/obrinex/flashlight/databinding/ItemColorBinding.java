/*
 * Binds the item_color layout through plain view binding, without ViewDataBinding. inflate builds
 * the view tree, and bind looks up three required children by id. If a lookup fails, bind stops
 * with a NullPointerException that names the first missing id. The result keeps the root
 * ConstraintLayout and the three children as final fields, and getRoot returns that root.
 */
package com.obrinex.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinex.flashlight.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemColorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView colorImage;

  @NonNull
  public final AppCompatImageView checkIcon;

  @NonNull
  public final RelativeLayout colorContainer;

  public ItemColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView colorImage, @NonNull AppCompatImageView checkIcon,
      @NonNull RelativeLayout colorContainer) {
    this.rootView = rootView;
    this.colorImage = colorImage;
    this.checkIcon = checkIcon;
    this.colorContainer = colorContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false, so parent only supplies layout parameters, and attaches
    // by hand afterwards. When attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorBinding bind(@NonNull View rootView) {
      int id;
      // Each failed lookup breaks out of the labelled block with id still naming the missing view.
      // Success returns from inside the block, so the code after it runs only on failure.
      missingId: {
          // The lookups run in this order, so if several children are missing only img_check, the
          // first, is reported. The ids map to fields with different names: img_check to
          // checkIcon, img_color to colorImage and layoutItem to colorContainer.
          id = R.id.img_check;
          AppCompatImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
          if (checkIcon == null) {
              break missingId;
          }

          id = R.id.img_color;
          RoundedImageView colorImage = ViewBindings.findChildViewById(rootView, id);
          if (colorImage == null) {
              break missingId;
          }

          id = R.id.layoutItem;
          RelativeLayout colorContainer = ViewBindings.findChildViewById(rootView, id);
          if (colorContainer == null) {
              break missingId;
          }

          // The root is cast to ConstraintLayout, so any other root class throws
          // ClassCastException.
          return new ItemColorBinding((ConstraintLayout) rootView, colorImage, checkIcon, colorContainer);
      }
      // getResourceName gives the full package:type/entry name. For example, if img_color is
      // absent, the message ends in id/img_color.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
