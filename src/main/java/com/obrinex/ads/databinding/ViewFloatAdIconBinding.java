/*
 * Gives typed access to the view_float_ad_icon layout under a FrameLayout root. It exposes an
 * inner FrameLayout, an icon ImageView, an ad label text, a CardView and a close ImageView.
 * inflate builds the tree and calls bind. bind finds all five children in order or throws on the
 * first missing one.
 */
package com.obrinex.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obrinex.ads.R;

public final class ViewFloatAdIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Despite the cl prefix, clIcon is a FrameLayout; the lookup below casts to that type.
   */
  @NonNull
  public final FrameLayout clIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final CardView cvClose;

  @NonNull
  public final ImageView ivClose;

  private ViewFloatAdIconBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout clIcon, @NonNull ImageView ivIcon, @NonNull TextView tvAd, @NonNull CardView cvClose, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.clIcon = clIcon;
    this.ivIcon = ivIcon;
    this.tvAd = tvAd;
    this.cvClose = cvClose;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatAdIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatAdIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, so root is the FrameLayout that bind expects. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_float_ad_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatAdIconBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each search, so a break leaves it on the absent view. For example, a
    // layout lacking cvClose passes three lookups and reports a name ending in id/cvClose, without
    // searching ivClose.
    missingId: {
      id = R.id.clIcon;
      FrameLayout clIcon = ViewBindings.findChildViewById(rootView, id);
      if (clIcon == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvAd;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.cvClose;
      CardView cvClose = ViewBindings.findChildViewById(rootView, id);
      if (cvClose == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException.
      return new ViewFloatAdIconBinding((FrameLayout) rootView, clIcon, ivIcon, tvAd, cvClose, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
