/*
 * Holds typed, non-null references to the second paywall screen's views and to the binding of its
 * included bottom-sheet layout, all set once in the constructor. A subclass locates these objects
 * and passes them in, and the final fields never change after construction.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityPaywall05Binding extends ViewDataBinding {

    @NonNull
    public final View frameLayer;
    @NonNull
    public final AppCompatImageView imgClose;
    /**
     * This is a binding object rather than a view, so callers reach the bottom sheet's views
     * through its own fields.
     */
    @NonNull
    public final LayoutActivity05BottomSheetBinding layoutBottomSheet;
    @NonNull
    public final ConstraintLayout layoutDownloads;
    @NonNull
    public final ScrollView layoutTop;
    @NonNull
    public final LinearLayout layoutUser;
    @NonNull
    public final RecyclerView rcvComment;

    public ActivityPaywall05Binding(Object bindingComponent, @NonNull View root, @NonNull View frameLayer, @NonNull AppCompatImageView imgClose, @NonNull LayoutActivity05BottomSheetBinding layoutBottomSheet, @NonNull ConstraintLayout layoutDownloads, @NonNull ScrollView layoutTop, @NonNull LinearLayout layoutUser, @NonNull RecyclerView rcvComment) {
        // The third argument reserves one local observable-field slot in ViewDataBinding, whereas
        // the dialog bindings pass 0.
        super(bindingComponent, root, 1);
        this.frameLayer = frameLayer;
        this.imgClose = imgClose;
        this.layoutBottomSheet = layoutBottomSheet;
        this.layoutDownloads = layoutDownloads;
        this.layoutTop = layoutTop;
        this.layoutUser = layoutUser;
        this.rcvComment = rcvComment;
    }
}
