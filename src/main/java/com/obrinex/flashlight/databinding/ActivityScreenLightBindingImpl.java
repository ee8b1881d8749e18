/*
 * Connects the inflated screen-light layout to the typed view fields of its parent binding class
 * and keeps a dirty flag for rebinding. The public constructor has mapBindings walk the view tree
 * into a 13-slot array; the private constructor casts the slots, passes the chosen ones to the
 * superclass, tags the root and calls invalidateAll. With no variables or observed fields, a
 * rebind only clears the flag.
 */
package com.obrinex.flashlight.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obrinex.flashlight.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ActivityScreenLightBindingImpl extends ActivityScreenLightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are absent, so those
        // two views are found through their binding tags, which the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_iap, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.imgBack, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.rcvColor, 6);
        sViewsWithIds.put(R.id.img_white, 7);
        sViewsWithIds.put(R.id.img_red, 8);
        sViewsWithIds.put(R.id.img_yellow, 9);
        sViewsWithIds.put(R.id.img_green, 10);
        sViewsWithIds.put(R.id.img_blue, 11);
        sViewsWithIds.put(R.id.img_purple, 12);
    }

    public ActivityScreenLightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 sizes the array for slots 0 through 12, the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityScreenLightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The null check keeps bind from running on an absent banner view; the superclass then
        // receives null for that binding.
        super(bindingComponent, root
            , bindings[2] != null ? LayoutBannerIapBinding.bind((View) bindings[2]) : null
            , (RelativeLayout) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (RelativeLayout) bindings[1]
            , (RecyclerView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            );
        // Views without a field of their own are still type-checked
        RoundedImageView imgBlue = (RoundedImageView) bindings[11];
        RoundedImageView imgGreen = (RoundedImageView) bindings[10];
        RoundedImageView imgPurple = (RoundedImageView) bindings[12];
        RoundedImageView imgRed = (RoundedImageView) bindings[8];
        RoundedImageView imgWhite = (RoundedImageView) bindings[7];
        RoundedImageView imgYellow = (RoundedImageView) bindings[9];
        // Clears the tags that mapBindings used to locate these two views.
        this.layoutBottom.setTag(null);
        this.rootLayout.setTag(null);
        // Stores this binding on the root under the library's dataBinding tag id, which lets
        // DataBindingUtil.getBinding recover it from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expressions exist, so a rebind writes nothing to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
