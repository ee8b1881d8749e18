/*
 * Binds the splash paywall layout by walking the inflated tree once and casting the found views
 * into the parent's fields. mapBindings fills a 30-slot array, placing each id at its value in
 * sViewsWithIds and the root at slot 0. The constructor then clears the root's tag, stores the
 * binding on the root and marks it dirty. The layout has no variables, so a rebind only resets
 * dirtyFlags.
 */
package com.obrinex.flashlight.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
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

public class ActivityPaywallSplashBindingImpl extends ActivityPaywallSplashBinding  {

    /**
     * Maps each view id to a slot from 1 to 29. Adding slot 30 would also need the count passed to
     * mapBindings raised.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Non-zero while a rebind is pending
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.img_bg, 1);
        sViewsWithIds.put(R.id.txt_upto, 2);
        sViewsWithIds.put(R.id.txt_percent, 3);
        sViewsWithIds.put(R.id.txt_claim, 4);
        sViewsWithIds.put(R.id.layout_product, 5);
        sViewsWithIds.put(R.id.layout_bottom, 6);
        sViewsWithIds.put(R.id.layout_item_1, 7);
        sViewsWithIds.put(R.id.txt_time_1, 8);
        sViewsWithIds.put(R.id.layout_price_1, 9);
        sViewsWithIds.put(R.id.txt_purcharsed_1, 10);
        sViewsWithIds.put(R.id.txt_price_1, 11);
        sViewsWithIds.put(R.id.progress_1, 12);
        sViewsWithIds.put(R.id.layout_item_2, 13);
        sViewsWithIds.put(R.id.txt_time_2, 14);
        sViewsWithIds.put(R.id.layout_price_2, 15);
        sViewsWithIds.put(R.id.txt_purcharsed_2, 16);
        sViewsWithIds.put(R.id.txt_price_2, 17);
        sViewsWithIds.put(R.id.progress_2, 18);
        sViewsWithIds.put(R.id.txt_content_iap, 19);
        sViewsWithIds.put(R.id.btn_buy, 20);
        sViewsWithIds.put(R.id.txt_buy, 21);
        sViewsWithIds.put(R.id.progress_4, 22);
        sViewsWithIds.put(R.id.txt_try_limit, 23);
        sViewsWithIds.put(R.id.txtDesPayWall, 24);
        sViewsWithIds.put(R.id.txtTerms, 25);
        sViewsWithIds.put(R.id.txtPolicy, 26);
        sViewsWithIds.put(R.id.txt_price_per_week, 27);
        sViewsWithIds.put(R.id.img_gift, 28);
        sViewsWithIds.put(R.id.img_close, 29);
    }

    public ActivityPaywallSplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 30 covers slots 0 to 29; null means the layout maps no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }
    private ActivityPaywallSplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 5, 6, 24 and 28 are found by the lookup but passed to no field. The first
        // argument is slot 20 (btn_buy) because btnBuy is the parent's first view parameter.
        // txtClose receives slot 29, the img_close view, as an AppCompatImageView.
        super(bindingComponent, root
            , (RelativeLayout) bindings[20]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[29]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[13]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[15]
            , (ProgressBar) bindings[12]
            , (ProgressBar) bindings[18]
            , (ProgressBar) bindings[22]
            , (TextView) bindings[21]
            , (AppCompatTextView) bindings[19]
            , (TextView) bindings[3]
            , (TextView) bindings[26]
            , (TextView) bindings[11]
            , (TextView) bindings[17]
            , (TextView) bindings[27]
            , (TextView) bindings[10]
            , (TextView) bindings[16]
            , (TextView) bindings[25]
            , (TextView) bindings[8]
            , (TextView) bindings[14]
            , (AppCompatTextView) bindings[23]
            , (AppCompatTextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores the binding on the root so it can later be looked up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, after every field is assigned, setting dirtyFlags from -1 to 1 and requesting
        // a rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Resets the flag under the lock; the layout has no expressions, so nothing else needs
        // applying.
        synchronized(this) {
                dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any non-zero flag, including the starting -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The flag is set before requestRebind so the pending state is visible when the rebind
            // is scheduled.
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
        // The binding observes no fields, so every change is ignored.
        return false;
    }
}
