/*
 * Maps the unlock dialog layout into a three-slot array: the root RelativeLayout in slot 0 and two
 * LinearLayouts in slots 1 and 2. None of these views is kept as a field. The binding then tags
 * the root with itself and schedules a first rebind, which only clears the dirty flag.
 */
package com.obrinex.flashlight.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrinex.flashlight.R;

public class DialogUnlockBelriTecFeatureBindingImpl extends DialogUnlockBelriTecFeatureBinding {

  @Nullable
  public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

  static {
    // Same ids and slots as DialogUnlockCalnoRiaFeatureBindingImpl, but here neither layout gets a
    // field.
    viewIdIndexMap.put(R.id.layout_watch_ads, 1);
    viewIdIndexMap.put(R.id.layout_unlock_flash_alert, 2);
  }

  public long dirtyFlags = -1;

  public DialogUnlockBelriTecFeatureBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 is the root plus the two ids in the table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdIndexMap));
  }

  private DialogUnlockBelriTecFeatureBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root
         );
    // Views with ids that have no binding field
    LinearLayout layoutUnlockBelriTec = (LinearLayout) bindings[2];
    LinearLayout layoutWatchAds = (LinearLayout) bindings[1];
    ((android.widget.RelativeLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Sets dirtyFlags to 0x1 and requests a rebind. executeBindings then resets the flag to 0.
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Returns true for any id without storing anything.
      return variableSet;
  }
}
