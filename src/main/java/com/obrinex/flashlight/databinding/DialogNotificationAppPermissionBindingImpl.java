/*
 * Binds the long notification app permission dialog layout: eighteen slots are filled from the
 * view tree in one pass, yet only the allow and cancel TextViews become fields. The top
 * ConstraintLayout's tag is cleared, the root is tagged with this binding, and the dirty flag is
 * the only state the rebind cycle touches.
 */
package com.obrinex.flashlight.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrinex.flashlight.R;

public class DialogNotificationAppPermissionBindingImpl extends DialogNotificationAppPermissionBinding {

    /**
     * Seventeen ids fill slots 1 to 17; the scroll view, title, content texts and section layouts
     * are mapped but not exposed.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.content2, 4);
        sViewsWithIds.put(R.id.layout_read_all_message, 5);
        sViewsWithIds.put(R.id.content3, 6);
        sViewsWithIds.put(R.id.content4, 7);
        sViewsWithIds.put(R.id.layout_reply_the_message, 8);
        sViewsWithIds.put(R.id.content5, 9);
        sViewsWithIds.put(R.id.content6, 10);
        sViewsWithIds.put(R.id.layout_change_install, 11);
        sViewsWithIds.put(R.id.content7, 12);
        sViewsWithIds.put(R.id.content8, 13);
        sViewsWithIds.put(R.id.content9, 14);
        sViewsWithIds.put(R.id.layoutAllowCancel, 15);
        sViewsWithIds.put(R.id.tv_cancel, 16);
        sViewsWithIds.put(R.id.tv_allow, 17);
    }

    public long mDirtyFlags = -1L;

    public DialogNotificationAppPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the seventeen ids plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private DialogNotificationAppPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 17 (tv_allow) becomes allowButton and slot 16 (tv_cancel) becomes cancelButton, in
        // that order.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, whether the initial -1 or the 1 set by invalidateAll, means a
            // rebind is still pending.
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

    /**
     * Returning false for every id tells the caller that the variable was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // this layout declares no variables
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
