/*
 * Holds final references to 29 views of a paywall layout: item containers, price rows, progress
 * bars and text views in numbered sets of three, plus a buy button, a close image, an
 * AutoLoopPager and single text views. A subclass looks the views up and hands them to the single
 * constructor, which copies each one into the field of the same name. The fields then stay fixed
 * for the life of the binding.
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

import com.obrinex.flashlight.customview.autolooppager.AutoLoopPager;

/**
 * Abstract: ActivityPaywall3BindingImpl is the subclass that finds the views and calls this
 * constructor.
 */
public abstract class ActivityPaywall3Binding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout btnBuy;
    @NonNull
    public final AppCompatImageView imgClose;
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
    /**
     * progress1 to progress3 pair by suffix with the three numbered items; progress4 has no
     * matching item.
     */
    @NonNull
    public final ProgressBar progress1;
    @NonNull
    public final ProgressBar progress2;
    @NonNull
    public final ProgressBar progress3;
    @NonNull
    public final ProgressBar progress4;
    @NonNull
    public final TextView txtBuy;
    @NonNull
    public final AppCompatTextView txtContentIap;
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
    public final TextView txtTerms;
    @NonNull
    public final TextView txtTime1;
    @NonNull
    public final TextView txtTime2;
    @NonNull
    public final TextView txtTime3;
    /**
     * Typed as AutoLoopPager, so the view with id view_pager must be of that class or the
     * subclass's cast fails. It comes last in the parameter list even though its slot in the
     * subclass is 1.
     */
    @NonNull
    public final AutoLoopPager viewPager;

    /**
     * Parameters of the same type can be swapped without a compile error, so txtTime1 and
     * txtPrice1 passed in each other's place would hold the wrong views. The subclass must pass
     * views in this order.
     */
    public ActivityPaywall3Binding(Object _bindingComponent, View _root,  RelativeLayout btnBuy,  AppCompatImageView imgClose,  RelativeLayout layoutItem1,  RelativeLayout layoutItem2,  RelativeLayout layoutItem3,  LinearLayout layoutPrice1,  LinearLayout layoutPrice2,  LinearLayout layoutPrice3,  ProgressBar progress1,  ProgressBar progress2,  ProgressBar progress3,  ProgressBar progress4,  TextView txtBuy,  AppCompatTextView txtContentIap,  TextView txtPolicy,  TextView txtPrice1,  TextView txtPrice2,  TextView txtPrice3,  TextView txtPriceOrigin1,  TextView txtPriceOrigin2,  TextView txtPriceOrigin3,  TextView txtPurcharsed1,  TextView txtPurcharsed2,  TextView txtPurcharsed3,  TextView txtTerms,  TextView txtTime1,  TextView txtTime2,  TextView txtTime3,  AutoLoopPager viewPager) {
        // Passes 0 observable local fields, so no change listeners are set up.
        super(_bindingComponent, _root, 0);
        this.btnBuy = btnBuy;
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
        this.txtContentIap = txtContentIap;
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
        this.txtTerms = txtTerms;
        this.txtTime1 = txtTime1;
        this.txtTime2 = txtTime2;
        this.txtTime3 = txtTime3;
        this.viewPager = viewPager;
    }
}
