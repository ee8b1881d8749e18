/*
 * Finds the uninstall screen's five views via mapBindings, passes the root and the keep and
 * uninstall texts to the abstract binding, and type-checks the two content texts in locals. It
 * then clears the root's binding tag, tags the root with this binding and schedules a rebind that
 * only resets the dirty flag.
 */
package com.obrinex.flashlight.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrinex.flashlight.R;

public class ActivityUninstallBindingImpl extends ActivityUninstallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 come from ids; slot 0 is the root ConstraintLayout, found by its binding
        // tag.
        sViewsWithIds.put(R.id.tv_content_1, 1);
        sViewsWithIds.put(R.id.tv_content_2, 2);
        sViewsWithIds.put(R.id.tv_uninstall, 3);
        sViewsWithIds.put(R.id.tv_keep, 4);
    }

    public ActivityUninstallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityUninstallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order puts tvKeep, slot 4, before tvUninstall, slot 3.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Views without a field of their own are still type-checked
        TextView tvContent1 = (TextView) bindings[1];
        TextView tvContent2 = (TextView) bindings[2];
        // rootLayout is slot 0, so this clears the tag mapBindings used to find it.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves a rebind pending until executeBindings resets the flag to 0.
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
        // No observed fields, so no field change requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
