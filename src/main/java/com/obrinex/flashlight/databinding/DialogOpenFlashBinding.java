/*
 * Exposes three views of the open-flash dialog: the description TextView, the tick icon and the
 * get-started AutofitTextView, all set by the subclass constructor.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import me.grantland.widget.AutofitTextView;

@SuppressWarnings("unchecked")
public abstract class DialogOpenFlashBinding extends ViewDataBinding {

    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final AppCompatImageView tickIcon;
    @NonNull
    public final AutofitTextView getStartedText;
    /**
     * Parameter order is description, tick icon, get-started text; the subclass passes slots 3, 6
     * and 4 in that order.
     */
    public DialogOpenFlashBinding(Object _bindingComponent, View _root
        , TextView descriptionText
        , AppCompatImageView tickIcon
        , AutofitTextView getStartedText
        ) {
        super(_bindingComponent, _root, 0);
        this.descriptionText = descriptionText;
        this.tickIcon = tickIcon;
        this.getStartedText = getStartedText;
    }

    public static final int defaultValue = 0;
}
