/*
 * Holds every view of the main bottom sheet: eight icons, thirteen containers, a Lottie animation
 * view, a seek bar, eight labels and a divider. All of them are passed in by position through one
 * constructor and stored in final fields. There is no bind method, so the caller must find each
 * view itself and supply it in the exact order the constructor expects. getRoot returns the
 * layoutBottomSheet container rather than a separate root field, so that container is both a named
 * field and the binding's root.
 */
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

public final class LayoutBottomSheetMainBinding implements ViewBinding {
    @NonNull
    public final LottieAnimationView lottieBrightness;
    /**
     * Only stores the seek bar. Any listener is attached by the code that uses this binding.
     */
    @NonNull
    public final SeekBar seekBarLight;
    @NonNull
    public final LinearLayout layoutSOS;
    @NonNull
    public final ConstraintLayout layoutBottomSheet;
    @NonNull
    public final ConstraintLayout layoutFeature;
    @NonNull
    public final LinearLayout layoutDisCo;
    @NonNull
    public final LinearLayout layoutTest2;
    @NonNull
    public final LinearLayout layoutBright;
    @NonNull
    public final LinearLayout layoutSeekBar;
    @NonNull
    public final RelativeLayout layoutCalnoRia;
    @NonNull
    public final RelativeLayout layoutBelriTec;
    @NonNull
    public final RelativeLayout layoutAutomaticState;
    @NonNull
    public final RelativeLayout layoutLottieSeekbar;
    @NonNull
    public final RelativeLayout layoutSoundState;
    @NonNull
    public final RelativeLayout layoutScreenLight;
    @NonNull
    public final TextView tvBright;
    @NonNull
    public final TextView tvDisco;
    @NonNull
    public final TextView tvBelriTec;
    @NonNull
    public final TextView tvCalnoRia;
    @NonNull
    public final TextView tvScreenLight;
    @NonNull
    public final AppCompatImageView imgDisco;
    @NonNull
    public final AppCompatImageView icSos;
    @NonNull
    public final AppCompatImageView imgAdBelriTec;
    @NonNull
    public final AppCompatImageView imgArrow;
    @NonNull
    public final AppCompatImageView imgFeatureAuto;
    @NonNull
    public final AppCompatImageView imgFeatureSound;
    @NonNull
    public final AppCompatImageView imgBelriTec;
    @NonNull
    public final TextView txtSound;
    @NonNull
    public final AppCompatImageView icBright;
    /**
     * Declared as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View viewLineSpaceFeature;
    @NonNull
    public final TextView tvSos;
    @NonNull
    public final TextView txtFeatureAuto;

    /**
     * Parameter order follows the ids of the sheet layout: the eight icons (bright, disco, SOS,
     * flash-alert ad, arrow, automatic, sound, flash alert), then the containers, the Lottie view,
     * the seek bar, the eight labels and the divider. Many neighbours share a type, so a misplaced
     * argument still compiles.
     */
    public LayoutBottomSheetMainBinding(@NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatImageView appCompatImageView3, @NonNull AppCompatImageView appCompatImageView4, @NonNull AppCompatImageView appCompatImageView5, @NonNull AppCompatImageView appCompatImageView6, @NonNull AppCompatImageView appCompatImageView7, @NonNull AppCompatImageView appCompatImageView8, @NonNull RelativeLayout relativeLayout, @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout5, @NonNull ConstraintLayout constraintLayout6, @NonNull RelativeLayout relativeLayout7, @NonNull RelativeLayout relativeLayout8, @NonNull RelativeLayout relativeLayout9, @NonNull LinearLayout linearLayout10, @NonNull RelativeLayout relativeLayout11, @NonNull LinearLayout linearLayout4, @NonNull RelativeLayout relativeLayout5, @NonNull LinearLayout linearLayout7, @NonNull LottieAnimationView lottieAnimationView, @NonNull SeekBar seekBar, @NonNull TextView textView, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12, @NonNull View view) {
        // Arguments one to eight are all AppCompatImageView, so only their position keeps each
        // icon on its field.
        this.icBright = appCompatImageView;
        this.imgDisco = appCompatImageView2;
        this.icSos = appCompatImageView3;
        this.imgAdBelriTec = appCompatImageView4;
        this.imgArrow = appCompatImageView5;
        this.imgFeatureAuto = appCompatImageView6;
        this.imgFeatureSound = appCompatImageView7;
        this.imgBelriTec = appCompatImageView8;
        // Container types are mixed. The sheet root and the feature row take ConstraintLayout;
        // the others take RelativeLayout or LinearLayout, as typed.
        this.layoutAutomaticState = relativeLayout;
        // The 10th argument becomes the root that getRoot returns. Passing a different
        // ConstraintLayout here, such as the 13th, which goes to layoutFeature, would compile and
        // change the root.
        this.layoutBottomSheet = constraintLayout;
        // Parameter suffixes do not follow position. linearLayout4 and relativeLayout5 come 19th
        // and 20th, after linearLayout10 and relativeLayout11, so match containers by position,
        // not by name.
        this.layoutBright = linearLayout;
        this.layoutDisCo = linearLayout5;
        this.layoutFeature = constraintLayout6;
        this.layoutBelriTec = relativeLayout7;
        this.layoutCalnoRia = relativeLayout8;
        this.layoutLottieSeekbar = relativeLayout9;
        this.layoutSOS = linearLayout10;
        this.layoutScreenLight = relativeLayout11;
        this.layoutSeekBar = linearLayout4;
        this.layoutSoundState = relativeLayout5;
        this.layoutTest2 = linearLayout7;
        // The Lottie view and the seek bar, 22nd and 23rd, are the only arguments of their types.
        this.lottieBrightness = lottieAnimationView;
        this.seekBarLight = seekBar;
        // Labels arrive as bright, disco, flash alert, LED text, screen light, SOS, automatic, sound.
        this.tvBright = textView;
        this.tvDisco = textView6;
        this.tvBelriTec = textView7;
        this.tvCalnoRia = textView8;
        this.tvScreenLight = textView9;
        this.tvSos = textView10;
        this.txtFeatureAuto = textView11;
        this.txtSound = textView12;
        // The viewLineSpaceFeature is typed as a plain View and is the last argument.
        this.viewLineSpaceFeature = view;
    }

    /** The sheet's root is its layoutBottomSheet. */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return layoutBottomSheet;
    }
}
