/*
 * Binds the New Year paywall layout by finding its views once and passing them to the parent
 * binding's fields. mapBindings fills a 24-slot array, putting each id at its value in
 * sViewsWithIds and the root at slot 0. The private constructor casts the slots in the parent's
 * parameter order, then tags the root and marks a rebind pending. There are no variables or
 * expressions, so executeBindings only clears dirtyFlags.
 */
package com.obrinex.flashlight.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrinex.flashlight.R;

public class ActivityPaywallNewYearBindingImpl extends ActivityPaywallNewYearBinding  {

    /**
     * Maps each view id to its array slot, from 1 to 23. A new id needs an unused slot below the
     * 24 given to mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Non-zero while a rebind is pending
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.img_bg, 1);
        sViewsWithIds.put(R.id.img_bg_gift, 2);
        sViewsWithIds.put(R.id.layoutTabPackIap, 3);
        sViewsWithIds.put(R.id.tabYear, 4);
        sViewsWithIds.put(R.id.tabWeekly, 5);
        sViewsWithIds.put(R.id.txtDesTabIap, 6);
        sViewsWithIds.put(R.id.layoutCountTrial, 7);
        sViewsWithIds.put(R.id.description, 8);
        sViewsWithIds.put(R.id.txtCountTimer, 9);
        sViewsWithIds.put(R.id.layout_product, 10);
        sViewsWithIds.put(R.id.layout_bottom, 11);
        sViewsWithIds.put(R.id.layoutToggle, 12);
        sViewsWithIds.put(R.id.tvToggle, 13);
        sViewsWithIds.put(R.id.tv2, 14);
        sViewsWithIds.put(R.id.sw_enable_trial, 15);
        sViewsWithIds.put(R.id.btn_buy, 16);
        sViewsWithIds.put(R.id.txt_buy, 17);
        sViewsWithIds.put(R.id.progress_cta, 18);
        sViewsWithIds.put(R.id.txt_content_iap, 19);
        sViewsWithIds.put(R.id.txtDesPayWall, 20);
        sViewsWithIds.put(R.id.txtTerms, 21);
        sViewsWithIds.put(R.id.txtPolicy, 22);
        sViewsWithIds.put(R.id.img_close, 23);
    }

    public ActivityPaywallNewYearBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 23 match the 24 requested here, and null means no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }
    private ActivityPaywallNewYearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 3, 10, 11, 13 and 14 are found but passed to no field. The root at slot 0
        // becomes rootLayout, and txtPolicy gets slot 22 while txtTerms gets slot 21, matching the
        // id map.
        super(bindingComponent, root
            , (RelativeLayout) bindings[16]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[23]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[0]
            , (ProgressBar) bindings[18]
            , (SwitchCompat) bindings[15]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[17]
            , (AppCompatTextView) bindings[19]
            , (TextView) bindings[9]
            , (TextView) bindings[20]
            , (TextView) bindings[6]
            , (TextView) bindings[22]
            , (TextView) bindings[21]
                , (TextView) bindings[8]
            );
        // Clears the root's tag through the rootLayout field, which holds slot 0.
        this.rootLayout.setTag(null);
        // Lets callers fetch this binding from the root view's dataBinding tag.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Moves dirtyFlags from -1 to 1 and schedules a rebind once construction is complete.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clearing under the lock is the whole rebind, because the layout has no expressions to
        // apply.
        synchronized(this) {
                dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any earlier value, including -1, is replaced by 1 before requestRebind runs.
            dirtyFlags = 0x1L;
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
        // Nothing is observed, so a field change never starts a rebind.
        return false;
    }
}
