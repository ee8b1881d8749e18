/*
 * Holds typed references to the permission manager screen's header, back image, root layout and
 * permission list. The subclass finds the views and the constructor stores them with no other
 * work.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityPermissionManagerBinding extends ViewDataBinding {

@NonNull public final RelativeLayout header;
@NonNull public final AppCompatImageView imgBack;
@NonNull public final ConstraintLayout rootLayout;
@NonNull public final RecyclerView rcvPermission;

    /**
     * The subclass passes slots 1, 2, 0 and 4 in this parameter order.
     */
    public ActivityPermissionManagerBinding(Object bindingComponent, View root, RelativeLayout header, 
        AppCompatImageView imgBack, ConstraintLayout rootLayout, RecyclerView rcvPermission) {
        super(bindingComponent, root, 0);
        this.header = header;
        this.imgBack = imgBack;
        this.rootLayout = rootLayout;
        this.rcvPermission = rcvPermission;
    }
}
