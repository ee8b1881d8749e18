/*
 * Gives typed access to the dialog_out_reward layout: a title text and two TextView buttons under
 * a LinearLayout root. inflate creates the tree and defers to bind, which builds the object only
 * when all three views are present.
 */
package com.obrinex.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obrinex.ads.R;

/**
 * btnResume and btnCloseAd are TextViews, so callers attach click listeners to them as plain
 * views.
 */
public final class DialogOutRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView btnResume;

  @NonNull
  public final TextView btnCloseAd;

  private DialogOutRewardBinding(@NonNull LinearLayout rootView, @NonNull TextView txtTitle, @NonNull TextView btnResume, @NonNull TextView btnCloseAd) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
    this.btnResume = btnResume;
    this.btnCloseAd = btnCloseAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOutRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOutRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and adds to parent only on request. A null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.dialog_out_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOutRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The ids are btn_resume and btn_close_ad, while the fields use camel case, so searching
      // layouts for the field name will not find the id.
      id = R.id.btn_resume;
      TextView btnResume = ViewBindings.findChildViewById(rootView, id);
      if (btnResume == null) {
        break missingId;
      }

      id = R.id.btn_close_ad;
      TextView btnCloseAd = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseAd == null) {
        break missingId;
      }

      return new DialogOutRewardBinding((LinearLayout) rootView, txtTitle, btnResume, btnCloseAd);
    }
    // Example: without btn_close_ad the block exits at the last lookup, and the message names a
    // resource ending in id/btn_close_ad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
