/*
 * Concrete binding for the second paywall layout. mapBindings fills an 11-slot array, with
 * viewIdMap placing ten views found by id in slots 1 to 10, and the private constructor casts each
 * slot into the base class fields. Slot 0 is the root FrameLayout, which is kept in its own
 * rootLayout field.
 */
package com.obrinex.flashlight.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrinex.flashlight.R;

public class ActivityPaywall02BindingImpl extends ActivityPaywall02Binding  {

    /**
     * Slot numbers need not follow the base constructor's order. For example, tvPriceDescription
     * sits in slot 4 but is the last argument to super, because the base constructor lists its
     * views alphabetically by name.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.scrollView, 1);
        viewIdMap.put(R.id.tvContent1, 2);
        viewIdMap.put(R.id.tvContent2, 3);
        viewIdMap.put(R.id.tvPriceDescription, 4);
        viewIdMap.put(R.id.progress1, 5);
        viewIdMap.put(R.id.layoutContinue, 6);
        viewIdMap.put(R.id.tvContinue, 7);
        viewIdMap.put(R.id.progress2, 8);
        viewIdMap.put(R.id.tvDescription, 9);
        viewIdMap.put(R.id.imgClose, 10);
    }
    // views
    @NonNull
    public final FrameLayout rootLayout;

    public ActivityPaywall02BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one more than the highest slot, 10, which holds imgClose.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    private ActivityPaywall02BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatImageView) bindings[10]
            , (CardView) bindings[6]
            , (ProgressBar) bindings[5]
            , (ProgressBar) bindings[8]
            , (ScrollView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            );
        // The root has no id entry, so it was not matched by id. Its tag is cleared, and then root
        // is tagged with this binding.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves dirtyFlags at 1, so hasPendingBindings returns true until the scheduled
        // executeBindings sets it to 0.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for any id, so no variable is ever accepted.
     */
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
