/*
 * Checks that a banner layout has its icon, call-to-action layout, content text and title text,
 * then wraps the root. The found children are not kept, so callers reach them through the root.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinex.flashlight.R;

public final class LayoutBannerIapBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public LayoutBannerIapBinding(@NonNull ConstraintLayout constraintLayout) {
        this.root = constraintLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutBannerIapBinding bind(@NonNull View view) {
        String resourceName;
        // i always holds the id being looked up, so the message below names the first view that
        // was missing.
        int i = R.id.icon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (appCompatImageView != null) {
            // The cast runs only once the icon is found. It throws ClassCastException if the root
            // is not a ConstraintLayout.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = R.id.layoutCTA;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                i = R.id.txtContent;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.txtTitle;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        return new LayoutBannerIapBinding(constraintLayout);
                    }
                }
            }
        }
        // Reached only when a lookup returns null. getResourceName turns the id into its full
        // resource name.
        resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
