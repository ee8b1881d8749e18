/*
 * Binds the banner layout: mapBindings places the four id-tagged views into a 5-slot array with
 * the root at slot 0. Only the view at slot 4, id layoutCTA, is passed to LayoutBannerIapBinding,
 * cast to LinearLayout. Rebind state lives in mDirtyFlags, which invalidateAll sets to 1 and
 * executeBindings clears without updating any view.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrinex.flashlight.R;

public class LayoutBannerIapBindingImpl extends LayoutBannerIapBinding {
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.txtTitle, 2);
    sViewsWithIds.put(R.id.txtContent, 3);
    sViewsWithIds.put(R.id.layoutCTA, 4);
  }

  /**
   * The -1 marks a fresh binding as pending until the first executeBindings.
   */
  public long mDirtyFlags = -1L;

  public LayoutBannerIapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private LayoutBannerIapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (android.widget.LinearLayout) bindings[4]);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Registers the binding on its root so DataBindingUtil.getBinding can find it.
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any variable id is accepted and ignored; nothing here declares a variable.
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
