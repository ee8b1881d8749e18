/*
 * Maps an inflated view tree into ActivityLanvaTiaBinding's fields. mapBindings fills a 6-slot
 * array, with IDs from sViewsWithIds giving slots 2 to 5, and the private constructor casts each
 * slot into the superclass's positional parameters. With no variables declared, the remaining
 * methods only track a pending-rebind flag.
 */
package com.obrinex.flashlight.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obrinex.flashlight.R;

/**
 * Fills ActivityLanvaTiaBinding from the inflated more-tools layout.
 */
public class ActivityLanvaTiaBindingImpl extends ActivityLanvaTiaBinding {

    /**
     * Slots 0 and 1 (the root and the content layout) are not listed here. They are found through
     * their binding tags, which the constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_iap, 2);
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.img_back, 4);
        sViewsWithIds.put(R.id.rcv_more_tools, 5);
    }

    public long dirtyFlags = -1L;

    public ActivityLanvaTiaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length, one more than the highest slot used (5).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityLanvaTiaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView field receives the view with ID rcv_more_tools from slot 5. The banner
        // binding stays null if its include view is absent.
        super(bindingComponent, root
            , (RelativeLayout) bindings[3]
            , bindings[2] != null ? LayoutBannerIapBinding.bind((View) bindings[2]) : null
            , (AppCompatImageView) bindings[4]
            , (RelativeLayout) bindings[1]
            , (RecyclerView) bindings[5]
            );
        this.layoutContent.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets dirtyFlags to 1 and requests a rebind, so the initial value of -1 never survives
        // construction.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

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
