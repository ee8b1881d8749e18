/*
 * Gives typed access to the layout_eco_slide_banner layout under a CoordinatorLayout root. It
 * exposes a FrameLayout side sheet, a WebView, and a CustomHeader from the slidebanner subpackage.
 * inflate builds the tree and calls bind, which returns only when all three views resolve.
 */
package com.obrinex.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obrinex.ads.R;
import com.obrinex.ads.slidebanner.CustomHeader;

/**
 * Fields are final references into one inflated tree.
 */
public final class LayoutEcoSlideBannerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout sideSheetLayout;

  @NonNull
  public final WebView webView;

  /**
   * Typed as CustomHeader, so the layout must declare that class for headerViewOutside or the
   * lookup throws ClassCastException.
   */
  @NonNull
  public final CustomHeader headerViewOutside;

  private LayoutEcoSlideBannerBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout sideSheetLayout, @NonNull WebView webView, @NonNull CustomHeader headerViewOutside) {
    this.rootView = rootView;
    this.sideSheetLayout = sideSheetLayout;
    this.webView = webView;
    this.headerViewOutside = headerViewOutside;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEcoSlideBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEcoSlideBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, so root is the CoordinatorLayout that bind casts. Attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_eco_slide_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEcoSlideBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching. The first null exits with id naming that view, and later
    // views are not searched.
    missingId: {
      id = R.id.sideSheetLayout;
      FrameLayout sideSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideSheetLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.headerViewOutside;
      CustomHeader headerViewOutside = ViewBindings.findChildViewById(rootView, id);
      if (headerViewOutside == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new LayoutEcoSlideBannerBinding((CoordinatorLayout) rootView, sideSheetLayout, webView, headerViewOutside);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
