/*
 * Gives typed access to the dialog_info_ads layout under a LinearLayout root. It holds a title, a
 * close icon bound from the id ivCloseInfo, and about-ads and remove-ads texts. inflate produces
 * the tree and defers to bind, which either finds all four views or throws.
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
 * Unlike the bottom-sheet binding, the close view here is ivCloseInfo, so code shared between the
 * two must not assume the same field name.
 */
public final class DialogInfoAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivCloseInfo;

  @NonNull
  public final TextView tvAboutAds;

  @NonNull
  public final TextView tvRemoveAds;

  private DialogInfoAdsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull ImageView ivCloseInfo, @NonNull TextView tvAboutAds, @NonNull TextView tvRemoveAds) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivCloseInfo = ivCloseInfo;
    this.tvAboutAds = tvAboutAds;
    this.tvRemoveAds = tvRemoveAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so bind receives the dialog's LinearLayout itself. When
    // attachToParent is true, the addView call afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_info_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoAdsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, and id still holds that view's id. It is turned into a
    // resource name for the NullPointerException message.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivCloseInfo;
      ImageView ivCloseInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseInfo == null) {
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
      return new DialogInfoAdsBinding((LinearLayout) rootView, tvTitle, ivCloseInfo, tvAboutAds, tvRemoveAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
