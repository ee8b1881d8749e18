/*
 * Declares typed view handles for the R.layout.dialog_sale layout on top of ViewDataBinding. There
 * are fourteen non-null view fields, each set once by the constructor, and a static inflate entry
 * point. A concrete subclass maps the inflated views into these fields. Callers go through
 * inflate, which passes the layout id and the default binding component to
 * ViewDataBinding.inflateInternal and returns the binding that call creates. No binding variables
 * or observed fields are declared.
 */
package com.obrinex.flashlight.databinding;

import com.obrinex.flashlight.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obrinex.flashlight.customview.AutoScrollRecyclerView;

public abstract class DialogSaleBinding extends ViewDataBinding {
  public static final int ROOT_VIEW_ID;

  @NonNull
  public final AppCompatImageView imgBgDialog;

  @NonNull
  public final AppCompatImageView imgBgLayerTop;

  @NonNull
  public final AppCompatImageView imgBgTop;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgTop;

  /**
   * The subclass fills this from slot 0 of its mapped view array, which is the root view itself.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AutoScrollRecyclerView rcvFeature;

  @NonNull
  public final TextView txtGetDiscount;

  @NonNull
  public final TextView txtPercent;

  @NonNull
  public final TextView txtPolicy;

  @NonNull
  public final TextView txtPriceOrigin;

  @NonNull
  public final TextView txtPriceSale;

  @NonNull
  public final TextView txtSave;

  @NonNull
  public final TextView txtTerms;

  static {
    ROOT_VIEW_ID = 0;
  }

  /**
   * Arguments are stored as given. The 0 passed to super is the count of observed local fields,
   * since nothing in this layout is observed. Views of the same class, such as the five image
   * views, can be swapped by a caller without any error.
   */
  public DialogSaleBinding(Object _bindingComponent, View _root,
      AppCompatImageView imgBgDialog, AppCompatImageView imgBgLayerTop,
      AppCompatImageView imgBgTop, AppCompatImageView imgClose, AppCompatImageView imgTop,
      ConstraintLayout rootLayout, AutoScrollRecyclerView rcvFeature, TextView txtGetDiscount,
      TextView txtPercent, TextView txtPolicy, TextView txtPriceOrigin, TextView txtPriceSale,
      TextView txtSave, TextView txtTerms) {
    super(_bindingComponent, _root, 0);
    this.imgBgDialog = imgBgDialog;
    this.imgBgLayerTop = imgBgLayerTop;
    this.imgBgTop = imgBgTop;
    this.imgClose = imgClose;
    this.imgTop = imgTop;
    this.rootLayout = rootLayout;
    this.rcvFeature = rcvFeature;
    this.txtGetDiscount = txtGetDiscount;
    this.txtPercent = txtPercent;
    this.txtPolicy = txtPolicy;
    this.txtPriceOrigin = txtPriceOrigin;
    this.txtPriceSale = txtPriceSale;
    this.txtSave = txtSave;
    this.txtTerms = txtTerms;
  }

    @NonNull
    public static DialogSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // attachToRoot works as in LayoutInflater. With true, root is the parent the new tree is
        // attached to. With false, root only supplies layout parameters and may be null.
        return ViewDataBinding.<DialogSaleBinding>inflateInternal(inflater, R.layout.dialog_sale, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
