/*
 * Holds typed references to the app-selection screen's views as public final fields, for code that
 * drives the back button, notification switch, flash-time seek bar, time text, loading view and
 * app list. A subclass finds the views and passes them to the constructor, which stores each one
 * unchanged.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySelectAppBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout appBar;
    @NonNull
    public final AppCompatImageView imgBack;
    @NonNull
    public final LinearLayout layoutLoadding;
    @NonNull
    public final RecyclerView rcvSelectApp;
    @NonNull
    public final SeekBar skbFlashTime;
    @NonNull
    public final SwitchCompat swNotification;
    @NonNull
    public final TextView tvTime;

    public ActivitySelectAppBinding(Object _bindingComponent, View _root, RelativeLayout appBar, AppCompatImageView imgBack,
            LinearLayout layoutLoadding, RecyclerView rcvSelectApp, SeekBar skbFlashTime, SwitchCompat swNotification,
            TextView tvTime) {
        // The 0 declares no locally observed fields, which fits an implementation whose
        // onFieldChange returns false.
        super(_bindingComponent, _root, 0);
        this.appBar = appBar;
        this.imgBack = imgBack;
        this.layoutLoadding = layoutLoadding;
        this.rcvSelectApp = rcvSelectApp;
        this.skbFlashTime = skbFlashTime;
        this.swNotification = swNotification;
        this.tvTime = tvTime;
    }
}
