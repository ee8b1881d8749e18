/*
 * Declares the two view references of a full-screen LED screen, a close button and a
 * LedViewFullScreen, which a subclass supplies through the constructor.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.obrinex.flashlight.customview.LedViewFullScreen;

public abstract class ActivityLedFullScreenBinding extends ViewDataBinding {
    /**
     * Assigned in the static block rather than inline, so it is not a compile-time constant and
     * other classes read it at run time.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public ActivityLedFullScreenBinding(Object _bindingComponent, View _root, AppCompatImageView btnClose, LedViewFullScreen ledView) {
        super(_bindingComponent, _root, 0);
        this.btnClose = btnClose;
        this.ledView = ledView;
    }
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnClose;
    @NonNull
    public final com.obrinex.flashlight.customview.LedViewFullScreen ledView;
}
