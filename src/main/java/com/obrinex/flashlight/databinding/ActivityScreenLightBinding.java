/*
 * Holds typed references to the screen light layout: a nested banner binding, top and bottom bars,
 * an action image, a RecyclerView of screens, the root and a title. The constructor only stores
 * the references and registers no observed fields.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityScreenLightBinding extends ViewDataBinding {

/**
 * A nested binding object for an included banner layout, not a plain view, so its own views are
 * reached through it.
 */
@NonNull public final LayoutBannerIapBinding bannerIap;
@NonNull public final RelativeLayout layoutTop;
@NonNull public final AppCompatImageView imgAction;
@NonNull public final RelativeLayout layoutBottom;
@NonNull public final RecyclerView rcvScreens;
@NonNull public final ConstraintLayout rootLayout;
@NonNull public final TextView tvTitle;

    /**
     * Subclasses must pass the views in this parameter order.
     */
    public ActivityScreenLightBinding(Object bindingComponent, View root, LayoutBannerIapBinding bannerIap, 
        RelativeLayout layoutTop, AppCompatImageView imgAction, RelativeLayout layoutBottom, 
        RecyclerView rcvScreens, ConstraintLayout rootLayout, TextView tvTitle) {
        super(bindingComponent, root, 0);
        this.bannerIap = bannerIap;
        this.layoutTop = layoutTop;
        this.imgAction = imgAction;
        this.layoutBottom = layoutBottom;
        this.rcvScreens = rcvScreens;
        this.rootLayout = rootLayout;
        this.tvTitle = tvTitle;
    }
}
