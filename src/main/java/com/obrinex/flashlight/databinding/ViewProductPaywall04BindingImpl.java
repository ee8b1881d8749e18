/*
 * Creates the product-option binding from its inflated tree. mapBindings walks the tree and fills
 * a 12-slot array, with the root at slot 0 and the eleven ids of sViewsWithIds at slots 1 to 11.
 * The private constructor casts and reorders them for the parent. mDirtyFlags tracks whether a
 * rebind is due, but executeBindings only clears it because there are no expressions.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrinex.flashlight.R;

public class ViewProductPaywall04BindingImpl extends ViewProductPaywall04Binding {
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Each value is a slot in the bindings array. For example R.id.tvPricePerWeek maps to 7, so
    // bindings[7] is cast to AutofitTextView for tvPricePerWeek.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.layoutContent, 1);
    sViewsWithIds.put(R.id.prbLoad, 2);
    sViewsWithIds.put(R.id.content, 3);
    sViewsWithIds.put(R.id.tvTime, 4);
    sViewsWithIds.put(R.id.tvPrice, 5);
    sViewsWithIds.put(R.id.cardPricePerWeek, 6);
    sViewsWithIds.put(R.id.tvPricePerWeek, 7);
    sViewsWithIds.put(R.id.tvCancelAnytime, 8);
    sViewsWithIds.put(R.id.cardTrial, 9);
    sViewsWithIds.put(R.id.tvTrial, 10);
    sViewsWithIds.put(R.id.imageSelected, 11);
  }

  public long mDirtyFlags = -1L;

  public ViewProductPaywall04BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 is the largest index, 11, plus one. A new id needs both a map entry and a larger count,
    // or its index falls outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private ViewProductPaywall04BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (androidx.cardview.widget.CardView) bindings[6],
        (androidx.cardview.widget.CardView) bindings[9],
        (android.widget.LinearLayout) bindings[3],
        (androidx.appcompat.widget.AppCompatImageView) bindings[11],
        (android.widget.FrameLayout) bindings[1],
        (android.widget.ProgressBar) bindings[2],
        (android.widget.TextView) bindings[8],
        (android.widget.TextView) bindings[5],
        (me.grantland.widget.AutofitTextView) bindings[7],
        (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[10]);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Returns false only after executeBindings has zeroed the flags.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
