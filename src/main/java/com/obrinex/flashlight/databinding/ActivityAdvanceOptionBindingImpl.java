/*
 * Wires the advanced options layout into its binding. A static table gives each view id a slot,
 * mapBindings fills a 24-slot array from the inflated tree, and the private constructor casts the
 * slots and passes twelve of them by position to the base class. It then clears the root's tag,
 * records this binding on the root view and marks everything dirty. With no variables or observed
 * fields, executeBindings has nothing to set and just clears the dirty flag.
 */
package com.obrinex.flashlight.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.obrinex.flashlight.R;

public class ActivityAdvanceOptionBindingImpl extends ActivityAdvanceOptionBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers follow the views in the layout, with the root fixed at 0; for example the
        // sound row is slot 8 with its switch at 11, and the battery seek bar is slot 22.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.layout_do_not_flash, 3);
        sViewsWithIds.put(R.id.img_flash, 4);
        sViewsWithIds.put(R.id.tv_do_not_flash, 5);
        sViewsWithIds.put(R.id.sw_do_not_flash, 6);
        sViewsWithIds.put(R.id.txtEnableFlash, 7);
        sViewsWithIds.put(R.id.layoutSound, 8);
        sViewsWithIds.put(R.id.imgSound, 9);
        sViewsWithIds.put(R.id.txtSound, 10);
        sViewsWithIds.put(R.id.swSound, 11);
        sViewsWithIds.put(R.id.layoutVibrate, 12);
        sViewsWithIds.put(R.id.imgVibrate, 13);
        sViewsWithIds.put(R.id.txtAdvance, 14);
        sViewsWithIds.put(R.id.swVibrate, 15);
        sViewsWithIds.put(R.id.layoutMute, 16);
        sViewsWithIds.put(R.id.imgMute, 17);
        sViewsWithIds.put(R.id.txtMute, 18);
        sViewsWithIds.put(R.id.swMute, 19);
        sViewsWithIds.put(R.id.txtDisableFlash, 20);
        sViewsWithIds.put(R.id.layoutCustomize, 21);
        sViewsWithIds.put(R.id.skb_battery_level, 22);
        sViewsWithIds.put(R.id.tv_percent, 23);
    }

    public ActivityAdvanceOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the root at 0 plus the 23 ids mapped above, numbered 1 through 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    private ActivityAdvanceOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. The mute row is slot 16
        // but comes fourth, followed by sound (8) and vibrate (12). The switches use the same
        // do-not-flash, mute, sound, vibrate order, taken from slots 6, 19, 11 and 15.
        super(bindingComponent, root, (RelativeLayout) bindings[1], (AppCompatImageView) bindings[2], (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[16], (RelativeLayout) bindings[8], (RelativeLayout) bindings[12], (SeekBar) bindings[22]
                , (SwitchCompat) bindings[6], (SwitchCompat) bindings[19], (SwitchCompat) bindings[11], (SwitchCompat) bindings[15]
                , (AppCompatTextView) bindings[23]);
        // views without a field of their own are still cast to their expected types
        AppCompatImageView imgFlash = (AppCompatImageView) bindings[4];
        AppCompatImageView imgMute = (AppCompatImageView) bindings[17];
        AppCompatImageView imgSound = (AppCompatImageView) bindings[9];
        AppCompatImageView imgVibrate = (AppCompatImageView) bindings[13];
        RelativeLayout layoutCustomize = (RelativeLayout) bindings[21];
        AppCompatTextView tvDoNotFlash = (AppCompatTextView) bindings[5];
        TextView txtAdvance = (TextView) bindings[14];
        TextView txtDisableFlash = (TextView) bindings[20];
        TextView txtEnableFlash = (TextView) bindings[7];
        TextView txtMute = (TextView) bindings[18];
        TextView txtSound = (TextView) bindings[10];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing this binding on the root view lets later lookups on that view reuse it rather
        // than map the tree again.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it, so a concurrent invalidate is seen.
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

    /**
     * Returning false reports that no change was handled; with zero tracked fields there is
     * nothing to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
