/*
 * Binds the Christmas paywall layout, which includes the claim dialog layout as a nested binding.
 * sIncludes tells mapBindings to bind the included view at slot 1 with the dialog's own binding
 * class. sViewsWithIds places 32 further views at slots 2 through 33. The constructor casts these
 * slots into the superclass fields and registers the nested binding. From then on, invalidateAll,
 * hasPendingBindings and executeBindings each also act on the dialog binding, so the two are
 * invalidated, checked and executed together.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obrinex.flashlight.R;

public class ActivityPayWallOnboardingChristmasBindingImpl extends ActivityPayWallOnboardingChristmasBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 34 is the total slot count: the root at 0, the include at 1 and the 32 id slots, and
        // the same number is passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        // the root view (binding 0) includes the claim dialog as binding 1
        sIncludes.layouts[0] = new String[] {"dialog_claim_paywall_christmas"};
        sIncludes.indexes[0] = new int[] {1};
        sIncludes.layoutIds[0] = new int[] {R.layout.dialog_claim_paywall_christmas};
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers continue after the include's slot 1 and run up to 33, one below the count
        // of 34.
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.bg_header, 3);
        sViewsWithIds.put(R.id.bg_bottom, 4);
        sViewsWithIds.put(R.id.layout_product, 5);
        sViewsWithIds.put(R.id.txtTitle, 6);
        sViewsWithIds.put(R.id.layout_item_1, 7);
        sViewsWithIds.put(R.id.txt_time_1, 8);
        sViewsWithIds.put(R.id.layout_price_1, 9);
        sViewsWithIds.put(R.id.txt_purcharsed_1, 10);
        sViewsWithIds.put(R.id.txt_price_origin_1, 11);
        sViewsWithIds.put(R.id.txt_price_1, 12);
        sViewsWithIds.put(R.id.progress_1, 13);
        sViewsWithIds.put(R.id.layout_item_2, 14);
        sViewsWithIds.put(R.id.txt_time_2, 15);
        sViewsWithIds.put(R.id.layout_price_2, 16);
        sViewsWithIds.put(R.id.txt_purcharsed_2, 17);
        sViewsWithIds.put(R.id.txt_price_origin_2, 18);
        sViewsWithIds.put(R.id.txt_price_2, 19);
        sViewsWithIds.put(R.id.progress_2, 20);
        sViewsWithIds.put(R.id.layout_item_3, 21);
        sViewsWithIds.put(R.id.txt_time_3, 22);
        sViewsWithIds.put(R.id.layout_price_3, 23);
        sViewsWithIds.put(R.id.txt_purcharsed_3, 24);
        sViewsWithIds.put(R.id.txt_price_origin_3, 25);
        sViewsWithIds.put(R.id.txt_price_3, 26);
        sViewsWithIds.put(R.id.progress_3, 27);
        sViewsWithIds.put(R.id.txt_content_iap, 28);
        sViewsWithIds.put(R.id.btn_buy, 29);
        sViewsWithIds.put(R.id.txt_buy, 30);
        sViewsWithIds.put(R.id.progress_4, 31);
        sViewsWithIds.put(R.id.txtDesPayWall, 32);
        sViewsWithIds.put(R.id.img_close, 33);
    }

    public ActivityPayWallOnboardingChristmasBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityPayWallOnboardingChristmasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 29
        // (btn_buy) is the third argument, btnBuy, and slot 33 (img_close) is the sixth, imgClose.
        // A slot whose view is not the cast type throws ClassCastException while the binding is
        // being built.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[29]
            , (com.obrinex.flashlight.databinding.DialogClaimPaywallChristmasBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ScrollView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.ProgressBar) bindings[27]
            , (android.widget.ProgressBar) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            );
        // register this binding as the container of the included dialog binding
        setContainedBinding(this.dialogClaim);
        // Clears the tag on slot 0, the root layout, before the binding is attached to root's tag
        // so it can be found from the view.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 rather than 0x1; hasPendingBindings and executeBindings only check
                // whether the flag is nonzero or clear it.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the nested dialog binding too, so a full rebind refreshes both layouts.
        dialogClaim.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent reports pending work even when only the dialog binding is dirty.
        if (dialogClaim.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the dialog's bindings as part of this execution; the flag is cleared inside the
        // lock first, so the lock is not held while the child runs.
        executeBindingsOn(dialogClaim);
    }
    // dirty flag, all bits set until the first invalidation
    public  long mDirtyFlags = 0xffffffffffffffffL;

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
