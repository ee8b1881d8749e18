/*
 * Binds a layout that exposes only its root. mapBindings is asked for one slot with no includes
 * and no id map, so only the root is collected. dirtyFlags, guarded by the instance lock, starts
 * with all bits set, becomes 1 in the constructor and is cleared by executeBindings.
 */
package com.obrinex.flashlight.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class DialogPaywall03BindingImpl extends DialogPaywall03Binding {
    public long dirtyFlags = -1L;

    public DialogPaywall03BindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Passing null for both includes and the id map means no child view is recorded.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 1, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null));
    }

    private DialogPaywall03BindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The superclass takes the view first and the component second, the reverse of
        // ViewDataBinding's order, and swaps them back.
        super(view, (Object) dataBindingComponent);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // R here is the data binding library's class, so this uses the library's dataBinding key.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Sets the flag to 1 and asks for a rebind, which only clears it again.
        requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
