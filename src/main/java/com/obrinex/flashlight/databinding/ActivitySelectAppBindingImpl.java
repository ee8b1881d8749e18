/*
 * Finds the app-selection screen's views in the inflated tree and hands seven of them to the
 * abstract binding as fields. mapBindings fills a 16-slot array using the id-to-slot table in
 * sViewsWithIds; the private constructor casts every slot to its expected type, so a view of the
 * wrong class fails here with a ClassCastException. The root is then tagged with this binding and
 * a first rebind is scheduled, which, having nothing to evaluate, only clears the dirty flag.
 */
package com.obrinex.flashlight.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obrinex.flashlight.R;

public class ActivitySelectAppBindingImpl extends ActivitySelectAppBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 15 come from this table; slot 0, the root ConstraintLayout, is found by its
        // binding tag instead.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.layout_swNotiApp, 3);
        sViewsWithIds.put(R.id.imgNotification, 4);
        sViewsWithIds.put(R.id.txtAppNotification, 5);
        sViewsWithIds.put(R.id.swNotification, 6);
        sViewsWithIds.put(R.id.tvFlashAdjust, 7);
        sViewsWithIds.put(R.id.layoutNumberFlash, 8);
        sViewsWithIds.put(R.id.imgFlashSpeed, 9);
        sViewsWithIds.put(R.id.tvFlashSpeed, 10);
        sViewsWithIds.put(R.id.tvTime, 11);
        sViewsWithIds.put(R.id.skb_flash_time, 12);
        sViewsWithIds.put(R.id.tv_select_app, 13);
        sViewsWithIds.put(R.id.rcv_select_app, 14);
        sViewsWithIds.put(R.id.layout_loadding, 15);
    }

    public ActivitySelectAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 covers slots 0 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySelectAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: layoutLoadding is slot
        // 15 but the third argument.
        super(bindingComponent, root
            , (RelativeLayout) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (LinearLayout) bindings[15]
            , (RecyclerView) bindings[14]
            , (SeekBar) bindings[12]
            , (SwitchCompat) bindings[6]
            , (TextView) bindings[11]
            );
        // Views without a field of their own are still type-checked
        AppCompatImageView imgFlashSpeed = (AppCompatImageView) bindings[9];
        AppCompatImageView imgNotification = (AppCompatImageView) bindings[4];
        RelativeLayout layoutNumberFlash = (RelativeLayout) bindings[8];
        RelativeLayout layoutSwNotiApp = (RelativeLayout) bindings[3];
        TextView tvFlashAdjust = (TextView) bindings[7];
        TextView tvFlashSpeed = (TextView) bindings[10];
        TextView tvSelectApp = (TextView) bindings[13];
        TextView txtAppNotification = (TextView) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The flag starts as all ones from its initializer, and this replaces it with 1 and
        // schedules the rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true; executeBindings resets
                // it to 0.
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
        // No fields are observed, so no change notice can request a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
