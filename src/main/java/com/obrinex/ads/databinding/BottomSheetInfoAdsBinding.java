/*
 * Gives typed access to the bottom_sheet_info_ads layout under a LinearLayout root. It exposes a
 * title text, a close icon, and two text entries for about-ads and remove-ads. inflate builds the
 * layout and calls bind, and bind returns only once all four views are found.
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
 * The four public views are final and non-null, set once by the private constructor.
 */
public final class BottomSheetInfoAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAboutAds;

  @NonNull
  public final TextView tvRemoveAds;

  private BottomSheetInfoAdsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull ImageView ivClose, @NonNull TextView tvAboutAds, @NonNull TextView tvRemoveAds) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivClose = ivClose;
    this.tvAboutAds = tvAboutAds;
    this.tvRemoveAds = tvRemoveAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetInfoAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root with no parent, so it has no container layout parameters until added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetInfoAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation, so the returned root is the sheet's LinearLayout. With
    // attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.bottom_sheet_info_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetInfoAdsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so the first missing view is the one reported. For example, a
    // layout lacking tvAboutAds breaks after ivClose and reports a name ending in id/tvAboutAds.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAboutAds;
      TextView tvAboutAds = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutAds == null) {
        break missingId;
      }

      id = R.id.tvRemoveAds;
      TextView tvRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveAds == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new BottomSheetInfoAdsBinding((LinearLayout) rootView, tvTitle, ivClose, tvAboutAds, tvRemoveAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
