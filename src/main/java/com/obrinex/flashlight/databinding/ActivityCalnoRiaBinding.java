/*
 * Holds typed references to the views of a screen built around a LedView, a ColorSeekBar, a
 * MySeekbar, an EditText and an included banner layout, so callers use fields instead of looking
 * views up by id. The class is abstract and only stores what its constructor receives; a subclass
 * finds the views and passes them in. Every field is final, so the views are fixed once the
 * binding exists.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obrinex.flashlight.customview.ColorSeekBar;
import com.obrinex.flashlight.customview.LedView;
import com.obrinex.flashlight.customview.MySeekbar;

public abstract class ActivityCalnoRiaBinding extends ViewDataBinding {
    /**
     * Parameters of the same type, such as the three AppCompatImageView or the two RelativeLayout,
     * must keep this order: swapping them still compiles but wires the wrong views.
     */
    public ActivityCalnoRiaBinding(Object _bindingComponent, View _root, LayoutBannerIapBinding bannerIap, ColorSeekBar colorSeekBar, AppCompatImageView imgFirst, EditText edtText, RelativeLayout layoutFirst, AppCompatImageView imgSecond, AppCompatImageView imgThird, RelativeLayout layoutSecond, FrameLayout frameContainer, ConstraintLayout layoutThird, ConstraintLayout layoutFourth, LinearLayout layoutTools, LedView calnoRiaView, MySeekbar seekBar, View viewFirst, View viewSecond) {
        // The zero tells ViewDataBinding that this binding observes no fields.
        super(_bindingComponent, _root, 0);
        // bannerIap is a whole binding for the included banner layout, not a single view.
        this.bannerIap = bannerIap;
        this.colorSeekBar = colorSeekBar;
        this.imgFirst = imgFirst;
        this.edtText = edtText;
        this.layoutFirst = layoutFirst;
        this.imgSecond = imgSecond;
        this.imgThird = imgThird;
        this.layoutSecond = layoutSecond;
        this.frameContainer = frameContainer;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.layoutTools = layoutTools;
        this.calnoRiaView = calnoRiaView;
        this.seekBar = seekBar;
        this.viewFirst = viewFirst;
        this.viewSecond = viewSecond;
    }
    @NonNull
    public final com.obrinex.flashlight.databinding.LayoutBannerIapBinding bannerIap;
    @NonNull
    public final com.obrinex.flashlight.customview.ColorSeekBar colorSeekBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgFirst;
    @NonNull
    public final android.widget.EditText edtText;
    @NonNull
    public final android.widget.RelativeLayout layoutFirst;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgSecond;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgThird;
    @NonNull
    public final android.widget.RelativeLayout layoutSecond;
    @NonNull
    public final android.widget.FrameLayout frameContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutThird;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutFourth;
    @NonNull
    public final android.widget.LinearLayout layoutTools;
    @NonNull
    public final com.obrinex.flashlight.customview.LedView calnoRiaView;
    @NonNull
    public final com.obrinex.flashlight.customview.MySeekbar seekBar;
    @NonNull
    public final android.view.View viewFirst;
    @NonNull
    public final android.view.View viewSecond;
}
