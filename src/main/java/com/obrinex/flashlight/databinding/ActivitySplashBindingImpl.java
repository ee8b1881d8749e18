/*
 * Finds the splash layout's views, binds its included onboarding layout, and exposes them through
 * the abstract splash binding. After mapBindings fills a 9-slot array, the private constructor
 * casts the slots, turns slot 2 into a LayoutOnboardingBinding through bindOnboarding, clears the
 * tags on slots 0 and 1, tags the root with this binding and schedules a rebind. bindOnboarding
 * checks five children of the included root and throws naming the first one absent.
 */
package com.obrinex.flashlight.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obrinex.flashlight.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is the included onboarding root; slots 0 and 1, the outer LinearLayout and a
        // ConstraintLayout, are found by binding tags.
        sViewsWithIds.put(R.id.onboarding, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.lottie_splash, 4);
        // Two ids look alike: layoutLoading at slot 5 is a LinearLayout kept only in a local,
        // while layout_loadding at slot 8 is the RelativeLayout stored in the layoutLoadding
        // field.
        sViewsWithIds.put(R.id.layoutLoading, 5);
        sViewsWithIds.put(R.id.txtContainAds, 6);
        sViewsWithIds.put(R.id.progress, 7);
        sViewsWithIds.put(R.id.layout_loadding, 8);
    }

    public ActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots, 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RelativeLayout) bindings[8]
            , (LottieAnimationView) bindings[4]
            , bindOnboarding(bindings[2])
            , (ProgressBar) bindings[7]
            , (TextView) bindings[6]
            , (View) bindings[3]
            );
        // Views without a field of their own are still type-checked
        LinearLayout layoutLoading = (LinearLayout) bindings[5];
        ((LinearLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // Binds the included onboarding layout, failing if one of its required children is missing
    @Nullable
    private static LayoutOnboardingBinding bindOnboarding(@Nullable Object boundView) {
        // An absent include yields a null onboarding field rather than an exception.
        if (boundView == null) {
            return null;
        }
        View onboardingView = (View) boundView;
        // Casting up front means a root of another class fails with ClassCastException before any
        // child is checked.
        ConstraintLayout onboardingRoot = (ConstraintLayout) onboardingView;
        // id always names the child being checked, so when a check fails the code falls through to
        // the throw with that id; with txtDes missing, the message names txtDes.
        int id = R.id.layout_welcome_bright;
        // The casts on lookup results matter only for a present view, where a wrong class throws
        // ClassCastException.
        if ((LinearLayout) ViewBindings.findChildViewById(onboardingView, id) != null) {
            id = R.id.lottie_onboarding;
            if ((LottieAnimationView) ViewBindings.findChildViewById(onboardingView, id) != null) {
                id = R.id.txtDes;
                if ((TextView) ViewBindings.findChildViewById(onboardingView, id) != null) {
                    id = R.id.txtGetStarted;
                    TextView txtGetStarted = (TextView) ViewBindings.findChildViewById(onboardingView, id);
                    if (txtGetStarted != null) {
                        id = R.id.txtWelcomeToBright;
                        TextView txtWelcomeToBright = (TextView) ViewBindings.findChildViewById(onboardingView, id);
                        if (txtWelcomeToBright != null) {
                            // All five children must be present; txtGetStarted and
                            // txtWelcomeToBright are kept in the resulting binding.
                            return new LayoutOnboardingBinding(onboardingRoot, txtGetStarted, txtWelcomeToBright);
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its full resource name for the message.
        String resourceName = onboardingView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate; clearing the flag ends the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
