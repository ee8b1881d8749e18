/*
 * Holds typed references to a settings screen: the app bar and back image, a content layout, four
 * row layouts named for advance, call, demo call and notification, a flash speed seek bar, an
 * incoming call switch, and a nested binding for an included banner. The constructor stores what
 * the subclass passes and declares no observable fields to the base class.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBelriTecBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout appBar;
    @NonNull
    public final LayoutBannerIapBinding bannerIap;
    @NonNull
    public final AppCompatImageView imgBack;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final RelativeLayout layoutAdvance;
    @NonNull
    public final RelativeLayout layoutCall;
    @NonNull
    public final RelativeLayout layoutDemoCall;
    @NonNull
    public final RelativeLayout layoutNotification;
    @NonNull
    public final SeekBar flashSpeedSeekBar;
    @NonNull
    public final SwitchCompat swInComingCall;

    /**
     * Two parameter names differ from their fields: seekBar is stored as flashSpeedSeekBar and
     * swInCommingCall as swInComingCall. The banner argument is a binding rather than a view, so
     * callers reach its views through bannerIap.
     */
    public ActivityBelriTecBinding(Object _bindingComponent, View _root,
                                        RelativeLayout appBar, LayoutBannerIapBinding bannerIap, AppCompatImageView imgBack, RelativeLayout contentLayout,
                                        RelativeLayout layoutAdvance, RelativeLayout layoutCall, RelativeLayout layoutDemoCall, RelativeLayout layoutNotification,
                                        SeekBar seekBar, SwitchCompat swInCommingCall) {
        super(_bindingComponent, _root,0);

        this.appBar = appBar;
        this.bannerIap = bannerIap;
        this.imgBack = imgBack;
        this.contentLayout = contentLayout;
        this.layoutAdvance = layoutAdvance;
        this.layoutCall = layoutCall;
        this.layoutDemoCall = layoutDemoCall;
        this.layoutNotification = layoutNotification;
        this.flashSpeedSeekBar = seekBar;
        this.swInComingCall = swInCommingCall;
    }
}
