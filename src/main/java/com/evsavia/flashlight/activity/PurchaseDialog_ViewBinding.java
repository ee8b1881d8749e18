/*
 * Binds PurchaseDialog to its layout. The constructor records the target and looks up the
 * sale-price view as a required TextView, which throws if the id is absent or of another class.
 */
package com.evsavia.flashlight.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrinex.flashlight.R;

public class PurchaseDialog_ViewBinding implements Unbinder {

    /**
     * A second call throws, since the cleared target marks the binding as released. This class
     * holds no views or listeners to clear.
     */
    @Override
    public void unbind() {
        PurchaseDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
        }
    }

    public PurchaseDialog target;

    public PurchaseDialog_ViewBinding(PurchaseDialog target, View view) {
        this.target = target;
        TextView txtPriceSale = Utils.findRequiredViewAsType(view, R.id.txt_price_sale, "field 'txtPriceSale'", TextView.class);
        throw null;
    }
}
