/*
 * Holds typed references to the about screen's header bar, back image, root constraint layout and
 * separator view, so a subclass can resolve them once and callers can use them without lookups.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutEcoBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final AppCompatImageView imgBack;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View separatorView;

    /**
     * Passing 0 to the base constructor declares that no observable fields are tracked, so this
     * binding never receives field-change callbacks.
     */
    public ActivityAboutEcoBinding(Object _bindingComponent, View _root, RelativeLayout header, AppCompatImageView imgBack, ConstraintLayout rootLayout, View separatorView) {
        super(_bindingComponent, _root, 0);
        this.header = header;
        this.imgBack = imgBack;
        this.rootLayout = rootLayout;
        this.separatorView = separatorView;
    }
}
