/*
 * Gives typed access to the activity_reward layout under a FrameLayout root. It exposes a WebView,
 * an offline ad block of banner, icon, title, content, call-to-action and info views, a countdown
 * FrameLayout, countdown text and a close icon. Callers create it through inflate, which delegates
 * to bind, or call bind on an existing root. bind verifies all eleven children before building, so
 * a returned instance has no null view.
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
 * Fields are final references into a single inflated tree and are never reassigned.
 */
public final class ActivityRewardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout layoutAdsOffline;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtCTA;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final FrameLayout layoutCountdown;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final ImageView ivClose;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private ActivityRewardBinding(@NonNull FrameLayout rootView, @NonNull WebView webView, @NonNull LinearLayout layoutAdsOffline, @NonNull ImageView imgBanner, @NonNull ImageView imgIcon, @NonNull TextView txtTitle, @NonNull TextView txtContent, @NonNull TextView txtCTA, @NonNull ImageView ivInfo, @NonNull FrameLayout layoutCountdown, @NonNull TextView tvCountdown, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.webView = webView;
    this.layoutAdsOffline = layoutAdsOffline;
    this.imgBanner = imgBanner;
    this.imgIcon = imgIcon;
    this.txtTitle = txtTitle;
    this.txtContent = txtContent;
    this.txtCTA = txtCTA;
    this.ivInfo = ivInfo;
    this.layoutCountdown = layoutCountdown;
    this.tvCountdown = tvCountdown;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is never attached during inflation, so root is the layout's FrameLayout and not the
    // parent. Attaching happens afterwards through addView when requested, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so the break for the first null leaves id on that view
    // and skips the rest. The order below decides which missing view is reported.
    missingId: {
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.layoutAdsOffline;
      LinearLayout layoutAdsOffline = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsOffline == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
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

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      // layoutCountdown is looked up as a FrameLayout. If the layout declares this id on another
      // view type, this assignment fails with ClassCastException instead of taking the missing-id
      // path.
      id = R.id.layoutCountdown;
      FrameLayout layoutCountdown = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountdown == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root cast to FrameLayout also throws if bind is given a root of a different type.
      return new ActivityRewardBinding((FrameLayout) rootView, webView, layoutAdsOffline, imgBanner, imgIcon, txtTitle, txtContent, txtCTA, ivInfo, layoutCountdown, tvCountdown, ivClose);
    }
    // Example: without ivClose every earlier lookup succeeds and the last one breaks. The
    // exception text then ends with a resource name ending in id/ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
