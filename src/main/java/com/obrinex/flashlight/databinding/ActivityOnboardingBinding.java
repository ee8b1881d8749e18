/*
 * Holds the onboarding screen's views for a subclass to fill, including a nested binding for the
 * Christmas start layout. Each final field is set exactly once, from the constructor parameter of
 * the same name.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ActivityOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgSwitch;

  @NonNull
  public final LottieAnimationView lottieSnow;

  /**
   * This field holds a nested binding object, not a view; the subclass builds it from a child view
   * of the layout.
   */
  @NonNull
  public final LayoutOnboardingChristmasBinding layoutChristmas;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final TextView txtPress;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The parameter order differs from the field order, so a subclass must pass its arguments by
   * position as listed here.
   */
  public ActivityOnboardingBinding(Object _bindingComponent, View _root,
      AppCompatImageView imgSwitch, LottieAnimationView lottieSnow, ConstraintLayout rootLayout,
      TextView skipButton, TextView txtPress, ViewPager2 viewPager,
      LayoutOnboardingChristmasBinding layoutChristmas) {
    // The third argument is the local-field count that ViewDataBinding receives; zero means no
    // observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.imgSwitch = imgSwitch;
    this.lottieSnow = lottieSnow;
    this.rootLayout = rootLayout;
    this.skipButton = skipButton;
    this.txtPress = txtPress;
    this.viewPager = viewPager;
    this.layoutChristmas = layoutChristmas;
  }
}
