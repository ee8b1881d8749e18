/*
 * Builds the two-field unlock dialog binding. The ids layout_watch_ads and
 * layout_unlock_flash_alert take slots 1 and 2, and mapBindings fills a three-slot array with the
 * root in slot 0. The constructor passes slot 2 as layoutUnlockBelriTec and slot 1 as
 * layoutWatchAds. It then tags the root with this binding and calls invalidateAll, so
 * hasPendingBindings stays true until executeBindings clears the flag.
 */
package com.obrinex.flashlight.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrinex.flashlight.R;

public class DialogUnlockCalnoRiaFeatureBindingImpl extends DialogUnlockCalnoRiaFeatureBinding {

  @Nullable
  public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

  static {
    viewIdIndexMap.put(R.id.layout_watch_ads, 1);
    viewIdIndexMap.put(R.id.layout_unlock_flash_alert, 2);
  }

  public long dirtyFlags = -1;

  public DialogUnlockCalnoRiaFeatureBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdIndexMap));
  }

  private DialogUnlockCalnoRiaFeatureBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The view with id layout_unlock_flash_alert (slot 2) becomes layoutUnlockBelriTec, so the
    // field name does not match the id.
    super(bindingComponent, root
         ,(android.widget.LinearLayout) bindings[2]
         ,(android.widget.LinearLayout) bindings[1]
         );
    ((android.widget.RelativeLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so this always returns false and never triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }
}
