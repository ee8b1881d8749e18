/*
 * Binds the add-shortcut dialog layout without any data: construction finds the top LinearLayout
 * and six id-listed views in one pass, hands the six to the superclass as typed references, and
 * registers itself on the root. The dirty flag only tracks whether a rebind is pending, and
 * executeBindings clears it without writing to any view.
 */
package com.obrinex.flashlight.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrinex.flashlight.R;

public class DialogAddShortcutBindingImpl extends DialogAddShortcutBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the top view, so the
     * ids start at 1.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutVideo, 1);
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.ic_scale, 3);
        sViewsWithIds.put(R.id.txt_tutorial, 4);
        sViewsWithIds.put(R.id.txt_later, 5);
        sViewsWithIds.put(R.id.txt_add_shortcut, 6);
    }

    /**
     * Starts at -1, every bit set, so the binding reads as pending even before invalidateAll first
     * runs.
     */
    public long mDirtyFlags = -1L;

    public DialogAddShortcutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 is the six listed ids plus slot 0; a slot whose id is missing from the inflated
        // layout stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private DialogAddShortcutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order: slot 3 (ic_scale)
        // goes first and slot 1 (layoutVideo) second. A cast that does not match the view type in
        // the layout throws ClassCastException here.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.VideoView) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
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
            mDirtyFlags = 0;
        }
    }
}
