/*
 * Holds typed references to a call screen layout: three background images, accept, ignore and
 * end-call buttons, start and catch layouts, and the incoming call and call time texts. The
 * constructor stores them in argument order and declares no observable fields to the base class.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDemoCallBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView acceptButton;
    @NonNull
    public final AppCompatImageView background;
    @NonNull
    public final AppCompatImageView background1;
    @NonNull
    public final AppCompatImageView background2;
    @NonNull
    public final AppCompatImageView endCallButton;
    @NonNull
    public final AppCompatImageView ignoreButton;
    @NonNull
    public final LinearLayout catchLayout;
    @NonNull
    public final LinearLayout startLayout;
    @NonNull
    public final TextView callTimeText;
    @NonNull
    public final TextView incomingCallText;

    /**
     * The first six parameters are all AppCompatImageView, so a caller that mixes up their order,
     * for example accept and ignore, still compiles but binds the wrong views.
     */
    public ActivityDemoCallBinding(Object _bindingComponent, View _root, AppCompatImageView acceptButton, AppCompatImageView background, AppCompatImageView background1, AppCompatImageView background2, AppCompatImageView endCallButton, AppCompatImageView ignoreButton, LinearLayout catchLayout, LinearLayout startLayout, TextView callTimeText, TextView incomingCallText) {
        super(_bindingComponent, _root, 0);
        this.acceptButton = acceptButton;
        this.background = background;
        this.background1 = background1;
        this.background2 = background2;
        this.endCallButton = endCallButton;
        this.ignoreButton = ignoreButton;
        this.catchLayout = catchLayout;
        this.startLayout = startLayout;
        this.callTimeText = callTimeText;
        this.incomingCallText = incomingCallText;
    }
}
