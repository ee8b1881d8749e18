/*
 * Gives typed access to the layout_collapsible_banner_ads_expand layout under a ConstraintLayout
 * root. It exposes a CollapseRoundedView container, a WebView bound from webViewBanner, two
 * offline layouts, an info layout and a close icon. inflate creates the tree and passes it to
 * bind. bind resolves all six children in order and throws on the first one missing.
 */
package com.obrinex.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obrinex.ads.R;
import com.obrinex.ads.bannercollapsible.CollapseRoundedView;

/**
 * Here layoutAdsOffline is a ConstraintLayout, while other bindings in this package type the same
 * id as a LinearLayout. The type follows whichever layout is bound.
 */
public final class LayoutCollapsibleBannerAdsExpandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * CollapseRoundedView comes from this package's bannercollapsible subpackage. The lookup below
   * casts to it, so the layout must use that class for this id.
   */
  @NonNull
  public final CollapseRoundedView containerWebView;

  @NonNull
  public final WebView webViewBanner;

  @NonNull
  public final ConstraintLayout layoutAdsOffline;

  @NonNull
  public final RelativeLayout layoutAdsOffline2;

  @NonNull
  public final RelativeLayout layoutInfo2;

  @NonNull
  public final ImageView imgClose;

  private LayoutCollapsibleBannerAdsExpandBinding(@NonNull ConstraintLayout rootView, @NonNull CollapseRoundedView containerWebView, @NonNull WebView webViewBanner, @NonNull ConstraintLayout layoutAdsOffline, @NonNull RelativeLayout layoutAdsOffline2, @NonNull RelativeLayout layoutInfo2, @NonNull ImageView imgClose) {
    this.rootView = rootView;
    this.containerWebView = containerWebView;
    this.webViewBanner = webViewBanner;
    this.layoutAdsOffline = layoutAdsOffline;
    this.layoutAdsOffline2 = layoutAdsOffline2;
    this.layoutInfo2 = layoutInfo2;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollapsibleBannerAdsExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollapsibleBannerAdsExpandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, so root is the ConstraintLayout that bind expects. addView is then
    // used only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_collapsible_banner_ads_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollapsibleBannerAdsExpandBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break leaves it naming the absent view.
    // containerWebView is checked first, so a layout lacking both it and webViewBanner reports
    // containerWebView.
    missingId: {
      id = R.id.containerWebView;
      CollapseRoundedView containerWebView = ViewBindings.findChildViewById(rootView, id);
      if (containerWebView == null) {
        break missingId;
      }

      id = R.id.webViewBanner;
      WebView webViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (webViewBanner == null) {
        break missingId;
      }

      id = R.id.layoutAdsOffline;
      ConstraintLayout layoutAdsOffline = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsOffline == null) {
        break missingId;
      }

      id = R.id.layoutAdsOffline2;
      RelativeLayout layoutAdsOffline2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsOffline2 == null) {
        break missingId;
      }

      id = R.id.layoutInfo2;
      RelativeLayout layoutInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo2 == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new LayoutCollapsibleBannerAdsExpandBinding((ConstraintLayout) rootView, containerWebView, webViewBanner, layoutAdsOffline, layoutAdsOffline2, layoutInfo2, imgClose);
    }
    // The message uses the resource name, for example one ending in id/layoutInfo2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
