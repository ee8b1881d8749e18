/*
 * Binds the congratulation unlock dialog layout, which exposes no child views: it maps two slots,
 * clears the top RelativeLayout's tag, registers itself on the root, and keeps only the dirty-flag
 * cycle.
 */
package com.obrinex.flashlight.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrinex.flashlight.R;

public class DialogCongratulationUnlockAlertBindingImpl extends DialogCongratulationUnlockAlertBinding {

    /**
     * The enjoy view is found into slot 1 but is not passed on, so this binding offers no way to
     * reach it.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.enjoy, 1);
    }

    public long mDirtyFlags = -1L;

    public DialogCongratulationUnlockAlertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: one listed id plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private DialogCongratulationUnlockAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set inside the lock so that hasPendingBindings on another thread sees either the
                // old or the new value, never a torn 64-bit write.
                mDirtyFlags = 1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // this layout declares no variables
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Afterwards hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
