/*
 * Builds the concrete binding for the first paywall screen. The public constructor has
 * ViewDataBinding.mapBindings fill a 12-slot array from the inflated tree, using viewIdMap to find
 * views by id, and the private constructor casts the slots into the base class fields. Inside the
 * super call, bindIncludes checks the included comparison layout and binds the included product
 * layout. No variables are declared, so the binding cycle only moves dirtyFlags between 1 after
 * invalidateAll and 0 after executeBindings.
 */
package com.obrinex.flashlight.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obrinex.flashlight.R;
import com.obrinex.flashlight.customview.AutoScrollRecyclerView;
import com.obrinex.flashlight.customview.ScrollableNestedScrollView;
import com.obrinex.flashlight.customview.TextureVideoView;

import me.grantland.widget.AutofitTextView;

public class ActivityPaywall01BindingImpl extends ActivityPaywall01Binding  {

    /**
     * Maps view ids to array slots. The highest slot is 11, so mapBindings is asked for 12 slots.
     * Slots 0, 1 and 2 have no entry here and are not found by id; they are the three views whose
     * tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.layout_comparision, 3);
        viewIdMap.put(R.id.layoutProduct, 4);
        viewIdMap.put(R.id.scroll_view_head, 5);
        viewIdMap.put(R.id.layout_video, 6);
        viewIdMap.put(R.id.imgIap, 7);
        viewIdMap.put(R.id.vdo_introduce, 8);
        viewIdMap.put(R.id.txt1, 9);
        viewIdMap.put(R.id.rcvFeatures, 10);
        viewIdMap.put(R.id.imgClose, 11);
    }

    public ActivityPaywall01BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array must be complete before the private constructor runs, because its slots feed
        // the super call. For example, the view with id imgClose lands in slot 11 and becomes the
        // imgClose field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }

    /**
     * Slot order differs from field order: super takes slots 11, 7, 1, then the included binding,
     * then slots 0, 10, 2 and 8, following the base constructor's parameter list.
     */
    private ActivityPaywall01BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included layouts are checked while the arguments are built, so a missing child
        // throws before any field is assigned. When slot 4 is empty, pricePaywall is null.
        super(bindingComponent, root, (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[7],
                (ConstraintLayout) bindings[1], bindIncludes(bindings), (ConstraintLayout) bindings[0],
                (AutoScrollRecyclerView) bindings[10], (ScrollableNestedScrollView) bindings[2],
                (TextureVideoView) bindings[8]);
        RelativeLayout layoutVideo = (RelativeLayout) bindings[6];
        ScrollableNestedScrollView scrollViewHead = (ScrollableNestedScrollView) bindings[5];
        TextView txt1 = (TextView) bindings[9];
        // Clears the tags on slots 1, 0 and 2, the three views that mapBindings matched without an
        // id entry.
        this.layoutContent.setTag(null);
        this.layoutRoot.setTag(null);
        this.scrollView.setTag(null);
        // Storing this binding on root under the dataBinding key lets
        // DataBindingUtil.getBinding(root) return it later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // At this point dirtyFlags already holds its all-ones initializer, because instance
        // initializers run as soon as super returns. invalidateAll lowers it to 1 and schedules a
        // rebind.
        invalidateAll();
    }

    /**
     * Must be static because it runs inside the super argument list, before this exists. The
     * comparison check runs first, so a missing view in slot 3 throws before slot 4 reaches
     * LayoutProductPaywall01Binding.bind.
     */
    private static LayoutProductPaywall01Binding bindIncludes(Object[] bindings) {
        checkComparison(bindings[3]);
        return bindings[4] != null ? LayoutProductPaywall01Binding.bind((View) bindings[4]) : null;
    }

    /** Checks that the included comparison layout holds all of its required views. */
    private static void checkComparison(Object comparisonBinding) {
        // Slot 3 holds the root of the included comparison layout as a plain View. Its children
        // are checked but not kept.
        // The included comparison layout must contain all of its required views
        comparison: {
            // A null slot skips every check without error. Otherwise the lookups run in a fixed
            // order and id is updated before each one, so when a lookup returns null, id names the
            // missing view.
            if (comparisonBinding != null) {
                View comparisonRoot = (View) comparisonBinding;
                int id = R.id.img1;
                if ((AppCompatImageView) ViewBindings.findChildViewById(comparisonRoot, id) != null) {
                    id = R.id.img1_2;
                    if ((AppCompatImageView) ViewBindings.findChildViewById(comparisonRoot, id) != null) {
                        id = R.id.img1_5;
                        if ((AppCompatImageView) ViewBindings.findChildViewById(comparisonRoot, id) != null) {
                            id = R.id.img2;
                            if ((AppCompatImageView) ViewBindings.findChildViewById(comparisonRoot, id) != null) {
                                id = R.id.img_2;
                                if ((AppCompatImageView) ViewBindings.findChildViewById(comparisonRoot, id) != null) {
                                    id = R.id.img_5;
                                    if ((AppCompatImageView) ViewBindings.findChildViewById(comparisonRoot, id) != null) {
                                        // The root itself must be a ConstraintLayout; this cast
                                        // throws ClassCastException once the six image lookups
                                        // have succeeded.
                                        ConstraintLayout comparisonLayout = (ConstraintLayout) comparisonRoot;
                                        id = R.id.layoutCalnoRia;
                                        if ((ConstraintLayout) ViewBindings.findChildViewById(comparisonRoot, id) != null) {
                                            id = R.id.layoutMultiFlashMode;
                                            if ((ConstraintLayout) ViewBindings.findChildViewById(comparisonRoot, id) != null) {
                                                id = R.id.layoutRemoveAds;
                                                if ((ConstraintLayout) ViewBindings.findChildViewById(comparisonRoot, id) != null) {
                                                    id = R.id.lottie_diamond;
                                                    if ((LottieAnimationView) ViewBindings.findChildViewById(comparisonRoot, id) != null) {
                                                        id = R.id.txt1;
                                                        if ((TextView) ViewBindings.findChildViewById(comparisonRoot, id) != null) {
                                                            id = R.id.txt1_4;
                                                            if ((TextView) ViewBindings.findChildViewById(comparisonRoot, id) != null) {
                                                                id = R.id.txt1_5;
                                                                if ((TextView) ViewBindings.findChildViewById(comparisonRoot, id) != null) {
                                                                    id = R.id.txtFreePlan;
                                                                    if ((TextView) ViewBindings.findChildViewById(comparisonRoot, id) != null) {
                                                                        id = R.id.txtplancomparison;
                                                                        if ((TextView) ViewBindings.findChildViewById(comparisonRoot, id)
                                                                                != null) {
                                                                            // Reached only when all 15 lookups succeed; leaving
                                                                            // the labeled block skips the throw below.
                                                                            break comparison;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: if img1 and img1_2 are found but img1_5 is not, id still holds
                // R.id.img1_5, and getResourceName turns it into its full resource name for the
                // message.
                String message = "Missing required view with ID: ".concat(comparisonRoot.getResources().getResourceName(id));
                throw new NullPointerException(message);
            }
        }
    }


    /**
     * There is nothing to bind, so a rebind only clears the flags; afterwards hasPendingBindings
     * returns false.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until the first executeBindings, because the initializer
            // sets every bit and invalidateAll sets the value to 1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resets the flags to 1 whatever they held, then schedules executeBindings through
     * requestRebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for any id, which signals that the variable was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // this layout declares no variables
        return false;
    }

    /**
     * No observable fields were registered with the base class, so no field change asks for a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
