/*
 * Inflates or wraps the feedback sheet layout and looks up its continue text and list by id. Both
 * inflate overloads end in bind, which returns a binding only when both children are found and
 * otherwise throws naming the missing id.
 */
package com.obrinex.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinex.flashlight.R;

/**
 * View binding of the uninstall reasons sheet: the reasons list and its continue button.
 */
public final class BottomSheetFeedbackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView buttonContinue;
    @NonNull
    public final RecyclerView rcvFeedBack;

    private BottomSheetFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonContinue,
            @NonNull RecyclerView rcvFeedBack) {
        this.rootView = rootView;
        this.buttonContinue = buttonContinue;
        this.rcvFeedBack = rcvFeedBack;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the layout's root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches, so the returned view is the sheet's own root; adding it
        // separately keeps that view for bind.
        View root = inflater.inflate(R.layout.bottom_sheet_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetFeedbackBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this labeled block skips the return and lands on the throw with id still
        // set to the view that was missing, e.g. R.id.rcvFeedBack when only the list is absent.
        missingId: {
            id = R.id.button_continue;
            TextView buttonContinue = ViewBindings.findChildViewById(rootView, id);
            if (buttonContinue == null) {
                break missingId;
            }

            id = R.id.rcvFeedBack;
            RecyclerView rcvFeedBack = ViewBindings.findChildViewById(rootView, id);
            if (rcvFeedBack == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws ClassCastException.
            return new BottomSheetFeedbackBinding((LinearLayout) rootView, buttonContinue, rcvFeedBack);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
