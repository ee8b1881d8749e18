/*
 * Builds the full-screen LED binding by having the library collect three views into an array,
 * passing the LED view and close button to the parent, and registering itself on the root view.
 * With no variables in the layout, the rebind cycle only sets and clears a dirty flag.
 */
package com.obrinex.flashlight.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.obrinex.flashlight.R;

public class ActivityLedFullScreenBindingImpl extends ActivityLedFullScreenBinding {

    public long mDirtyFlags = -1L;

    @Nullable
    public static final SparseIntArray viewIdIndexMap;
    static {
        // Slots 1 and 2 come from these ids; slot 0 holds the root ConstraintLayout.
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.ledView, 1);
        viewIdIndexMap.put(R.id.btnClose, 2);
    }

    public ActivityLedFullScreenBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // Three slots hold indices 0 to 2.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, null, viewIdIndexMap));
    }

    private ActivityLedFullScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the close button and slot 1 the LED view, matching the map; the root in slot 0
        // then has its tag cleared.
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatImageView) bindings[2], (com.obrinex.flashlight.customview.LedViewFullScreen) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the library find this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // Nothing to bind, so executing only marks the binding clean.
                mDirtyFlags = 0L;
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
            mDirtyFlags = 0x1L;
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
