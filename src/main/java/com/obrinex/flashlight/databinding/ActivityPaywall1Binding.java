/*
 * Holds the views of a paywall layout for a subclass to fill; unlike the Christmas variant, it has
 * no nested binding. The layout has a header container, back and close images, and three numbered
 * sets of views, each with a container, a price layout, several text views and a progress bar. It
 * also has a buy label with a fourth progress bar and content, policy and term texts. Each final
 * field is set exactly once, from the constructor parameter of the same name.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPaywall1Binding extends ViewDataBinding {
  /**
   * layoutBgHeader is a RelativeLayout container, not an image view.
   */
  @NonNull
  public final RelativeLayout layoutBgHeader;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * Fields ending in 1, 2 or 3 form matching sets, one per number, with the same view types in
   * each set.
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
  public final ProgressBar progress1;

  @NonNull
  public final ProgressBar progress2;

  @NonNull
  public final ProgressBar progress3;

  /**
   * progress4 belongs to none of the numbered sets.
   */
  @NonNull
  public final ProgressBar progress4;

  @NonNull
  public final TextView txtBuy;

  /**
   * txtContent is an AppCompatTextView, while the other text fields are plain TextViews.
   */
  @NonNull
  public final AppCompatTextView txtContent;

  @NonNull
  public final TextView txtPolicy;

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
  public final TextView txtTerm;

  @NonNull
  public final TextView txtTime1;

  @NonNull
  public final TextView txtTime2;

  @NonNull
  public final TextView txtTime3;

  /**
   * Parameters are positional and many share a type, so a subclass must follow this order exactly.
   * Swapping txtPrice2 and txtPriceOrigin2, for example, would still compile but fill each field
   * with the other view.
   */
  public ActivityPaywall1Binding(Object _bindingComponent, View _root,
      RelativeLayout layoutBgHeader, AppCompatImageView imgBack, AppCompatImageView imgClose,
      RelativeLayout layoutItem1, RelativeLayout layoutItem2, RelativeLayout layoutItem3,
      LinearLayout layoutPrice1, LinearLayout layoutPrice2, LinearLayout layoutPrice3,
      ProgressBar progress1, ProgressBar progress2, ProgressBar progress3, ProgressBar progress4,
      TextView txtBuy, AppCompatTextView txtContent, TextView txtPolicy, TextView txtPrice1,
      TextView txtPrice2, TextView txtPrice3, TextView txtPriceOrigin1,
      TextView txtPriceOrigin2, TextView txtPriceOrigin3, TextView txtPurcharsed1,
      TextView txtPurcharsed2, TextView txtPurcharsed3, TextView txtTerm, TextView txtTime1,
      TextView txtTime2, TextView txtTime3) {
    // Passes a local-field count of zero to ViewDataBinding, so no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.layoutBgHeader = layoutBgHeader;
    this.imgBack = imgBack;
    this.imgClose = imgClose;
    this.layoutItem1 = layoutItem1;
    this.layoutItem2 = layoutItem2;
    this.layoutItem3 = layoutItem3;
    this.layoutPrice1 = layoutPrice1;
    this.layoutPrice2 = layoutPrice2;
    this.layoutPrice3 = layoutPrice3;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.progress3 = progress3;
    this.progress4 = progress4;
    this.txtBuy = txtBuy;
    this.txtContent = txtContent;
    this.txtPolicy = txtPolicy;
    this.txtPrice1 = txtPrice1;
    this.txtPrice2 = txtPrice2;
    this.txtPrice3 = txtPrice3;
    this.txtPriceOrigin1 = txtPriceOrigin1;
    this.txtPriceOrigin2 = txtPriceOrigin2;
    this.txtPriceOrigin3 = txtPriceOrigin3;
    this.txtPurcharsed1 = txtPurcharsed1;
    this.txtPurcharsed2 = txtPurcharsed2;
    this.txtPurcharsed3 = txtPurcharsed3;
    this.txtTerm = txtTerm;
    this.txtTime1 = txtTime1;
    this.txtTime2 = txtTime2;
    this.txtTime3 = txtTime3;
  }
}
