/*
 * Builds the call screen binding. The static table gives the ten ids slots 1 to 10, and
 * mapBindings fills an 11-slot array with the root RelativeLayout at slot 0. The private
 * constructor passes every mapped view to the base class, so no local casts are needed. It then
 * clears the root's tag, records itself on the root and marks itself dirty; executeBindings only
 * clears that flag, since nothing is bound.
 */
package com.obrinex.flashlight.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.obrinex.flashlight.R;

public class ActivityDemoCallBindingImpl extends ActivityDemoCallBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBg, 1);
        sViewsWithIds.put(R.id.tv_incoming_call, 2);
        sViewsWithIds.put(R.id.tv_call_time, 3);
        sViewsWithIds.put(R.id.layout_start, 4);
        sViewsWithIds.put(R.id.img_bg_1, 5);
        sViewsWithIds.put(R.id.img_accept, 6);
        sViewsWithIds.put(R.id.img_bg_2, 7);
        sViewsWithIds.put(R.id.img_ignore, 8);
        sViewsWithIds.put(R.id.layout_catch, 9);
        sViewsWithIds.put(R.id.img_end_call, 10);
    }

    public ActivityDemoCallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 and the ten mapped ids at 1 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityDemoCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base constructor: accept is slot 6 and background slot
        // 1, the second and third backgrounds are slots 5 and 7, end call is 10 and ignore 8, then
        // catch 9, start 4, call time 3 and incoming text 2.
        super(bindingComponent, root, (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[8]
                , (LinearLayout) bindings[9], (LinearLayout) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a rebind through the base class; executeBindings then resets the flag set just
        // above.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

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
