package com.obrinex.flashlight.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds view references only. There are no variables and no rebind pass. getRoot returns the
 * ConstraintLayout, which is the view a parent should attach.
 */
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
}
