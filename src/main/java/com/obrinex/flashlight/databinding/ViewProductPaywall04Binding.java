/*
 * Declares the binding shape for one paywall product option: eleven final view references, set
 * once by a subclass constructor. A static inflate builds the layout and its binding together. The
 * binding itself writes nothing to these views, so any text or visibility change is made through
 * these fields by other code.
 */
package com.obrinex.flashlight.databinding;

import com.obrinex.flashlight.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import me.grantland.widget.AutofitTextView;

public abstract class ViewProductPaywall04Binding extends ViewDataBinding {
  public static final int bindingVersion = 0;

  @NonNull
  public final CardView cardPricePerWeek;

  @NonNull
  public final CardView cardTrial;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AppCompatImageView imageSelected;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final ProgressBar prbLoad;

  @NonNull
  public final TextView tvCancelAnytime;

  @NonNull
  public final TextView tvPrice;

  /**
   * Typed AutofitTextView, so the view with id tvPricePerWeek must be that widget or a subclass,
   * or the subclass cast throws ClassCastException.
   */
  @NonNull
  public final AutofitTextView tvPricePerWeek;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTrial;

  /**
   * Takes eleven views, several of them TextView; passing two of the same type in swapped order
   * compiles but wires the wrong views to the fields.
   */
  public ViewProductPaywall04Binding(Object _bindingComponent, View _root,
      CardView cardPricePerWeek, CardView cardTrial, LinearLayout content,
      AppCompatImageView imageSelected, FrameLayout layoutContent, ProgressBar prbLoad,
      TextView tvCancelAnytime, TextView tvPrice, AutofitTextView tvPricePerWeek, TextView tvTime,
      TextView tvTrial) {
    super(_bindingComponent, _root, 0);
    this.cardPricePerWeek = cardPricePerWeek;
    this.cardTrial = cardTrial;
    this.content = content;
    this.imageSelected = imageSelected;
    this.layoutContent = layoutContent;
    this.prbLoad = prbLoad;
    this.tvCancelAnytime = tvCancelAnytime;
    this.tvPrice = tvPrice;
    this.tvPricePerWeek = tvPricePerWeek;
    this.tvTime = tvTime;
    this.tvTrial = tvTrial;
  }

    @NonNull
    public static ViewProductPaywall04Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Inflates R.layout.view_product_paywall_04 with the default binding component. When
        // attachToRoot is false, the new view is not added to root, which then only supplies
        // layout params.
        return ViewDataBinding.<ViewProductPaywall04Binding>inflateInternal(inflater, R.layout.view_product_paywall_04, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
