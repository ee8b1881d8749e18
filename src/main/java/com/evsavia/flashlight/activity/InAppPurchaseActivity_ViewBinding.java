/*
 * Connects InAppPurchaseActivity to its layout. The constructor fills five of the activity's view
 * fields and routes clicks on the close icon and the buy layout to the activity's onViewClicked.
 * The two clickable views are also kept here so that unbind can detach their listeners before
 * clearing everything.
 */
package com.evsavia.flashlight.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrinex.flashlight.R;

public class InAppPurchaseActivity_ViewBinding implements Unbinder {

    /**
     * A second call throws, because the cleared target marks the binding as released. Removing
     * both listeners drops the anonymous listeners, which still hold the activity.
     */
    @Override
    public void unbind() {
        InAppPurchaseActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.imgBackground = null;
            target.txtPriceSale = null;
            target.txtPriceOrigin = null;
            target.imgClose = null;
            target.layoutBuy = null;
            this.imgCloseView.setOnClickListener(null);
            this.imgCloseView = null;
            this.layoutBuyView.setOnClickListener(null);
            this.layoutBuyView = null;
        }
    }

    /**
     * Non-null while the bindings are live; unbind sets it to null.
     */
    public InAppPurchaseActivity target;
    public View imgCloseView;

    public View layoutBuyView;

    /**
     * Each lookup throws IllegalStateException if the id is missing from view or the view has the
     * wrong class, so a layout mismatch fails here instead of at first use.
     */
    public InAppPurchaseActivity_ViewBinding(InAppPurchaseActivity target, View view) {
        this.target = target;
        target.imgBackground = Utils.findRequiredViewAsType(view, R.id.img_background, "field 'imgBackground'", ImageView.class);
        target.txtPriceSale = Utils.findRequiredViewAsType(view, R.id.txt_price_sale, "field 'txtPriceSale'", TextView.class);
        target.txtPriceOrigin = Utils.findRequiredViewAsType(view, R.id.txt_price_origin, "field 'txtPriceOrigin'", TextView.class);
        View view1 = Utils.findRequiredView(view, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
        target.imgClose = Utils.castView(view1, R.id.img_close, "field 'imgClose'", ImageView.class);
        this.imgCloseView = view1;
        // The debouncing listener passes one click, then ignores further clicks until its
        // re-enable step, posted to the main thread, has run. A fast double tap therefore reaches
        // onViewClicked once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.layout_buy, "field 'layoutBuy' and method 'onViewClicked'");
        target.layoutBuy = Utils.castView(view1, R.id.layout_buy, "field 'layoutBuy'", RelativeLayout.class);
        this.layoutBuyView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }
}
