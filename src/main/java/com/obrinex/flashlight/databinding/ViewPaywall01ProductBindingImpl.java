/*
 * Creates the product-row binding from its inflated tree. mapBindings fills an 8-slot array, with
 * the root at 0 and the seven ids of sViewsWithIds at slots 1 to 7. The private constructor
 * reorders those slots into the parent's argument order and casts them. Rebind handling only
 * toggles mDirtyFlags, since the row has no variables.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrinex.flashlight.R;

public class ViewPaywall01ProductBindingImpl extends ViewPaywall01ProductBinding {
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.layoutProduct, 1);
    sViewsWithIds.put(R.id.imgSelect, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.layoutPrice, 4);
    sViewsWithIds.put(R.id.progress, 5);
    sViewsWithIds.put(R.id.tvPrice, 6);
    sViewsWithIds.put(R.id.recommend, 7);
  }

  public long mDirtyFlags = -1L;

  public ViewPaywall01ProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private ViewPaywall01ProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from argument order: imgSelect comes from slot 2, while layoutProduct,
    // the third argument, comes from slot 1. The index in sViewsWithIds decides which view lands
    // in which field.
    super(bindingComponent, root, (androidx.appcompat.widget.AppCompatImageView) bindings[2],
        (android.widget.FrameLayout) bindings[4],
        (android.widget.RelativeLayout) bindings[1],
        (android.widget.ProgressBar) bindings[5],
        (android.widget.TextView) bindings[7],
        (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[3]);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Leaves mDirtyFlags at 1 and schedules a rebind that will only reset it to 0.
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so this never asks for a rebind.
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
