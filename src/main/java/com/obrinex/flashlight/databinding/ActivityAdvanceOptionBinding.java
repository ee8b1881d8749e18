/*
 * Exposes typed references to the advanced options screen: the app bar and back image, four row
 * layouts with their matching switches, a seek bar and a percent text view. A subclass resolves
 * the views and passes them in. The constructor only stores them, and the 0 given to the base
 * class means no observable fields are tracked.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAdvanceOptionBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout appBar;
    @NonNull
    public final AppCompatImageView imgBack;
    @NonNull
    public final RelativeLayout layoutDoNotFlash;
    @NonNull
    public final RelativeLayout layoutMute;
    @NonNull
    public final RelativeLayout layoutSound;
    @NonNull
    public final RelativeLayout layoutVibrate;
    @NonNull
    public final SeekBar batteryLevelSeekBar;
    @NonNull
    public final SwitchCompat swDoNotFlash;
    @NonNull
    public final SwitchCompat swMute;
    @NonNull
    public final SwitchCompat swSound;
    @NonNull
    public final SwitchCompat swVibrate;
    @NonNull
    public final AppCompatTextView tvPercent;

    /**
     * The subclass passes views by position. Swapping two arguments of the same type, such as two
     * RelativeLayout rows or two SwitchCompat switches, still compiles but binds the wrong view to
     * the field, so the order here and at the call site must stay in step.
     */
    public ActivityAdvanceOptionBinding(Object _bindingComponent, View _root,RelativeLayout appBar, AppCompatImageView imgBack, RelativeLayout layoutDoNotFlash, RelativeLayout layoutMute, RelativeLayout layoutSound, RelativeLayout layoutVibrate, SeekBar batteryLevelSeekBar, SwitchCompat swDoNotFlash, SwitchCompat swMute, SwitchCompat swSound, SwitchCompat swVibrate, AppCompatTextView tvPercent) {
        super(_bindingComponent, _root,0);

        this.appBar = appBar;
        this.imgBack = imgBack;
        this.layoutDoNotFlash = layoutDoNotFlash;
        this.layoutMute = layoutMute;
        this.layoutSound = layoutSound;
        this.layoutVibrate = layoutVibrate;
        this.batteryLevelSeekBar = batteryLevelSeekBar;
        this.swDoNotFlash = swDoNotFlash;
        this.swMute = swMute;
        this.swSound = swSound;
        this.swVibrate = swVibrate;
        this.tvPercent = tvPercent;
    }
}
