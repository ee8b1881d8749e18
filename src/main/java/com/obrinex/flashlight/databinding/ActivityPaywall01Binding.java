/*
 * Declares typed, final references to eight parts of one screen: two image views, two constraint
 * layouts, a nested product binding, an auto-scrolling list, a scroll view and a video view. The
 * class only stores what its constructor is given. A subclass such as ActivityPaywall01BindingImpl
 * finds these parts in the inflated tree and passes them in.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obrinex.flashlight.customview.AutoScrollRecyclerView;
import com.obrinex.flashlight.customview.ScrollableNestedScrollView;
import com.obrinex.flashlight.customview.TextureVideoView;

public abstract class ActivityPaywall01Binding extends ViewDataBinding {

    /**
     * Passing 0 tells ViewDataBinding that no observable fields are tracked. The arguments are
     * assigned to the fields as given, with no checks.
     */
    public ActivityPaywall01Binding(Object _bindingComponent, View _root, AppCompatImageView imgClose, AppCompatImageView imgIap, ConstraintLayout layoutContent, LayoutProductPaywall01Binding pricePaywall, ConstraintLayout layoutRoot, AutoScrollRecyclerView rvFeature, ScrollableNestedScrollView scrollView, TextureVideoView vdoIntroduce) {
        super(_bindingComponent, _root, 0);
        this.imgClose = imgClose;
        this.imgIap = imgIap;
        this.layoutContent = layoutContent;
        this.pricePaywall = pricePaywall;
        this.layoutRoot = layoutRoot;
        this.rvFeature = rvFeature;
        this.scrollView = scrollView;
        this.vdoIntroduce = vdoIntroduce;
    }

    @NonNull
    public final AppCompatImageView imgClose;

    @NonNull
    public final AppCompatImageView imgIap;

    @NonNull
    public final ConstraintLayout layoutContent;

    /**
     * Unlike the other fields, this holds a nested binding object, not a View.
     */
    @NonNull
    public final LayoutProductPaywall01Binding pricePaywall;

    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final AutoScrollRecyclerView rvFeature;

    @NonNull
    public final ScrollableNestedScrollView scrollView;

    @NonNull
    public final TextureVideoView vdoIntroduce;
}
