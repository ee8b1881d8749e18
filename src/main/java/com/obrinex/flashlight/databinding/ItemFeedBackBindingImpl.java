/*
 * Maps the feedback item layout into a three-slot array: the root LinearLayout in slot 0, ic_state
 * in slot 1 and tv_name in slot 2. All three slots go to the parent's fields. The constructor then
 * clears the root's plain tag, stores the binding under the dataBinding tag key and calls
 * invalidateAll. executeBindings only resets the dirty flag, since there are no variables.
 */
package com.obrinex.flashlight.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrinex.flashlight.R;

public class ItemFeedBackBindingImpl extends ItemFeedBackBinding {

  @Nullable
  public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

  static {
    viewIdIndexMap.put(R.id.ic_state, 1);
    viewIdIndexMap.put(R.id.tv_name, 2);
  }

  public long dirtyFlags = -1;

  public ItemFeedBackBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdIndexMap));
  }

  private ItemFeedBackBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
         ,(androidx.appcompat.widget.AppCompatImageView) bindings[1]
         ,(android.widget.LinearLayout) bindings[0]
         ,(android.widget.TextView) bindings[2]
         );
    // rootLayout is slot 0, the root itself, so this clears the root's plain tag.
    this.rootLayout.setTag(null);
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
    // Nothing is observed, and false means no rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }
}
