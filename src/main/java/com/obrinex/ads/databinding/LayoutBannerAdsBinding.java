/*
 * Gives typed access to the layout_banner_ads layout under a FrameLayout root. It exposes a
 * WebView bound from the id webViewBanner and an offline ad block with icon, title, content,
 * call-to-action and info views. inflate creates the tree and calls bind, and bind may also wrap a
 * root created elsewhere. All seven children must resolve before the private constructor runs, so
 * each field is non-null.
 */
package com.obrinex.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obrinex.ads.R;

/**
 * The WebView field is webViewBanner, not webView as in the full-screen bindings, matching this
 * layout's id.
 */
public final class LayoutBannerAdsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webViewBanner;

  @NonNull
  public final LinearLayout layoutAdsOffline;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtCTA;

  @NonNull
  public final ImageView imgInfo;

  /**
   * Only bind calls this, after every lookup has passed.
   */
  private LayoutBannerAdsBinding(@NonNull FrameLayout rootView, @NonNull WebView webViewBanner, @NonNull LinearLayout layoutAdsOffline, @NonNull ImageView imgIcon, @NonNull TextView txtTitle, @NonNull TextView txtContent, @NonNull TextView txtCTA, @NonNull ImageView imgInfo) {
    this.rootView = rootView;
    this.webViewBanner = webViewBanner;
    this.layoutAdsOffline = layoutAdsOffline;
    this.imgIcon = imgIcon;
    this.txtTitle = txtTitle;
    this.txtContent = txtContent;
    this.txtCTA = txtCTA;
    this.imgInfo = imgInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the root with no parent, so it is detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps root as the banner's FrameLayout. Attaching, if requested, happens
    // afterwards with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_banner_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerAdsBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before searching, so leaving the block early keeps the id of the
    // missing view. Views after it are not searched.
    missingId: {
      id = R.id.webViewBanner;
      WebView webViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (webViewBanner == null) {
        break missingId;
      }

      id = R.id.layoutAdsOffline;
      LinearLayout layoutAdsOffline = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsOffline == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtCTA;
      TextView txtCTA = ViewBindings.findChildViewById(rootView, id);
      if (txtCTA == null) {
        break missingId;
      }

      id = R.id.imgInfo;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout; another type throws ClassCastException.
      return new LayoutBannerAdsBinding((FrameLayout) rootView, webViewBanner, layoutAdsOffline, imgIcon, txtTitle, txtContent, txtCTA, imgInfo);
    }
    // Example: a layout without imgInfo passes six lookups and breaks on the seventh. The message
    // then names a resource ending in id/imgInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
