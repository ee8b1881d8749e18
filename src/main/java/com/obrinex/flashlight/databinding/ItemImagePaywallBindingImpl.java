/*
 * Wires the paywall item layout. The ids img_image, txt_content and txt_title take slots 1 to 3,
 * and mapBindings fills a four-slot array with a RelativeLayout root in slot 0. Slots 1 to 3 pass
 * in order to imgImage, txtContent and txtTitle. After tagging the root with itself, the
 * constructor calls invalidateAll. With no variables, executeBindings just clears the dirty flag
 * that hasPendingBindings reads.
 */
package com.obrinex.flashlight.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrinex.flashlight.R;

public class ItemImagePaywallBindingImpl extends ItemImagePaywallBinding {

  @Nullable
  public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

  static {
    viewIdIndexMap.put(R.id.img_image, 1);
    viewIdIndexMap.put(R.id.txt_content, 2);
    viewIdIndexMap.put(R.id.txt_title, 3);
  }

  public long dirtyFlags = -1;

  public ItemImagePaywallBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the root plus three ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdIndexMap));
  }

  private ItemImagePaywallBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
         ,(androidx.appcompat.widget.AppCompatImageView) bindings[1]
         ,(androidx.appcompat.widget.AppCompatTextView) bindings[2]
         ,(androidx.appcompat.widget.AppCompatTextView) bindings[3]
         );
    ((android.widget.RelativeLayout) bindings[0]).setTag(null);
    // Stored on the root under the dataBinding key, so the binding can later be fetched back from
    // the view.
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
      // Returns true after invalidateAll sets 0x1, until executeBindings resets the flag to 0.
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
      return variableSet;
  }
}
