/*
 * Binds the ads row layout, which has no variables. The constructor maps the root and six
 * id-bearing views once and hands the root, cast to RelativeLayout, to the superclass. The
 * dirty-flag methods only track whether a rebind is pending, because executeBindings has nothing
 * to write to the views.
 */
package com.obrinex.flashlight.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrinex.flashlight.R;

public class ItemLanvaTiaAdsBindingImpl extends ItemLanvaTiaAdsBinding {

    /**
     * Maps each view id to its slot in the array from mapBindings. Slot 0 is the root, so the six
     * ids fill slots 1 to 6.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set, so a rebind counts as pending before invalidateAll first runs.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.img_background, 1);
        viewsWithIds.put(R.id.img_icon, 2);
        viewsWithIds.put(R.id.tv_title, 3);
        viewsWithIds.put(R.id.tv_sub_title, 4);
        viewsWithIds.put(R.id.layout_end, 5);
        viewsWithIds.put(R.id.img_forward, 6);
    }

    public ItemLanvaTiaAdsBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Asks mapBindings for seven slots, the root plus six ids, and passes slot 0 on as the
        // root.
        super(dataBindingComponent, view, (RelativeLayout) ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, viewsWithIds)[0]);
        rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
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
