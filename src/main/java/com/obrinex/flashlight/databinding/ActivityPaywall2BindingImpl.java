/*
 * Builds an ActivityPaywall2Binding from a view tree and keeps a single dirty flag. mapBindings
 * fills a 32-slot array once, with the root at slot 0 and every id in sViewsWithIds at its listed
 * slot. The private constructor casts the slots into the superclass fields, attaches itself to the
 * root and calls invalidateAll. With no variables, executeBindings has nothing to apply and only
 * clears the flag that invalidateAll raised and hasPendingBindings checks.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrinex.flashlight.R;

public class ActivityPaywall2BindingImpl extends ActivityPaywall2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Read by mapBindings to decide which array slot each found view goes in. For example,
     * R.id.txt_price_2 maps to slot 15, which later becomes txtPrice2 after a cast to TextView.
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
     * The 32 must cover every slot in the table plus slot 0 for the root, because mapBindings
     * sizes its array from it.
     */
    public ActivityPaywall2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Casts run before the super call, so a view whose class differs from the cast type stops
     * construction with ClassCastException. The argument order comes from the superclass
     * constructor, so slot 25 comes first and slot 1 second.
     */
    private ActivityPaywall2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Registers this object under the root's dataBinding tag key so DataBindingUtil.getBinding
        // can recover it from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 1 inside the lock, then asks ViewDataBinding to schedule
     * executeBindings.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever any flag bit is set; the value can only reach 0 through
     * executeBindings.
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
     * Stores nothing and returns true for every id, because the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always false: with 0 observed fields there is no field whose change could trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resetting the flags to 0 is the whole rebind, since no view takes a bound value.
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
