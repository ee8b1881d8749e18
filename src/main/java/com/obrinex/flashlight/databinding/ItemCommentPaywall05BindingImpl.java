/*
 * Binds one comment row. mapBindings collects the LinearLayout root and the two text views into a
 * 3-slot array, and the private constructor passes the text views to the superclass. mDirtyFlags,
 * guarded by the instance lock, records whether a rebind is pending, though a rebind only resets
 * it.
 */
package com.obrinex.flashlight.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obrinex.flashlight.R;

public class ItemCommentPaywall05BindingImpl extends ItemCommentPaywall05Binding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // tvUser is slot 1 and tvComment is slot 2; slot 0 is the row's root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvUser, 1);
        sViewsWithIds.put(R.id.tvComment, 2);
    }

    public ItemCommentPaywall05BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemCommentPaywall05BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvComment comes first because the superclass constructor takes it first, even though it
        // sits in the later slot.
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flag to 1 from its all-bits start and requests a rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expressions exist, so clearing the flag is the whole rebind.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field can dirty this binding.
        return false;
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
