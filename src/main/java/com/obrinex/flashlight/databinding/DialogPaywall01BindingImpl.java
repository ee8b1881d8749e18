/*
 * Binds the first paywall dialog's view tree. mapBindings places each view listed in sViewsWithIds
 * at its slot in a 13-entry array, and the private constructor hands the chosen slots to the
 * superclass. mDirtyFlags, read and written under the instance lock, tracks whether a rebind is
 * pending: invalidateAll sets it and executeBindings clears it.
 */
package com.obrinex.flashlight.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.obrinex.flashlight.R;

public class DialogPaywall01BindingImpl extends DialogPaywall01Binding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root and ids take slots 1 to 12, which fixes the array length at 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvOff, 1);
        sViewsWithIds.put(R.id.imageLumiTorch, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.cardBackground, 4);
        sViewsWithIds.put(R.id.tvSaleOff, 5);
        sViewsWithIds.put(R.id.tvPercent, 6);
        sViewsWithIds.put(R.id.tvPriceDescription, 7);
        sViewsWithIds.put(R.id.layoutContinue, 8);
        sViewsWithIds.put(R.id.tvGetDiscount, 9);
        sViewsWithIds.put(R.id.progress, 10);
        sViewsWithIds.put(R.id.tvDescription, 11);
        sViewsWithIds.put(R.id.imgClose, 12);
    }

    @NonNull
    public final FrameLayout mboundView0;

    public DialogPaywall01BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private DialogPaywall01BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the layout's view class. Slots 2 to 5 and 8 are mapped but kept in
        // no field.
        super(bindingComponent, root
            , (AppCompatImageView) bindings[12]
            , (ProgressBar) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        // Slot 0 is the root that was passed in, kept here as a FrameLayout. Its plain tag is
        // cleared, while the binding itself goes under the keyed dataBinding tag on the next line.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Lowers the all-bits initial flag to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so a rebind only resets the flag to 0.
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
        // Accepts any id and value without storing it and reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * All bits stay set until the constructor's invalidateAll lowers the value to 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
