/*
 * Holds the views of a permission row and builds itself from an inflated root. bind looks up four
 * required children by id and stops at the first one missing. When all four are found, it passes
 * them to the constructor with the root cast to LinearLayout.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinex.flashlight.R;

import me.grantland.widget.AutofitTextView;

public final class ItemPermissionBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView imgPermission;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final SwitchCompat swState;
    @NonNull
    public final AutofitTextView txtPermission;
    @NonNull
    public final AutofitTextView txtGotoSettings;

    /**
     * Title comes before the go-to-settings text. Both are AutofitTextView, so swapping them
     * would still compile.
     */
    public ItemPermissionBinding(@NonNull LinearLayout linearLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull SwitchCompat switchCompat, @NonNull AutofitTextView autofitTextView, @NonNull AutofitTextView autofitTextView5) {
        this.root = linearLayout;
        this.imgPermission = appCompatImageView;
        this.swState = switchCompat;
        this.txtPermission = autofitTextView;
        this.txtGotoSettings = autofitTextView5;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemPermissionBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so that after a break it names the view that was
        // missing.
        int id;
        // Each failed lookup breaks out of this labelled block. That skips the return and falls
        // through to the exception.
        missingId: {
            id = R.id.imgPermission;
            AppCompatImageView imgPermission = ViewBindings.findChildViewById(rootView, id);
            if (imgPermission == null) {
                break missingId;
            }

            id = R.id.sw_state;
            SwitchCompat swState = ViewBindings.findChildViewById(rootView, id);
            if (swState == null) {
                break missingId;
            }

            id = R.id.txt_goto_settings;
            AutofitTextView txtGotoSettings = ViewBindings.findChildViewById(rootView, id);
            if (txtGotoSettings == null) {
                break missingId;
            }

            id = R.id.txtPermission;
            AutofitTextView txtPermission = ViewBindings.findChildViewById(rootView, id);
            if (txtPermission == null) {
                break missingId;
            }

            // Lookup order differs from argument order: txtPermission is found last but passed
            // before txtGotoSettings. The cast throws ClassCastException if the root is not a
            // LinearLayout.
            return new ItemPermissionBinding((LinearLayout) rootView, imgPermission, swState, txtPermission, txtGotoSettings);
        }
        // Example: if sw_state is absent, id still holds R.id.sw_state, and the message carries
        // its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
