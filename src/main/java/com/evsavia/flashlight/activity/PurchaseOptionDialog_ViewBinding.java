/*
 * Binds a PurchaseOptionDialog through ButterKnife's Unbinder contract by storing the dialog as
 * target and looking up the txt_price_origin TextView in its view.
 */
package com.evsavia.flashlight.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrinex.flashlight.R;

public class PurchaseOptionDialog_ViewBinding implements Unbinder {
    public PurchaseOptionDialog target;

    public PurchaseOptionDialog_ViewBinding(PurchaseOptionDialog target, View view) {
        this.target = target;
        // ButterKnife throws an exception, citing field 'txtPriceOrigin' in its message, if view
        // lacks this id or the view found is not a TextView.
        TextView txtPriceOrigin = Utils.findRequiredViewAsType(view, R.id.txt_price_origin, "field 'txtPriceOrigin'", TextView.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw null;
    }

}
