/*
 * Builds the concrete binding for the dialog_sale layout. A static table gives each view that has
 * an id a slot, ViewDataBinding.mapBindings walks the inflated tree once to fill a 22-slot array,
 * and the private constructor hands chosen slots to the parent's typed fields. After wiring, the
 * binding registers itself on the root view and calls invalidateAll, which sets the dirty flag and
 * requests a rebind. With no variables or expressions, executeBindings only clears that flag.
 * dirtyFlags is therefore the only state these methods share, and every access to it is
 * synchronized on the instance.
 */
package com.obrinex.flashlight.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrinex.flashlight.R;

public class DialogSaleBindingImpl extends DialogSaleBinding {

  @Nullable
  public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

  static {
    viewIdIndexMap.put(R.id.img_bg_top, 1);
    viewIdIndexMap.put(R.id.layout_view, 2);
    viewIdIndexMap.put(R.id.img_top, 3);
    viewIdIndexMap.put(R.id.img_bg_dialog, 4);
    viewIdIndexMap.put(R.id.img_bg_layer_top, 5);
    viewIdIndexMap.put(R.id.txt_sale_off, 6);
    viewIdIndexMap.put(R.id.txt_percent, 7);
    viewIdIndexMap.put(R.id.imgClose, 8);
    viewIdIndexMap.put(R.id.txt_special, 9);
    viewIdIndexMap.put(R.id.layout_bottom, 10);
    viewIdIndexMap.put(R.id.rcvFeature, 11);
    viewIdIndexMap.put(R.id.btn_lifetime, 12);
    viewIdIndexMap.put(R.id.txt_lifetime, 13);
    viewIdIndexMap.put(R.id.txt_onetime_payment, 14);
    viewIdIndexMap.put(R.id.txt_price_sale, 15);
    viewIdIndexMap.put(R.id.txt_price_origin, 16);
    viewIdIndexMap.put(R.id.txt_save, 17);
    viewIdIndexMap.put(R.id.txt_get_discount, 18);
    viewIdIndexMap.put(R.id.txtDesSale, 19);
    viewIdIndexMap.put(R.id.txtTerms, 20);
    viewIdIndexMap.put(R.id.txtPolicy, 21);
  }

  /**
   * Bit 0x1 means a rebind is pending. The field starts at -1, with every bit set, and the
   * constructor's invalidateAll narrows it to 0x1.
   */
  public long dirtyFlags = -1;

  public DialogSaleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 22 is the array length: the root in slot 0 plus the 21 ids in the table. The null argument
    // means the layout has no included sub-layouts to bind.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, viewIdIndexMap));
  }

  private DialogSaleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are picked through the table, not by argument order. For example, imgBgTop receives
    // slot 1 because R.id.img_bg_top maps to 1, and txtTerms receives slot 20. Each cast throws
    // ClassCastException if the layout puts a different view class at that id.
    super(bindingComponent, root
         ,(androidx.appcompat.widget.AppCompatImageView) bindings[4]
         ,(androidx.appcompat.widget.AppCompatImageView) bindings[5]
         ,(androidx.appcompat.widget.AppCompatImageView) bindings[1]
         ,(androidx.appcompat.widget.AppCompatImageView) bindings[8]
         ,(androidx.appcompat.widget.AppCompatImageView) bindings[3]
         ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
         ,(com.obrinex.flashlight.customview.AutoScrollRecyclerView) bindings[11]
         ,(android.widget.TextView) bindings[18]
         ,(android.widget.TextView) bindings[7]
         ,(android.widget.TextView) bindings[21]
         ,(android.widget.TextView) bindings[16]
         ,(android.widget.TextView) bindings[15]
         ,(android.widget.TextView) bindings[17]
         ,(android.widget.TextView) bindings[20]
         );
    // Views with ids that have no binding field
    ConstraintLayout btnLifetime = (ConstraintLayout) bindings[12];
    ConstraintLayout layoutBottom = (ConstraintLayout) bindings[10];
    ConstraintLayout layoutView = (ConstraintLayout) bindings[2];
    TextView txtDesSale = (TextView) bindings[19];
    TextView txtLifetime = (TextView) bindings[13];
    TextView txtOnetimePayment = (TextView) bindings[14];
    TextView txtSaleOff = (TextView) bindings[6];
    TextView txtSpecial = (TextView) bindings[9];
    // Clears the root layout's plain tag. The binding is then stored under the library's
    // dataBinding tag key, so the binding for this root can be looked up from the view.
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Runs last, so the first scheduled rebind sees a binding with every field already set.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // There is nothing to write to the views. Resetting to 0 is what makes hasPendingBindings
      // report false afterwards.
      dirtyFlags = 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs the value, since 0x1 is the only bit this binding uses.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from construction until the first executeBindings. For example, 0x1 after
      // invalidateAll gives true, and 0 gives false.
      return dirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, because the parent passes 0 local fields. There is no
    // change to react to, and returning false requests no rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports every id as set while storing nothing, since this binding declares no variables.
    boolean variableSet = true;
      return variableSet;
  }
}
