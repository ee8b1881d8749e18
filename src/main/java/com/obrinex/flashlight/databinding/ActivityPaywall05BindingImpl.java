/*
 * Builds the second paywall screen's binding, including a nested binding for the bottom-sheet
 * layout. mapBindings fills a 13-slot array, using sIncludes to turn the included layout into a
 * binding in slot 1 and sViewsWithIds to place the other views that have ids. The private
 * constructor casts the slots into the superclass fields and registers the nested binding as
 * contained. Every dirty-flag method also forwards to layoutBottomSheet, so invalidating, checking
 * and executing this binding covers the bottom sheet as well.
 */
package com.obrinex.flashlight.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obrinex.flashlight.R;

public class ActivityPaywall05BindingImpl extends ActivityPaywall05Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The root (index 0) includes the bottom sheet layout as binding 1
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Row 0 belongs to the view in slot 0, the root. The layout name, target slot and layout
        // resource in the three arrays line up by position.
        sIncludes.layouts[0] = new String[]{"layout_activity_05_bottom_sheet"};
        sIncludes.indexes[0] = new int[]{1};
        sIncludes.layoutIds[0] = new int[]{R.layout.layout_activity_05_bottom_sheet};
        // View ids take slots 2 to 12. The largest, 12, is why 13 is passed both to mapBindings
        // and to IncludedLayouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutTop, 2);
        sViewsWithIds.put(R.id.layoutDownloads, 3);
        sViewsWithIds.put(R.id.flowerLeft, 4);
        sViewsWithIds.put(R.id.flowerRight, 5);
        sViewsWithIds.put(R.id.tvNumDownload, 6);
        sViewsWithIds.put(R.id.tvDownloads, 7);
        sViewsWithIds.put(R.id.layoutUser, 8);
        sViewsWithIds.put(R.id.tvUser, 9);
        sViewsWithIds.put(R.id.rcvComment, 10);
        sViewsWithIds.put(R.id.imgClose, 11);
        sViewsWithIds.put(R.id.frameLayer, 12);
    }

    @NonNull
    public final FrameLayout mboundView0;

    public ActivityPaywall05BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPaywall05BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the included layout's binding, not a view. Slots 4 to 7 and 9 are mapped
        // but kept in no field.
        super(bindingComponent, root
            , (View) bindings[12]
            , (AppCompatImageView) bindings[11]
            , (LayoutActivity05BottomSheetBinding) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (ScrollView) bindings[2]
            , (LinearLayout) bindings[8]
            , (RecyclerView) bindings[10]
            );
        // Makes this binding the container of the bottom sheet's binding, so a rebind the nested
        // binding requests is routed through this one.
        setContainedBinding(this.layoutBottomSheet);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears this binding's flag first, then runs the nested binding's pending work. Without
        // this call the bottom sheet would stay dirty after this binding executes.
        executeBindingsOn(layoutBottomSheet);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, so pending work in the bottom sheet alone also counts as
        // pending here.
        if (layoutBottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Uses 2 instead of 1. Nothing here tests single bits, so any nonzero value simply
            // means pending.
            mDirtyFlags = 2;
        }
        // Invalidating the nested binding too keeps both dirty until executeBindings runs them
        // together.
        layoutBottomSheet.invalidateAll();
        requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything, and onFieldChange below never marks
        // the binding dirty.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * All bits stay set until the constructor's invalidateAll lowers the value to 2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
