/*
 * Holds the typed reference to the BuyIap success dialog's one exposed view, the get-started
 * AutofitTextView, which the subclass constructor fills in.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import me.grantland.widget.AutofitTextView;

@SuppressWarnings("unchecked")
public abstract class DialogBuyIapSuccessBinding extends ViewDataBinding {

    @NonNull
    public final AutofitTextView getStartedText;
    public DialogBuyIapSuccessBinding(Object _bindingComponent, View _root
        , AutofitTextView getStartedText
        ) {
        // 0 means no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.getStartedText = getStartedText;
    }
}
