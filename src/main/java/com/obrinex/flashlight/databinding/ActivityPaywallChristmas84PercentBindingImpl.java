/*
 * Binds the Christmas 84-percent paywall layout to typed view references and keeps a
 * pending-rebind flag. The public constructor walks the inflated tree once with mapBindings, which
 * fills a 23-slot array. Each id's slot is its value in sViewsWithIds, and slot 0 is the root. The
 * private constructor casts chosen slots and hands them to the parent class. The layout has no
 * variables or observed fields, so a rebind only clears dirtyFlags and never writes to a view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrinex.flashlight.R;

public class ActivityPaywallChristmas84PercentBindingImpl extends ActivityPaywallChristmas84PercentBinding  {

    /**
     * Maps each view id to its slot in the bindings array. Slots must stay below the 23 passed to
     * mapBindings, so adding slot 23 also means raising that count.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Non-zero while a rebind is pending
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.img_bg, 1);
        sViewsWithIds.put(R.id.txtPercent, 2);
        sViewsWithIds.put(R.id.txtDes, 3);
        sViewsWithIds.put(R.id.layout_product, 4);
        sViewsWithIds.put(R.id.layout_bottom, 5);
        sViewsWithIds.put(R.id.layoutProductPrice, 6);
        sViewsWithIds.put(R.id.layoutItem1, 7);
        sViewsWithIds.put(R.id.name_pack_1, 8);
        sViewsWithIds.put(R.id.price_pack_1, 9);
        sViewsWithIds.put(R.id.des_pack_1, 10);
        sViewsWithIds.put(R.id.layoutItem2, 11);
        sViewsWithIds.put(R.id.name_pack_2, 12);
        sViewsWithIds.put(R.id.price_pack_2, 13);
        sViewsWithIds.put(R.id.des_pack_2, 14);
        sViewsWithIds.put(R.id.layoutLoadingPrice, 15);
        sViewsWithIds.put(R.id.progress_1, 16);
        sViewsWithIds.put(R.id.txt_content_iap, 17);
        sViewsWithIds.put(R.id.btn_buy, 18);
        sViewsWithIds.put(R.id.txt_buy, 19);
        sViewsWithIds.put(R.id.progress_cta, 20);
        sViewsWithIds.put(R.id.txtDesPayWall, 21);
        sViewsWithIds.put(R.id.img_close, 22);
    }

    public ActivityPaywallChristmas84PercentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 23 covers slots 0 to 22, and the null argument means no included layouts are
        // mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    private ActivityPaywallChristmas84PercentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the parent constructor's parameters; btn_buy, for example,
        // sits in slot 18 and goes first. Slots 3, 4, 5, 6, 8, 12 and 16 are filled by the lookup
        // but go to no field. A cast to the wrong type fails with ClassCastException when the
        // binding is built.
        super(bindingComponent, root
            , (RelativeLayout) bindings[18]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[22]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[15]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            , (ProgressBar) bindings[20]
            , (TextView) bindings[19]
            , (AppCompatTextView) bindings[17]
            , (TextView) bindings[21]
            , (TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding tag so it can later be fetched
        // from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs after every field is assigned. It moves dirtyFlags from -1 to 1 and asks for a
        // rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Only resets the flag under the lock; there are no expressions, so no view is touched.
        synchronized(this) {
                dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the starting -1 before invalidateAll
            // runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The flag is set before requestRebind so the scheduled pass sees pending work.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // this layout declares no variables
        return false;
    }

    /**
     * No field is observed, so a change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
