/*
 * Gives typed access to the ten child views of the activity_interstitial layout, which sits under
 * a FrameLayout root. Callers get an instance in one of two ways: inflate builds the layout and
 * then calls bind, or they pass an already inflated root to bind directly. bind resolves every
 * child id in a fixed order and constructs the object only once all ten are present, so a finished
 * instance never holds a null view.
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
 * Holds the root and ten child views. All are final, so one instance stays tied to one inflated
 * tree for its whole life.
 */
public final class ActivityInterstitialBinding implements ViewBinding {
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
  public final ImageView imgInfo;

  @NonNull
  public final TextView txtCountDown;

  @NonNull
  public final ImageView imgCloseInter;

  /**
   * Private, so bind, after its null checks, is the only way to build an instance.
   */
  private ActivityInterstitialBinding(@NonNull FrameLayout rootView, @NonNull WebView webView, @NonNull LinearLayout layoutAdsOffline, @NonNull ImageView imgBanner, @NonNull ImageView imgIcon, @NonNull TextView txtTitle, @NonNull TextView txtContent, @NonNull TextView txtCTA, @NonNull ImageView imgInfo, @NonNull TextView txtCountDown, @NonNull ImageView imgCloseInter) {
    this.rootView = rootView;
    this.webView = webView;
    this.layoutAdsOffline = layoutAdsOffline;
    this.imgBanner = imgBanner;
    this.imgIcon = imgIcon;
    this.txtTitle = txtTitle;
    this.txtContent = txtContent;
    this.txtCTA = txtCTA;
    this.imgInfo = imgInfo;
    this.txtCountDown = txtCountDown;
    this.imgCloseInter = imgCloseInter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without a container's layout parameters and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterstitialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the view by hand, so bind
    // always receives the layout's own root rather than the parent. The parent, when given, still
    // supplies layout parameters. A true attachToParent with a null parent reaches addView on null
    // and throws.
    View root = inflater.inflate(R.layout.activity_interstitial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterstitialBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up. When a lookup yields null and the block is
    // left early, id still names the missing view, and later ids are never tried.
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

      id = R.id.imgInfo;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.txtCountDown;
      TextView txtCountDown = ViewBindings.findChildViewById(rootView, id);
      if (txtCountDown == null) {
        break missingId;
      }

      id = R.id.imgCloseInter;
      ImageView imgCloseInter = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseInter == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout fails with ClassCastException if bind is handed a root of
      // another type, even when every child exists.
      return new ActivityInterstitialBinding((FrameLayout) rootView, webView, layoutAdsOffline, imgBanner, imgIcon, txtTitle, txtContent, txtCTA, imgInfo, txtCountDown, imgCloseInter);
    }
    // Example: a layout lacking txtCTA stops the block at that step, and id holds R.id.txtCTA. The
    // message then reads "Missing required view with ID:" followed by a resource name ending in
    // id/txtCTA.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
