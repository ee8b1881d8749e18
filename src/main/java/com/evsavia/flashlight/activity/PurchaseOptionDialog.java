/*
 * Declares a Dialog subclass implementing a.d_2, built with a null Context.
 */
package com.evsavia.flashlight.activity;

import android.app.Dialog;

import b.d.a.b.a;

public class PurchaseOptionDialog extends Dialog implements a.d_2 {

    protected PurchaseOptionDialog() {
        super(null);
    }
}
