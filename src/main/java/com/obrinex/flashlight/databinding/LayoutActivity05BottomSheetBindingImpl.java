/*
 * Builds the bottom-sheet binding from an already inflated view tree and manages its rebind state.
 * The public constructor asks ViewDataBinding.mapBindings to walk the tree and place each view
 * whose id is in sViewsWithIds at that id's index of a 33-slot array, with the root at index 0.
 * The private constructor casts the slots and hands them to the parent. Since there are no
 * variables or observed fields, a rebind only clears mDirtyFlags and writes nothing to any view.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrinex.flashlight.R;

public class LayoutActivity05BottomSheetBindingImpl extends LayoutActivity05BottomSheetBinding {
  /**
   * Maps a view resource id to its slot in the bindings array. For example R.id.tvPriceP2 maps to
   * 19, so mapBindings puts that view in bindings[19], which the private constructor casts to
   * TextView for tvPriceP2. Indices must stay unique and below 33.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.bottomSheet, 1);
    sViewsWithIds.put(R.id.llContentBottom, 2);
    sViewsWithIds.put(R.id.layoutOneProduct, 3);
    sViewsWithIds.put(R.id.tvPlan, 4);
    sViewsWithIds.put(R.id.tvPriceMain, 5);
    sViewsWithIds.put(R.id.tvPriceDescription, 6);
    sViewsWithIds.put(R.id.layoutAllProduct, 7);
    sViewsWithIds.put(R.id.product1, 8);
    sViewsWithIds.put(R.id.tvTitleP1, 9);
    sViewsWithIds.put(R.id.tagFree1, 10);
    sViewsWithIds.put(R.id.tvContentP1, 11);
    sViewsWithIds.put(R.id.tvPriceP1, 12);
    sViewsWithIds.put(R.id.tvPriceAfterEndOffer, 13);
    sViewsWithIds.put(R.id.imageSelected1, 14);
    sViewsWithIds.put(R.id.product2, 15);
    sViewsWithIds.put(R.id.tvTitleP2, 16);
    sViewsWithIds.put(R.id.tagFree2, 17);
    sViewsWithIds.put(R.id.tvContentP2, 18);
    sViewsWithIds.put(R.id.tvPriceP2, 19);
    sViewsWithIds.put(R.id.tvDetailPriceP2, 20);
    sViewsWithIds.put(R.id.imageSelected2, 21);
    sViewsWithIds.put(R.id.product3, 22);
    sViewsWithIds.put(R.id.tvTitleP3, 23);
    sViewsWithIds.put(R.id.tvContentP3, 24);
    sViewsWithIds.put(R.id.tvPriceP3, 25);
    sViewsWithIds.put(R.id.imageSelected3, 26);
    sViewsWithIds.put(R.id.layoutLoading, 27);
    sViewsWithIds.put(R.id.layoutContinue, 28);
    sViewsWithIds.put(R.id.tvContinue, 29);
    sViewsWithIds.put(R.id.progress, 30);
    sViewsWithIds.put(R.id.showPlan, 31);
    sViewsWithIds.put(R.id.tv_description, 32);
  }

  /**
   * Bit set of pending work; it starts with all bits set (-1) so a new binding counts as pending,
   * and 0 means nothing is left to bind.
   */
  public long mDirtyFlags = -1L;

  public LayoutActivity05BottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 33 is the array length: slot 0 for the root plus the 32 ids mapped above. The null means
    // there are no included layouts to map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 33, null, sViewsWithIds));
  }

  private LayoutActivity05BottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Each cast must match the real class of the view in the layout; a mismatch throws
    // ClassCastException while the binding is built.
    super(bindingComponent, root, (android.widget.ScrollView) bindings[1],
        (androidx.appcompat.widget.AppCompatImageView) bindings[14],
        (androidx.appcompat.widget.AppCompatImageView) bindings[21],
        (androidx.appcompat.widget.AppCompatImageView) bindings[26],
        (android.widget.LinearLayout) bindings[7],
        (androidx.cardview.widget.CardView) bindings[28],
        (android.widget.FrameLayout) bindings[27],
        (android.widget.LinearLayout) bindings[3],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[8],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[15],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[22],
        (android.widget.ProgressBar) bindings[30],
        (android.widget.TextView) bindings[31],
        (android.widget.TextView) bindings[10],
        (android.widget.TextView) bindings[17],
        (androidx.appcompat.widget.AppCompatTextView) bindings[11],
        (android.widget.TextView) bindings[18],
        (android.widget.TextView) bindings[24],
        (me.grantland.widget.AutofitTextView) bindings[29],
        (android.widget.TextView) bindings[32],
        (android.widget.TextView) bindings[20],
        (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[13],
        (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[12],
        (android.widget.TextView) bindings[19],
        (android.widget.TextView) bindings[25],
        (android.widget.TextView) bindings[9],
        (android.widget.TextView) bindings[16],
        (android.widget.TextView) bindings[23]);
    ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
    // Stores this binding on the root under the dataBinding key, which is where
    // DataBindingUtil.getBinding looks it up.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Marks the binding dirty and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Replaces rather than ORs in the bit, since 1 is the only flag this binding uses.
      mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings for a later frame instead of running it now.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero value, including the initial -1, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, so any id is reported as accepted and the value is dropped.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Empty switch: with no observed fields there is nothing to react to, so no field change ever
    // triggers a rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Clearing under the lock makes hasPendingBindings return false afterwards; no view is
      // written since there are no expressions to evaluate.
      mDirtyFlags = 0;
    }
  }
}
