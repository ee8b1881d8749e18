/*
 * Holds typed references to the splash screen's views: a loading container, an animation view, a
 * progress bar, a text view, a plain view, and the nested binding of an included onboarding
 * layout. The constructor stores each reference unchanged.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ActivitySplashBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout layoutLoadding;
    @NonNull
    public final LottieAnimationView lottieSplash;
    @NonNull
    public final LayoutOnboardingBinding onboarding;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView txtContainAds;
    @NonNull
    public final View view;

    public ActivitySplashBinding(Object _bindingComponent, View _root, RelativeLayout layoutLoadding,
            LottieAnimationView lottieSplash, LayoutOnboardingBinding onboarding, ProgressBar progress,
            TextView txtContainAds, View view) {
        super(_bindingComponent, _root, 0);
        this.layoutLoadding = layoutLoadding;
        this.lottieSplash = lottieSplash;
        // A nested binding, not a view, so its own children are reached through it.
        this.onboarding = onboarding;
        this.progress = progress;
        this.txtContainAds = txtContainAds;
        this.view = view;
    }
}
