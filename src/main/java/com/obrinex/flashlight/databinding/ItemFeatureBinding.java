/*
 * Binds the item_feature layout through plain view binding. inflate creates the tree from
 * R.layout.item_feature, and bind finds three children by id, the image, the text and the content
 * container, and wraps them with the root ConstraintLayout. A missing child stops binding with a
 * NullPointerException naming that id, so a returned instance always holds all four views.
 */
package com.obrinex.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinex.flashlight.R;

public final class ItemFeatureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgFeature;

  @NonNull
  public final TextView txtFeature;

  @NonNull
  public final ConstraintLayout viewContent;

  public ItemFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgFeature, @NonNull TextView txtFeature,
      @NonNull ConstraintLayout viewContent) {
    this.rootView = rootView;
    this.imgFeature = imgFeature;
    this.txtFeature = txtFeature;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false, then calls addView by hand. A null parent with
    // attachToParent set to true throws.
    View root = inflater.inflate(R.layout.item_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeatureBinding bind(@NonNull View rootView) {
      int id;
      // id is updated before each lookup, so when the block is left by break it holds the id that
      // was not found. For example, if img_feature exists but txtFeature does not, the message
      // names txtFeature.
      missingId: {
          id = R.id.img_feature;
          AppCompatImageView imgFeature = ViewBindings.findChildViewById(rootView, id);
          if (imgFeature == null) {
              break missingId;
          }

          id = R.id.txtFeature;
          TextView txtFeature = ViewBindings.findChildViewById(rootView, id);
          if (txtFeature == null) {
              break missingId;
          }

          // viewContent is a ConstraintLayout child, separate from the root ConstraintLayout.
          id = R.id.view_content;
          ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
          if (viewContent == null) {
              break missingId;
          }

          // Throws ClassCastException if the root is not a ConstraintLayout.
          return new ItemFeatureBinding((ConstraintLayout) rootView, imgFeature, txtFeature, viewContent);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
