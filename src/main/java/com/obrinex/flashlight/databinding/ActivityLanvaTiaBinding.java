/*
 * Abstract holder for the views of a layout with an app bar, a back image, a content area, an
 * included banner and a RecyclerView, exposed as final fields that ActivityLanvaTiaBindingImpl
 * fills through the constructor.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityLanvaTiaBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout appBar;

  @NonNull
  public final LayoutBannerIapBinding bannerIap;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final RecyclerView rcvLanvaTia;

  /**
   * ActivityLanvaTiaBindingImpl passes arguments by position, so this order must stay in step
   * with it.
   */
  public ActivityLanvaTiaBinding(Object _bindingComponent, View _root, RelativeLayout appBar,
    LayoutBannerIapBinding bannerIap, AppCompatImageView imgBack,
    RelativeLayout layoutContent, RecyclerView rcvLanvaTia) {
    // The 0 tells ViewDataBinding that the layout has no observable fields to track.
    super(_bindingComponent, _root, 0);
    this.appBar = appBar;
    this.bannerIap = bannerIap;
    this.imgBack = imgBack;
    this.layoutContent = layoutContent;
    this.rcvLanvaTia = rcvLanvaTia;
  }
}
