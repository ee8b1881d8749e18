/*
 * Binds the phone permission dialog layout: nine slots are filled from the view tree, three are
 * passed on as fields, the top RelativeLayout's tag is cleared, and the root is tagged with this
 * binding. The rebind cycle touches only the dirty flag.
 */
package com.obrinex.flashlight.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrinex.flashlight.R;

public class DialogPhonePermissionBindingImpl extends DialogPhonePermissionBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // title, content, content2, img_phone and ckb_phone are mapped into slots but never
        // exposed, so ckb_phone has no field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.content2, 3);
        sViewsWithIds.put(R.id.layout_phone, 4);
        sViewsWithIds.put(R.id.img_phone, 5);
        sViewsWithIds.put(R.id.ckb_phone, 6);
        sViewsWithIds.put(R.id.tv_cancel, 7);
        sViewsWithIds.put(R.id.tv_allow, 8);
    }

    public long mDirtyFlags = -1L;

    public DialogPhonePermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: eight ids plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private DialogPhonePermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If a view's type changes in the layout, for example layout_phone no longer being a
        // RelativeLayout, this cast throws ClassCastException.
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1l;
        }
        // Requested only after the flag write has left the lock, so the lock is not held while
        // scheduling.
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
            // Ends every rebind; after this, hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
}
