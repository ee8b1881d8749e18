/*
 * Builds the binding for the settings screen from a 26-slot array. mapBindings fills it using the
 * static id table, plus one slot for a content layout that has no entry in the table. The private
 * constructor wraps the included banner in its own binding and passes ten values to the base
 * class. It then clears the tags on the root and content layout, records this binding on the root
 * and marks it dirty. No variables or observed fields exist, so executeBindings only clears the
 * dirty flag.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.obrinex.flashlight.R;

public class ActivityBelriTecBindingImpl extends ActivityBelriTecBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Numbering starts at 2 because slot 0 is the root and slot 1 is the content layout, which
        // mapBindings places by its tag rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_iap, 2);
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.img_back, 4);
        sViewsWithIds.put(R.id.layout_demo_call, 5);
        sViewsWithIds.put(R.id.img_demo_call, 6);
        sViewsWithIds.put(R.id.img_next_demo_call, 7);
        sViewsWithIds.put(R.id.txtCustomize, 8);
        sViewsWithIds.put(R.id.layout_call, 9);
        sViewsWithIds.put(R.id.imgInComingCall, 10);
        sViewsWithIds.put(R.id.txtInComingCall, 11);
        sViewsWithIds.put(R.id.swInComingCall, 12);
        sViewsWithIds.put(R.id.layout_notification, 13);
        sViewsWithIds.put(R.id.imgNoti, 14);
        sViewsWithIds.put(R.id.txtNoti, 15);
        sViewsWithIds.put(R.id.img_next_notification_app, 16);
        sViewsWithIds.put(R.id.layoutAdvance, 17);
        sViewsWithIds.put(R.id.imgAdvance, 18);
        sViewsWithIds.put(R.id.txtAdvance, 19);
        sViewsWithIds.put(R.id.img_next_advance, 20);
        sViewsWithIds.put(R.id.txtFlashAdjustment, 21);
        sViewsWithIds.put(R.id.layoutFlashSpeed, 22);
        sViewsWithIds.put(R.id.imgFlashSpeed, 23);
        sViewsWithIds.put(R.id.txtFlashSpeed, 24);
        sViewsWithIds.put(R.id.skb_flash_speed, 25);
    }

    public ActivityBelriTecBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots: root at 0, content layout at 1, and the 24 mapped ids at 2 through 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }

    private ActivityBelriTecBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the root of the included banner layout; when present it is wrapped by
        // LayoutBannerIapBinding.bind so the field holds a binding, and when the slot is empty
        // null is passed. The row layouts are passed in base-constructor order: advance from slot
        // 17, call 9, demo call 5, notification 13.
        super(bindingComponent, root, (RelativeLayout) bindings[3]
                , bindings[2] != null ? LayoutBannerIapBinding.bind((View) bindings[2]) : null
                , (AppCompatImageView) bindings[4], (RelativeLayout) bindings[1], (RelativeLayout) bindings[17]
                , (RelativeLayout) bindings[9], (RelativeLayout) bindings[5], (RelativeLayout) bindings[13]
                , (SeekBar) bindings[25], (SwitchCompat) bindings[12]);
        // views without a field of their own are still cast to their expected types
        AppCompatImageView imgAdvance = (AppCompatImageView) bindings[18];
        AppCompatImageView imgDemoCall = (AppCompatImageView) bindings[6];
        AppCompatImageView imgFlashSpeed = (AppCompatImageView) bindings[23];
        AppCompatImageView imgInComingCall = (AppCompatImageView) bindings[10];
        AppCompatImageView imgNextAdvance = (AppCompatImageView) bindings[20];
        AppCompatImageView imgNextDemoCall = (AppCompatImageView) bindings[7];
        AppCompatImageView imgNextNotificationApp = (AppCompatImageView) bindings[16];
        AppCompatImageView imgNoti = (AppCompatImageView) bindings[14];
        RelativeLayout layoutFlashSpeed = (RelativeLayout) bindings[22];
        TextView txtAdvance = (TextView) bindings[19];
        TextView txtCustomize = (TextView) bindings[8];
        TextView txtFlashAdjustment = (TextView) bindings[21];
        TextView txtFlashSpeed = (TextView) bindings[24];
        TextView txtInComingCall = (TextView) bindings[11];
        TextView txtNoti = (TextView) bindings[15];
        // The content layout's tag is cleared as well as the root's, since it too was located
        // through its tag instead of an id.
        this.contentLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty and schedules a rebind; executeBindings later clears the flag
        // without setting any view.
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
        // Always false, as the base class was told there are no tracked fields to change.
        return false;
    }
}
