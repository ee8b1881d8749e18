/*
 * Gives typed access to the layout_info_ads_full_screen layout under a LinearLayout root. It
 * exposes a back ImageView and two texts for why-ads and remove-ads. inflate creates the tree and
 * calls bind, and bind returns an instance only when all three are found.
 */
package com.obrinex.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obrinex.ads.R;

/**
 * Field names follow the ids imgBackInfo, txtWhyAds and txtRemoveAds. These differ from the
 * tv-prefixed ids used by the dialog and bottom-sheet info layouts.
 */
public final class LayoutInfoAdsFullScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBackInfo;

  @NonNull
  public final TextView txtWhyAds;

  @NonNull
  public final TextView txtRemoveAds;

  private LayoutInfoAdsFullScreenBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBackInfo, @NonNull TextView txtWhyAds, @NonNull TextView txtRemoveAds) {
    this.rootView = rootView;
    this.imgBackInfo = imgBackInfo;
    this.txtWhyAds = txtWhyAds;
    this.txtRemoveAds = txtRemoveAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfoAdsFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfoAdsFullScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so bind gets this layout's LinearLayout. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_info_ads_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfoAdsFullScreenBinding bind(@NonNull View rootView) {
    int id;
    // The first failing lookup ends the block with id holding its id. For example, a missing
    // txtWhyAds reports a name ending in id/txtWhyAds, and txtRemoveAds is never searched.
    missingId: {
      id = R.id.imgBackInfo;
      ImageView imgBackInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgBackInfo == null) {
        break missingId;
      }

      id = R.id.txtWhyAds;
      TextView txtWhyAds = ViewBindings.findChildViewById(rootView, id);
      if (txtWhyAds == null) {
        break missingId;
      }

      id = R.id.txtRemoveAds;
      TextView txtRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (txtRemoveAds == null) {
        break missingId;
      }

      return new LayoutInfoAdsFullScreenBinding((LinearLayout) rootView, imgBackInfo, txtWhyAds, txtRemoveAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
