/*
 * Binds the unlock dialog. mapBindings fills a 3-slot array with the root and the two views named
 * in sViewsWithIds, and the private constructor hands those two views to the superclass.
 * Dirty-flag state lives in mDirtyFlags under the instance lock, and since nothing is bound,
 * executing only clears it.
 */
package com.obrinex.flashlight.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obrinex.flashlight.R;

public class DialogUnlockSmartLightControlBindingImpl extends DialogUnlockSmartLightControlBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // unlock takes slot 1 and later takes slot 2, while the root sits in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.unlock, 1);
        sViewsWithIds.put(R.id.later, 2);
    }

    public DialogUnlockSmartLightControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private DialogUnlockSmartLightControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters: later comes before unlock, the reverse of
        // their slot order.
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (LinearLayout) bindings[1]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Lowers the all-bits initial flag to 1 and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // A rebind only resets the flag, since there is nothing to bind.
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
        // Any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
