/*
 * Binds the second paywall dialog. mapBindings walks the root and fills a 7-slot array from
 * sViewsWithIds, the private constructor passes the chosen slots to the superclass, and the
 * dirty-flag methods share mDirtyFlags under the instance lock. The root is cast to
 * ConstraintLayout only to clear its tag and is not kept in a field.
 */
package com.obrinex.flashlight.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.obrinex.flashlight.R;

public class DialogPaywall02BindingImpl extends DialogPaywall02Binding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids fill slots 1 to 6 after the root at slot 0, hence the 7 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPriceDescription, 1);
        sViewsWithIds.put(R.id.layoutContinue, 2);
        sViewsWithIds.put(R.id.tvGetPremium, 3);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.tvDescription, 5);
        sViewsWithIds.put(R.id.imgClose, 6);
    }

    public DialogPaywall02BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private DialogPaywall02BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is mapped but not passed on. A cast that disagrees with the layout throws
        // ClassCastException here.
        super(bindingComponent, root
            , (AppCompatImageView) bindings[6]
            , (ProgressBar) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Lowers the all-bits initial flag to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all a rebind does, since no expressions are bound.
            mDirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id and value are accepted, nothing is kept, and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so field changes never trigger a rebind.
        return false;
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
