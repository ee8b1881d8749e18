package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View holder for the main bottom sheet. Every field is set once, in the constructor.
 */
public final class LayoutBottomSheetMainBinding implements ViewBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final SeekBar brightnessSeekBar;
    @NonNull
    public final LinearLayout layoutBrightness;
    @NonNull
    public final ConstraintLayout layoutHeader;
    @NonNull
    public final ConstraintLayout layoutFeedback;
    @NonNull
    public final LinearLayout layoutRate;
    @NonNull
    public final LinearLayout layoutScreen;
    @NonNull
    public final LinearLayout layoutShare;
    @NonNull
    public final LinearLayout layoutSos;
    @NonNull
    public final RelativeLayout layoutMore;
    @NonNull
    public final RelativeLayout layoutPrivacy;
    @NonNull
    public final RelativeLayout layoutSettings;
    @NonNull
    public final RelativeLayout layoutTheme;
    @NonNull
    public final RelativeLayout layoutTimer;
    @NonNull
    public final RelativeLayout layoutTorch;
    @NonNull
    public final TextView labelSettings;
    @NonNull
    public final TextView labelShare;
    @NonNull
    public final TextView labelRate;
    @NonNull
    public final TextView labelFeedback;
    @NonNull
    public final TextView labelPrivacy;
    @NonNull
    public final AppCompatImageView iconShare;
    @NonNull
    public final AppCompatImageView iconRate;
    @NonNull
    public final AppCompatImageView iconFeedback;
    @NonNull
    public final AppCompatImageView iconPrivacy;
    @NonNull
    public final AppCompatImageView iconMore;
    @NonNull
    public final AppCompatImageView iconClose;
    @NonNull
    public final AppCompatImageView iconTheme;
    @NonNull
    public final TextView labelTimer;
    @NonNull
    public final AppCompatImageView iconSettings;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView labelMore;
    @NonNull
    public final TextView labelTheme;

    /**
     * Parameter order differs from field order. It runs eight icons (settings, share, rate,
     * feedback, privacy, more, close, theme), then the containers, the Lottie view, the seek bar,
     * eight labels and the divider. Many neighbours share a type, so a misplaced argument still
     * compiles. Match each position to the assignment below it.
     */
    public LayoutBottomSheetMainBinding(@NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatImageView appCompatImageView3, @NonNull AppCompatImageView appCompatImageView4, @NonNull AppCompatImageView appCompatImageView5, @NonNull AppCompatImageView appCompatImageView6, @NonNull AppCompatImageView appCompatImageView7, @NonNull AppCompatImageView appCompatImageView8, @NonNull RelativeLayout relativeLayout, @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout5, @NonNull ConstraintLayout constraintLayout6, @NonNull RelativeLayout relativeLayout7, @NonNull RelativeLayout relativeLayout8, @NonNull RelativeLayout relativeLayout9, @NonNull LinearLayout linearLayout10, @NonNull RelativeLayout relativeLayout11, @NonNull LinearLayout linearLayout4, @NonNull RelativeLayout relativeLayout5, @NonNull LinearLayout linearLayout7, @NonNull LottieAnimationView lottieAnimationView, @NonNull SeekBar seekBar, @NonNull TextView textView, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12, @NonNull View view) {
        this.iconSettings = appCompatImageView;
        this.iconShare = appCompatImageView2;
        this.iconRate = appCompatImageView3;
        this.iconFeedback = appCompatImageView4;
        this.iconPrivacy = appCompatImageView5;
        this.iconMore = appCompatImageView6;
        this.iconClose = appCompatImageView7;
        this.iconTheme = appCompatImageView8;
        // Container types are mixed. The header and feedback slots take ConstraintLayout; the
        // others take RelativeLayout or LinearLayout, as typed.
        this.layoutSettings = relativeLayout;
        this.layoutHeader = constraintLayout;
        this.layoutShare = linearLayout;
        this.layoutRate = linearLayout5;
        this.layoutFeedback = constraintLayout6;
        this.layoutPrivacy = relativeLayout7;
        this.layoutMore = relativeLayout8;
        this.layoutTheme = relativeLayout9;
        this.layoutBrightness = linearLayout10;
        this.layoutTorch = relativeLayout11;
        this.layoutSos = linearLayout4;
        this.layoutTimer = relativeLayout5;
        this.layoutScreen = linearLayout7;
        this.animationView = lottieAnimationView;
        this.brightnessSeekBar = seekBar;
        // Labels arrive as settings, share, rate, feedback, privacy, more, theme, timer.
        this.labelSettings = textView;
        this.labelShare = textView6;
        this.labelRate = textView7;
        this.labelFeedback = textView8;
        this.labelPrivacy = textView9;
        this.labelMore = textView10;
        this.labelTheme = textView11;
        this.labelTimer = textView12;
        // The divider is typed as a plain View and is the last argument.
        this.divider = view;
    }
}
