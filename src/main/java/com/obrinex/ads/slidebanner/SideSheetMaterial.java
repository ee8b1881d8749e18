/*
 * Side sheet behavior for CoordinatorLayout children that keeps SideSheetBehavior's layout but
 * tells the parent the child depends on no sibling view.
 */
package com.obrinex.ads.slidebanner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public class SideSheetMaterial<V extends View> extends SideSheetBehavior<V> {
    @Override
    public final boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        super.onLayoutChild(parent, child, layoutDirection);
        // The superclass result is ignored; returning true tells CoordinatorLayout the child is
        // already laid out, so the parent skips its default layout.
        return true;
    }

    @Override
    public final boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull View dependency) {
        return false;
    }
}
