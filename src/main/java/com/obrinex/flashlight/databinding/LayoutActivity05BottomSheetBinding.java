/*
 * Declares the view-holder shape for a bottom-sheet layout: one final field per view that carries
 * an id, each set once in the constructor and never reassigned. A concrete subclass finds the
 * views in the inflated tree and passes them in. Callers then reach views through these fields
 * instead of looking them up by id. No data variables or observable fields are declared, so the
 * binding only exposes views.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import me.grantland.widget.AutofitTextView;

public abstract class LayoutActivity05BottomSheetBinding extends ViewDataBinding {
  /**
   * The scrolling container of the sheet; the subclass takes it from the view whose id is
   * bottomSheet.
   */
  @NonNull
  public final ScrollView bottomSheet;

  /**
   * Numbered alike with product1 to product3; the shared number is the only link the code gives
   * between these fields.
   */
  @NonNull
  public final AppCompatImageView imageSelected1;

  @NonNull
  public final AppCompatImageView imageSelected2;

  @NonNull
  public final AppCompatImageView imageSelected3;

  /**
   * Both this and layoutOneProduct are plain LinearLayout references; the binding itself never
   * changes their visibility, so any switch between them is done by other code through these
   * fields.
   */
  @NonNull
  public final LinearLayout layoutAllProduct;

  @NonNull
  public final CardView layoutContinue;

  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final LinearLayout layoutOneProduct;

  @NonNull
  public final ConstraintLayout product1;

  @NonNull
  public final ConstraintLayout product2;

  @NonNull
  public final ConstraintLayout product3;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView showPlan;

  @NonNull
  public final TextView tagFree1;

  @NonNull
  public final TextView tagFree2;

  /**
   * Typed AppCompatTextView, unlike tvContentP2 and tvContentP3, so the view with id tvContentP1
   * must be that class or a subclass, or the subclass constructor's cast throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvContentP1;

  @NonNull
  public final TextView tvContentP2;

  @NonNull
  public final TextView tvContentP3;

  /**
   * AutofitTextView comes from the me.grantland.widget library; the same cast rule applies to the
   * view with id tvContinue.
   */
  @NonNull
  public final AutofitTextView tvContinue;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDetailPriceP2;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvPriceAfterEndOffer;

  @NonNull
  public final TextView tvPriceDescription;

  @NonNull
  public final TextView tvPriceMain;

  @NonNull
  public final TextView tvPriceP1;

  @NonNull
  public final TextView tvPriceP2;

  @NonNull
  public final TextView tvPriceP3;

  @NonNull
  public final TextView tvTitleP1;

  @NonNull
  public final TextView tvTitleP2;

  @NonNull
  public final TextView tvTitleP3;

  /**
   * Receives every view already resolved. Many arguments share the type TextView, so two of them
   * passed in swapped order still compile but wire the wrong views to the fields.
   */
  public LayoutActivity05BottomSheetBinding(Object _bindingComponent, View _root,
      ScrollView bottomSheet, AppCompatImageView imageSelected1, AppCompatImageView imageSelected2,
      AppCompatImageView imageSelected3, LinearLayout layoutAllProduct, CardView layoutContinue,
      FrameLayout layoutLoading, LinearLayout layoutOneProduct, ConstraintLayout product1, ConstraintLayout product2,
      ConstraintLayout product3, ProgressBar progress, TextView showPlan, TextView tagFree1, TextView tagFree2,
      AppCompatTextView tvContentP1, TextView tvContentP2, TextView tvContentP3, AutofitTextView tvContinue,
      TextView tvDescription, TextView tvDetailPriceP2, TextView tvPlan, TextView tvPriceAfterEndOffer,
      TextView tvPriceDescription, TextView tvPriceMain, TextView tvPriceP1, TextView tvPriceP2, TextView tvPriceP3,
      TextView tvTitleP1, TextView tvTitleP2, TextView tvTitleP3) {
    // The 0 is the number of observable local fields; with none, the ViewDataBinding base
    // registers no property listeners for this binding.
    super(_bindingComponent, _root, 0);
    this.bottomSheet = bottomSheet;
    this.imageSelected1 = imageSelected1;
    this.imageSelected2 = imageSelected2;
    this.imageSelected3 = imageSelected3;
    this.layoutAllProduct = layoutAllProduct;
    this.layoutContinue = layoutContinue;
    this.layoutLoading = layoutLoading;
    this.layoutOneProduct = layoutOneProduct;
    this.product1 = product1;
    this.product2 = product2;
    this.product3 = product3;
    this.progress = progress;
    this.showPlan = showPlan;
    this.tagFree1 = tagFree1;
    this.tagFree2 = tagFree2;
    this.tvContentP1 = tvContentP1;
    this.tvContentP2 = tvContentP2;
    this.tvContentP3 = tvContentP3;
    this.tvContinue = tvContinue;
    this.tvDescription = tvDescription;
    this.tvDetailPriceP2 = tvDetailPriceP2;
    this.tvPlan = tvPlan;
    this.tvPriceAfterEndOffer = tvPriceAfterEndOffer;
    this.tvPriceDescription = tvPriceDescription;
    this.tvPriceMain = tvPriceMain;
    this.tvPriceP1 = tvPriceP1;
    this.tvPriceP2 = tvPriceP2;
    this.tvPriceP3 = tvPriceP3;
    this.tvTitleP1 = tvTitleP1;
    this.tvTitleP2 = tvTitleP2;
    this.tvTitleP3 = tvTitleP3;
  }
}
