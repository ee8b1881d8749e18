/*
 * Turns the paywall view tree into a filled ActivityPaywall1Binding and tracks whether a rebind is
 * pending. The public constructor has mapBindings place the root at slot 0 and each view listed in
 * sViewsWithIds at its own slot. The private constructor then casts those slots into the
 * superclass fields, tags the root and marks the binding dirty. Its only state is the dirty flag:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each under the
 * object's lock.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrinex.flashlight.R;

public class ActivityPaywall1BindingImpl extends ActivityPaywall1Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table read by mapBindings. Slots start at 1 because slot 0 holds the root. For
     * example, R.id.img_close lands in slot 31, which the private constructor casts to
     * AppCompatImageView for imgClose.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_bg, 1);
        sViewsWithIds.put(R.id.layout_product, 2);
        sViewsWithIds.put(R.id.layout_item_1, 3);
        sViewsWithIds.put(R.id.txt_time_1, 4);
        sViewsWithIds.put(R.id.layout_price_1, 5);
        sViewsWithIds.put(R.id.txt_purcharsed_1, 6);
        sViewsWithIds.put(R.id.txt_price_origin_1, 7);
        sViewsWithIds.put(R.id.txt_price_1, 8);
        sViewsWithIds.put(R.id.progress_1, 9);
        sViewsWithIds.put(R.id.layout_item_2, 10);
        sViewsWithIds.put(R.id.txt_time_2, 11);
        sViewsWithIds.put(R.id.layout_price_2, 12);
        sViewsWithIds.put(R.id.txt_purcharsed_2, 13);
        sViewsWithIds.put(R.id.txt_price_origin_2, 14);
        sViewsWithIds.put(R.id.txt_price_2, 15);
        sViewsWithIds.put(R.id.progress_2, 16);
        sViewsWithIds.put(R.id.layout_item_3, 17);
        sViewsWithIds.put(R.id.txt_time_3, 18);
        sViewsWithIds.put(R.id.layout_price_3, 19);
        sViewsWithIds.put(R.id.txt_purcharsed_3, 20);
        sViewsWithIds.put(R.id.txt_price_origin_3, 21);
        sViewsWithIds.put(R.id.txt_price_3, 22);
        sViewsWithIds.put(R.id.progress_3, 23);
        sViewsWithIds.put(R.id.txt_content_iap, 24);
        sViewsWithIds.put(R.id.btn_buy, 25);
        sViewsWithIds.put(R.id.txt_buy, 26);
        sViewsWithIds.put(R.id.progress_4, 27);
        sViewsWithIds.put(R.id.txtDesPayWall, 28);
        sViewsWithIds.put(R.id.txtTerms, 29);
        sViewsWithIds.put(R.id.txtPolicy, 30);
        sViewsWithIds.put(R.id.img_close, 31);
    }

    /**
     * The 32 passed to mapBindings is the array length: the highest slot, 31, plus one. A new
     * table entry above slot 31 needs this number raised as well.
     */
    public ActivityPaywall1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass parameter order, not slot order, so btnBuy comes first from
     * slot 25. A cast that doesn't match the view's real class throws ClassCastException before
     * any field is set.
     */
    private ActivityPaywall1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.ProgressBar) bindings[23]
            , (android.widget.ProgressBar) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding tag key, which
        // DataBindingUtil.getBinding reads to return it from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Replaces the all-ones start value with bit 1 under the lock, so the write can't interleave
     * with the clear in executeBindings, and then requests a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock as the writers. It returns true from construction until
     * executeBindings runs, and again after any invalidateAll.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and reports it as set without keeping the value, since there are no
     * variables to store.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Never asks for a rebind; with 0 local fields nothing is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no views to update, so a rebind only zeroes the flags, which makes
     * hasPendingBindings return false.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
