/*
 * Wires the shortcut permission layout. The id table gives nine views the slots 1 to 9,
 * mapBindings fills a 10-slot array with the root in slot 0, and the private constructor passes
 * slots 3, 9 and 8 to the three parent fields. The other six views with ids are only cast into
 * locals, so a type mismatch there still fails at construction. invalidateAll sets dirtyFlags to
 * 0x1 and requests a rebind, and executeBindings sets it back to 0.
 */
package com.obrinex.flashlight.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrinex.flashlight.R;

public class DialogShortcutPermissionBindingImpl extends DialogShortcutPermissionBinding {

  @Nullable
  public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

  static {
    viewIdIndexMap.put(R.id.title, 1);
    viewIdIndexMap.put(R.id.content, 2);
    viewIdIndexMap.put(R.id.content2, 3);
    viewIdIndexMap.put(R.id.layout_over_storage, 4);
    viewIdIndexMap.put(R.id.layout_storage, 5);
    viewIdIndexMap.put(R.id.img_check, 6);
    viewIdIndexMap.put(R.id.guideline1, 7);
    viewIdIndexMap.put(R.id.tv_cancel, 8);
    viewIdIndexMap.put(R.id.tv_allow, 9);
  }

  public long dirtyFlags = -1;

  public DialogShortcutPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 is the root slot plus the nine ids. The null argument means there are no included
    // layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdIndexMap));
  }

  private DialogShortcutPermissionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order follows the parent's parameters, not the slot order: content2 is slot 3, tvAllow
    // is slot 9 and tvCancel is slot 8.
    super(bindingComponent, root
         ,(android.widget.TextView) bindings[3]
         ,(androidx.appcompat.widget.AppCompatTextView) bindings[9]
         ,(android.widget.TextView) bindings[8]
         );
    // Views with ids that have no binding field
    TextView content = (TextView) bindings[2];
    Guideline guideline1 = (Guideline) bindings[7];
    AppCompatImageView imgCheck = (AppCompatImageView) bindings[6];
    ConstraintLayout layoutOverStorage = (ConstraintLayout) bindings[4];
    ConstraintLayout layoutStorage = (ConstraintLayout) bindings[5];
    TextView title = (TextView) bindings[1];
    ((android.widget.RelativeLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Called last, so the scheduled rebind runs on a fully built binding.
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
    // Nothing is observed, so no field change can require a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }
}
