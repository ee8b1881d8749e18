/*
 * Holds the views of a Christmas onboarding paywall layout for a subclass to fill. The layout has
 * three numbered sets of views, each with a container, a price layout, several text views and a
 * progress bar. It also has a buy button with a separate progress bar, images, a close image,
 * content texts and a nested binding for an included claim dialog. The constructor copies each
 * argument into the final field of the same name, so every reference is fixed once the object is
 * built.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPayWallOnboardingChristmasBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bgBottom;

  @NonNull
  public final AppCompatImageView bgHeader;

  @NonNull
  public final RelativeLayout btnBuy;

  /**
   * Unlike the other fields, this is a binding object, not a view. The implementing subclass
   * invalidates, checks and executes it together with this binding.
   */
  @NonNull
  public final DialogClaimPaywallChristmasBinding dialogClaim;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * Fields ending in 1, 2 or 3 come in matching sets, one set per number, with the same view types
   * in each set.
   */
  @NonNull
  public final RelativeLayout layoutItem1;

  @NonNull
  public final RelativeLayout layoutItem2;

  @NonNull
  public final RelativeLayout layoutItem3;

  @NonNull
  public final LinearLayout layoutPrice1;

  @NonNull
  public final LinearLayout layoutPrice2;

  @NonNull
  public final LinearLayout layoutPrice3;

  @NonNull
  public final ScrollView layoutProduct;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressBar progress1;

  @NonNull
  public final ProgressBar progress2;

  @NonNull
  public final ProgressBar progress3;

  /**
   * progress4 belongs to none of the numbered sets; its id follows btn_buy and txt_buy in the slot
   * table.
   */
  @NonNull
  public final ProgressBar progress4;

  @NonNull
  public final TextView txtBuy;

  /**
   * txtContentIap is an AppCompatTextView, while the other text fields are plain TextViews; the
   * subclass casts its slot accordingly.
   */
  @NonNull
  public final AppCompatTextView txtContentIap;

  @NonNull
  public final TextView txtDesPayWall;

  @NonNull
  public final TextView txtPrice1;

  @NonNull
  public final TextView txtPrice2;

  @NonNull
  public final TextView txtPrice3;

  @NonNull
  public final TextView txtPriceOrigin1;

  @NonNull
  public final TextView txtPriceOrigin2;

  @NonNull
  public final TextView txtPriceOrigin3;

  @NonNull
  public final TextView txtPurcharsed1;

  @NonNull
  public final TextView txtPurcharsed2;

  @NonNull
  public final TextView txtPurcharsed3;

  @NonNull
  public final TextView txtTime1;

  @NonNull
  public final TextView txtTime2;

  @NonNull
  public final TextView txtTime3;

  /**
   * Parameters are positional, so the subclass's argument list must follow this exact order.
   * Swapping two parameters of the same type, such as txtPrice1 and txtPriceOrigin1, would still
   * compile but fill each field with the other view.
   */
  public ActivityPayWallOnboardingChristmasBinding(Object _bindingComponent, View _root,
      AppCompatImageView bgBottom, AppCompatImageView bgHeader,
      RelativeLayout btnBuy, DialogClaimPaywallChristmasBinding dialogClaim,
      AppCompatImageView imageView, AppCompatImageView imgClose, RelativeLayout layoutItem1,
      RelativeLayout layoutItem2, RelativeLayout layoutItem3, LinearLayout layoutPrice1,
      LinearLayout layoutPrice2, LinearLayout layoutPrice3, ScrollView layoutProduct,
      ConstraintLayout rootLayout, ProgressBar progress1, ProgressBar progress2,
      ProgressBar progress3, ProgressBar progress4, TextView txtBuy,
      AppCompatTextView txtContentIap, TextView txtDesPayWall, TextView txtPrice1, TextView txtPrice2,
      TextView txtPrice3, TextView txtPriceOrigin1, TextView txtPriceOrigin2,
      TextView txtPriceOrigin3, TextView txtPurcharsed1, TextView txtPurcharsed2,
      TextView txtPurcharsed3, TextView txtTime1, TextView txtTime2, TextView txtTime3) {
    // Passes a local-field count of 1 to ViewDataBinding, while the other bindings here pass zero.
    super(_bindingComponent, _root, 1);
    this.bgBottom = bgBottom;
    this.bgHeader = bgHeader;
    this.btnBuy = btnBuy;
    this.dialogClaim = dialogClaim;
    this.imageView = imageView;
    this.imgClose = imgClose;
    this.layoutItem1 = layoutItem1;
    this.layoutItem2 = layoutItem2;
    this.layoutItem3 = layoutItem3;
    this.layoutPrice1 = layoutPrice1;
    this.layoutPrice2 = layoutPrice2;
    this.layoutPrice3 = layoutPrice3;
    this.layoutProduct = layoutProduct;
    this.rootLayout = rootLayout;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.progress3 = progress3;
    this.progress4 = progress4;
    this.txtBuy = txtBuy;
    this.txtContentIap = txtContentIap;
    this.txtDesPayWall = txtDesPayWall;
    this.txtPrice1 = txtPrice1;
    this.txtPrice2 = txtPrice2;
    this.txtPrice3 = txtPrice3;
    this.txtPriceOrigin1 = txtPriceOrigin1;
    this.txtPriceOrigin2 = txtPriceOrigin2;
    this.txtPriceOrigin3 = txtPriceOrigin3;
    this.txtPurcharsed1 = txtPurcharsed1;
    this.txtPurcharsed2 = txtPurcharsed2;
    this.txtPurcharsed3 = txtPurcharsed3;
    this.txtTime1 = txtTime1;
    this.txtTime2 = txtTime2;
    this.txtTime3 = txtTime3;
  }
}
