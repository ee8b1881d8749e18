/*
 * Gives typed access to the eight child views of the activity_more_app layout, under a
 * LinearLayout root. They are a title bar with back and info icons, a WebView with a ProgressBar,
 * and an error area with its message text. inflate builds the layout and passes the root to bind,
 * and bind can also be called on a root inflated elsewhere. bind checks every id before the
 * private constructor runs, so it either sets all fields or returns nothing.
 */
package com.obrinex.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obrinex.ads.R;

/**
 * All fields are final references. If a view is later swapped out of the tree it is not reflected
 * here, so bind again on the new root.
 */
public final class ActivityMoreAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final TextView tvLoadFailed;

  /**
   * Reached only from bind, which has already rejected any missing view.
   */
  private ActivityMoreAppBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout layoutTitle, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull ImageView ivInfo, @NonNull WebView webView, @NonNull ProgressBar progress, @NonNull LinearLayout layoutError, @NonNull TextView tvLoadFailed) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.ivInfo = ivInfo;
    this.webView = webView;
    this.progress = progress;
    this.layoutError = layoutError;
    this.tvLoadFailed = tvLoadFailed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own LinearLayout, which bind then
    // casts. Attaching is done afterwards with addView, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_more_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreAppBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and the first null ends the block. id keeps that view's id because
    // it is assigned before the lookup. For example, a layout missing both webView and progress
    // reports only webView.
    missingId: {
      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.layoutError;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.tvLoadFailed;
      TextView tvLoadFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadFailed == null) {
        break missingId;
      }

      return new ActivityMoreAppBinding((LinearLayout) rootView, layoutTitle, ivBack, tvTitle, ivInfo, webView, progress, layoutError, tvLoadFailed);
    }
    // The message carries the resource name, not the bare integer, for example one ending in
    // id/tvLoadFailed when that view is absent. The NullPointerException ends bind without a
    // result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
