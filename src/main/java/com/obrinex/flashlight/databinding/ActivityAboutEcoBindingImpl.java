/*
 * Builds the about screen binding from an inflated view tree. The static id table tells
 * mapBindings which slot each view with an id goes into. The private constructor casts the slots
 * and hands four of them to the base class, then tags the root with this binding and marks it
 * dirty. The layout has no variables and no observed fields, so executeBindings only clears the
 * dirty flag that invalidateAll sets and hasPendingBindings reads.
 */
package com.obrinex.flashlight.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.obrinex.flashlight.R;

public class ActivityAboutEcoBindingImpl extends ActivityAboutEcoBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array, with slot 0 kept for the root; for
        // example the back image lands in bindings[2] and the separator in bindings[7].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.imgLogo, 4);
        sViewsWithIds.put(R.id.txtDescription, 5);
        sViewsWithIds.put(R.id.txtDescription2, 6);
        sViewsWithIds.put(R.id.view1, 7);
        sViewsWithIds.put(R.id.layout_install1, 8);
        sViewsWithIds.put(R.id.layout_install2, 9);
    }

    public ActivityAboutEcoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots hold the root at 0 plus the nine mapped views at 1 through 9, and no included
        // layouts are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityAboutEcoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RelativeLayout) bindings[1], (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[0]
                , (View) bindings[7]);
        // views without a field of their own are still cast to their expected types
        AppCompatImageView imgLogo = (AppCompatImageView) bindings[4];
        LinearLayout layoutInstall1 = (LinearLayout) bindings[8];
        LinearLayout layoutInstall2 = (LinearLayout) bindings[9];
        TextView title = (TextView) bindings[3];
        TextView txtDescription = (TextView) bindings[5];
        TextView txtDescription2 = (TextView) bindings[6];
        // Clears the root layout's view tag once mapBindings has used it to find that view.
        this.rootLayout.setTag(null);
        // Records this binding on the root under the data binding tag id, so a later lookup on the
        // root view returns this instance instead of binding again.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The field starts as all ones, because its initializer runs before this constructor
            // body; calling here replaces that with a single set bit, so hasPendingBindings
            // reports true until the next executeBindings.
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
        return false;
    }
}
