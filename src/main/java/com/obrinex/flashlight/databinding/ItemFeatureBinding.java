package com.obrinex.flashlight.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Same shape as ItemColorBinding: three child views plus the root, all fixed at construction.
 */
public final class ItemFeatureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView featureIcon;

  @NonNull
  public final TextView featureTitle;

  /**
   * Kept apart from rootView even though both are ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout featureContainer;

  public ItemFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView featureIcon, @NonNull TextView featureTitle,
      @NonNull ConstraintLayout featureContainer) {
    this.rootView = rootView;
    this.featureIcon = featureIcon;
    this.featureTitle = featureTitle;
    this.featureContainer = featureContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
