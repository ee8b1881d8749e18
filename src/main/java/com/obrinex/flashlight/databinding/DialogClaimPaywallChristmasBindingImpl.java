/*
 * Binds the Christmas paywall dialog layout: eight slots are filled from the view tree, six are
 * passed to the superclass as named fields, and the root is tagged so the binding can be found
 * from it. No variables exist, so a rebind only resets the dirty flag.
 */
package com.obrinex.flashlight.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrinex.flashlight.R;

public class DialogClaimPaywallChristmasBindingImpl extends DialogClaimPaywallChristmasBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_header, 1);
        sViewsWithIds.put(R.id.layout_product, 2);
        sViewsWithIds.put(R.id.txt_content_iap, 3);
        sViewsWithIds.put(R.id.btn_buy, 4);
        sViewsWithIds.put(R.id.txt_buy, 5);
        sViewsWithIds.put(R.id.txtDesPayWall, 6);
        sViewsWithIds.put(R.id.img_close, 7);
    }

    public long mDirtyFlags = -1L;

    public DialogClaimPaywallChristmasBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the seven listed ids plus slot 0, the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private DialogClaimPaywallChristmasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields as follows: 1 bg_header to headerBackground, 4 btn_buy to btnBuy, 7
        // img_close to closeImage, 0 to rootLayout, 3 txt_content_iap to contentText and 6
        // txtDesPayWall to payWallDescription. Slots 2 and 5 are not exposed.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // rootLayout is slot 0, so this clears the top view's tag through the field instead of
        // through the array.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the single bit this layout uses; any nonzero value counts as pending.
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
