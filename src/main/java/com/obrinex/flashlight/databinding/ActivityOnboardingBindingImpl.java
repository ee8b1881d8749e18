/*
 * Binds the onboarding layout by filling the superclass fields from the slots that mapBindings
 * fills from the view tree. It wraps the child with id viewStart in a
 * LayoutOnboardingChristmasBinding, but only after checking that the child contains each required
 * view. The dirty flag follows the usual cycle: invalidateAll sets a bit and requests a rebind,
 * executeBindings clears it, and hasPendingBindings tests it.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obrinex.flashlight.R;

import me.grantland.widget.AutofitTextView;

public class ActivityOnboardingBindingImpl extends ActivityOnboardingBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Some ids differ from the fields they fill: viewStart becomes layoutChristmas, viewPager2
        // becomes viewPager, and skip becomes skipButton.
        sViewsWithIds.put(R.id.viewStart, 1);
        sViewsWithIds.put(R.id.lottie_snow, 2);
        sViewsWithIds.put(R.id.viewPager2, 3);
        sViewsWithIds.put(R.id.img_switch, 4);
        sViewsWithIds.put(R.id.txtPress, 5);
        sViewsWithIds.put(R.id.skip, 6);
    }

    public ActivityOnboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 7 covers the root at slot 0 plus the six ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 4
        // (img_switch) goes first as imgSwitch, and slot 0 fills rootLayout.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , bindChristmasView(bindings[1])
            );
        // rootLayout is slot 0, the root layout; its tag is cleared before the binding is attached
        // to root's tag.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // Binds the Christmas start view; every required child must be present, else its id is reported
    @Nullable
    private static LayoutOnboardingChristmasBinding bindChristmasView(@Nullable Object bound) {
        // If viewStart is absent, the nested binding is null rather than an exception being
        // thrown.
        if (bound == null) {
            return null;
        }
        View christmasView = (View) bound;
        // id always holds the child currently being checked, so a failed lookup leaves it naming
        // the first missing view. For example, if des and snow1 are found but snow2 is absent, the
        // checks stop with id equal to R.id.snow2.
        int id = R.id.des;
        TextView des = (TextView) ViewBindings.findChildViewById(christmasView, id);
        if (des != null) {
            id = R.id.snow1;
            // The three snow images are only checked for presence and are not passed to the nested
            // binding.
            if ((AppCompatImageView) ViewBindings.findChildViewById(christmasView, id) != null) {
                id = R.id.snow2;
                if ((AppCompatImageView) ViewBindings.findChildViewById(christmasView, id) != null) {
                    id = R.id.snow3;
                    if ((AppCompatImageView) ViewBindings.findChildViewById(christmasView, id) != null) {
                        id = R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(christmasView, id);
                        if (title != null) {
                            id = R.id.tvGetstarted;
                            AutofitTextView getStarted = (AutofitTextView) ViewBindings.findChildViewById(christmasView, id);
                            if (getStarted != null) {
                                // The cast assumes the viewStart view is a ConstraintLayout; any
                                // other type throws ClassCastException.
                                return new LayoutOnboardingChristmasBinding((ConstraintLayout) christmasView, des,
                                        title, getStarted);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; getResourceName turns the numeric id into
        // its resource name for the message.
        String resourceName = christmasView.getResources().getResourceName(id);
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
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag, all bits set until the first invalidation
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // this layout declares no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
