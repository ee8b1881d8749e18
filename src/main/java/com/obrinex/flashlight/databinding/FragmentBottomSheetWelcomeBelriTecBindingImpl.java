/*
 * Fills the welcome bottom sheet binding. The ids lottieBelriTec, tv_download_now, txtOr and
 * tv_try_demo take slots 1 to 4, and mapBindings fills a five-slot array with the root
 * LinearLayout in slot 0. Slots 2 and 4 become downloadNowLayout and tvTryDemo, while the
 * LottieAnimationView and txtOr are only cast into locals. invalidateAll sets the dirty flag and
 * requests a rebind, and executeBindings clears it.
 */
package com.obrinex.flashlight.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obrinex.flashlight.R;

public class FragmentBottomSheetWelcomeBelriTecBindingImpl extends FragmentBottomSheetWelcomeBelriTecBinding {

  @Nullable
  public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

  static {
    viewIdIndexMap.put(R.id.lottieBelriTec, 1);
    viewIdIndexMap.put(R.id.tv_download_now, 2);
    viewIdIndexMap.put(R.id.txtOr, 3);
    viewIdIndexMap.put(R.id.tv_try_demo, 4);
  }

  public long dirtyFlags = -1;

  public FragmentBottomSheetWelcomeBelriTecBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the root plus four ids. The null argument means there are no included layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdIndexMap));
  }

  private FragmentBottomSheetWelcomeBelriTecBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // tv_download_now is cast to LinearLayout, so that id must name a LinearLayout in the layout
    // or construction throws ClassCastException.
    super(bindingComponent, root
         ,(android.widget.LinearLayout) bindings[2]
         ,(android.widget.TextView) bindings[4]
         );
    // Views with ids that have no binding field
    LottieAnimationView lottieBelriTec = (LottieAnimationView) bindings[1];
    TextView txtOr = (TextView) bindings[3];
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }
}
