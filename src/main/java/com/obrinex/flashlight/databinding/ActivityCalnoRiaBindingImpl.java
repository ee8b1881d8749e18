/*
 * Maps the views of an inflated layout into the typed fields of ActivityCalnoRiaBinding. The
 * public constructor passes the root to ViewDataBinding.mapBindings, which fills a 29-slot array,
 * placing the views listed in sViewsWithIds by their IDs. The private constructor then casts each
 * slot and passes it to the superclass by position. The layout declares no variables, so the
 * dirty-flag methods only record whether a rebind is pending, and executeBindings has nothing to
 * apply.
 */
package com.obrinex.flashlight.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrinex.flashlight.R;
import com.obrinex.flashlight.customview.ColorSeekBar;
import com.obrinex.flashlight.customview.LedView;
import com.obrinex.flashlight.customview.MySeekbar;

public class ActivityCalnoRiaBindingImpl extends ActivityCalnoRiaBinding {

    /**
     * Gives each view ID its slot in the bindings array. Slots 0 and 1 are absent because those
     * views are found through their binding tags, not by ID.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_iap, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.imgBack, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.view1, 6);
        sViewsWithIds.put(R.id.layoutLed, 7);
        sViewsWithIds.put(R.id.led, 8);
        sViewsWithIds.put(R.id.imgBg, 9);
        sViewsWithIds.put(R.id.view2, 10);
        sViewsWithIds.put(R.id.edt_input_led, 11);
        sViewsWithIds.put(R.id.txtDirection, 12);
        sViewsWithIds.put(R.id.layoutDirection, 13);
        sViewsWithIds.put(R.id.layout_left, 14);
        sViewsWithIds.put(R.id.img_direct_left, 15);
        sViewsWithIds.put(R.id.imgTickDirectLeft, 16);
        sViewsWithIds.put(R.id.layout_right, 17);
        sViewsWithIds.put(R.id.img_direct_right, 18);
        sViewsWithIds.put(R.id.imgTickDirectRight, 19);
        sViewsWithIds.put(R.id.txtColor, 20);
        sViewsWithIds.put(R.id.layoutColor, 21);
        sViewsWithIds.put(R.id.color_seek_bar, 22);
        sViewsWithIds.put(R.id.txtSpeed, 23);
        sViewsWithIds.put(R.id.layoutSpeed, 24);
        sViewsWithIds.put(R.id.seekbar, 25);
        sViewsWithIds.put(R.id.layoutStart, 26);
        sViewsWithIds.put(R.id.crown, 27);
        sViewsWithIds.put(R.id.txtPreview, 28);
    }

    /**
     * Starts at -1 (all bits set), but the constructor's invalidateAll sets it to 1 before the
     * binding is used. Zero means nothing is pending.
     */
    public long dirtyFlags = -1L;

    public ActivityCalnoRiaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the array length, one more than the highest slot (28, for txtPreview).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }
    private ActivityCalnoRiaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments must follow the superclass constructor's parameter order. A slot whose
        // view is absent is passed as null, and the banner include is wrapped by
        // LayoutBannerIapBinding.bind only when its view exists.
        super(bindingComponent, root
            , bindings[2] != null ? LayoutBannerIapBinding.bind((View) bindings[2]) : null
            , (ColorSeekBar) bindings[22]
            , (AppCompatImageView) bindings[27]
            , (EditText) bindings[11]
            , (RelativeLayout) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[9]
            , (RelativeLayout) bindings[1]
            , (FrameLayout) bindings[7]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[17]
            , (LinearLayout) bindings[26]
            , (LedView) bindings[8]
            , (MySeekbar) bindings[25]
            , (View) bindings[6]
            , (View) bindings[10]
            );
        // Clears the tags that mapBindings used to find slots 1 and 0, now that those views are
        // held in fields.
        this.layoutSecond.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so the library can return it for that root view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // There are no variables to apply, so a rebind pass only clears the pending flag,
                // under the same lock that invalidateAll uses.
                this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flag under the lock so that a concurrent invalidateAll is not missed.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        // Called outside the lock. The flag is already set, so the scheduled pass finds work
        // pending.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // this layout declares no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change ever marks this binding dirty.
        return false;
    }
}
