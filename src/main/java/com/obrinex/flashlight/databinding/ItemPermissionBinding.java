package com.obrinex.flashlight.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import me.grantland.widget.AutofitTextView;

/**
 * Plain holder for one permission row, built from views that were already found.
 */
public final class ItemPermissionBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final SwitchCompat permissionSwitch;
    @NonNull
    public final AutofitTextView titleText;
    @NonNull
    public final AutofitTextView descriptionText;

    /**
     * Title comes before description. Both are AutofitTextView, so swapping them would still
     * compile.
     */
    public ItemPermissionBinding(@NonNull LinearLayout linearLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull SwitchCompat switchCompat, @NonNull AutofitTextView autofitTextView, @NonNull AutofitTextView autofitTextView5) {
        this.root = linearLayout;
        this.icon = appCompatImageView;
        this.permissionSwitch = switchCompat;
        this.titleText = autofitTextView;
        this.descriptionText = autofitTextView5;
    }
}
