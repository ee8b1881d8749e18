/*
 * Declares typed, final references to the views of the layout bound by ActivityMainBindingImpl:
 * images, Lottie animations, a battery view, several containers, and two nested bindings for
 * included layouts. The subclass fills every field through the single constructor, and
 * ViewDataBinding supplies the shared rebind machinery.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obrinex.flashlight.customview.BatteryView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Binding of the included banner layout, built by the subclass from the include's view.
   */
  @NonNull
  public final LayoutBannerIapBinding bannerIap;

  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final AppCompatImageView bgBelow;

  @NonNull
  public final AppCompatImageView bgOn;

  /**
   * Typed holder for the included bottom sheet, assembled by ActivityMainBindingImpl after it
   * finds each required child view.
   */
  @NonNull
  public final LayoutBottomSheetMainBinding bottomSheet;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout floatAds;

  @NonNull
  public final AppCompatImageView imgFlashlight;

  @NonNull
  public final AppCompatImageView imgGiftChristmas;

  @NonNull
  public final AppCompatImageView imgMenu;

  /**
   * Filled from the view with ID img_paywall.
   */
  @NonNull
  public final LottieAnimationView lottiePaywall;

  @NonNull
  public final AppCompatImageView imgSwitch;

  /**
   * The main content layout, taken from slot 2 of the subclass's bindings array rather than found
   * by ID.
   */
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final View layoutAdsFake;

  @NonNull
  public final RelativeLayout layoutAlphaTooltip;
  /**
   * The outermost layout, which is the binding's root view (slot 0).
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final LottieAnimationView lottieSnow;

  @NonNull
  public final LottieAnimationView lottieToolTip;

  @NonNull
  public final TextView txtPercent;

  @NonNull
  public final View viewAlpha;

  @NonNull
  public final View viewAlpha2;

  /** The mode's background gradient (id bg_main). */
  @NonNull
  public final View bgMain;

  /** The banner container (id layout_ads) that BannerAdsUtils fills. */
  @NonNull
  public final FrameLayout layoutAds;

  /**
   * Parameters are matched by position to ActivityMainBindingImpl's arguments. Two parameters of
   * the same type swapped here would compile, and each would silently receive the other's view.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, LayoutBannerIapBinding bannerIap,
    BatteryView batteryView, AppCompatImageView bgBelow, AppCompatImageView bgOn,
    LayoutBottomSheetMainBinding bottomSheet, CoordinatorLayout coordinatorLayout, FrameLayout floatAds,
    AppCompatImageView imgFlashlight, AppCompatImageView imgGiftChristmas, AppCompatImageView imgMenu, LottieAnimationView lottiePaywall,
    AppCompatImageView imgSwitch, RelativeLayout layoutMain, View layoutAdsFake,
    RelativeLayout layoutAlphaTooltip,
    RelativeLayout layoutRoot, LottieAnimationView lottieSnow, LottieAnimationView lottieToolTip,
    TextView txtPercent, View viewAlpha, View viewAlpha2, View bgMain, FrameLayout layoutAds) {
    // Passes 0 observable fields, since the layout declares no variables.
    super(_bindingComponent, _root, 0);
    this.bannerIap = bannerIap;
    this.batteryView = batteryView;
    this.bgBelow = bgBelow;
    this.bgOn = bgOn;
    this.bottomSheet = bottomSheet;
    this.coordinatorLayout = coordinatorLayout;
    this.floatAds = floatAds;
    this.imgFlashlight = imgFlashlight;
    this.imgGiftChristmas = imgGiftChristmas;
    this.imgMenu = imgMenu;
    this.lottiePaywall = lottiePaywall;
    this.imgSwitch = imgSwitch;
    this.layoutMain = layoutMain;
    this.layoutAdsFake = layoutAdsFake;
    this.layoutAlphaTooltip = layoutAlphaTooltip;
    this.layoutRoot = layoutRoot;
    this.lottieSnow = lottieSnow;
    this.lottieToolTip = lottieToolTip;
    this.txtPercent = txtPercent;
    this.viewAlpha = viewAlpha;
    this.viewAlpha2 = viewAlpha2;
    this.bgMain = bgMain;
    this.layoutAds = layoutAds;

  }
}
