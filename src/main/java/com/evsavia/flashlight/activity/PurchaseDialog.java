/*
 * A Dialog that serves as a billing purchase listener, with a protected no-argument constructor.
 */
package com.evsavia.flashlight.activity;

import android.app.Dialog;

import modules.billing.core.api.BillingHelper;

public class PurchaseDialog extends Dialog implements BillingHelper.PurchaseListener {

    protected PurchaseDialog() {
        super(null);
    }
}
