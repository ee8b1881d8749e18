/*
 * Gives typed access to a LinearLayout root holding an ad label text and an info icon, inflated
 * from the layout_list_app_lite resource. inflate builds it and calls bind, which throws if either
 * view is absent.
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
 * The class name and the layout name differ; the resource actually inflated is
 * layout_list_app_lite.
 */
public final class LayoutListNorreTixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final ImageView ivInfo;

  private LayoutListNorreTixBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAd, @NonNull ImageView ivInfo) {
    this.rootView = rootView;
    this.tvAd = tvAd;
    this.ivInfo = ivInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListNorreTixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListNorreTixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation. addView runs afterwards only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_list_app_lite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListNorreTixBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvAd is searched before ivInfo, so when both are absent the error names tvAd.
      id = R.id.tvAd;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new LayoutListNorreTixBinding((LinearLayout) rootView, tvAd, ivInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
