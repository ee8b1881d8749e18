/*
 * Holds typed references to a purchase screen layout: a back button and image, constraint layouts
 * named rootLayout, layoutRoot and bottomLayout, an AutoScrollRecyclerView feature list, a
 * ScrollableNestedScrollView, a TextureVideoView and the nested binding for an included price
 * layout. The constructor stores each argument in the field of the same name and passes 0 to the
 * base class, so no observable fields are tracked.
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

public abstract class ActivityIapBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatImageView imgIap;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LayoutPricePaywallBinding pricePaywall;
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final AutoScrollRecyclerView rcvFeatures;
    @NonNull
    public final ScrollableNestedScrollView scrollContent;
    @NonNull
    public final TextureVideoView videoView;

    /**
     * pricePaywall is a binding for an included layout rather than a view, so its views are
     * reached through that binding's own fields.
     */
    public ActivityIapBinding(Object _bindingComponent, View _root, AppCompatImageView backButton, AppCompatImageView imgIap, ConstraintLayout rootLayout, LayoutPricePaywallBinding pricePaywall, ConstraintLayout layoutRoot, ConstraintLayout bottomLayout, AutoScrollRecyclerView rcvFeatures, ScrollableNestedScrollView scrollContent, TextureVideoView videoView) {
        super(_bindingComponent, _root, 0);
        this.backButton = backButton;
        this.imgIap = imgIap;
        this.rootLayout = rootLayout;
        this.pricePaywall = pricePaywall;
        this.layoutRoot = layoutRoot;
        this.bottomLayout = bottomLayout;
        this.rcvFeatures = rcvFeatures;
        this.scrollContent = scrollContent;
        this.videoView = videoView;
    }
}
