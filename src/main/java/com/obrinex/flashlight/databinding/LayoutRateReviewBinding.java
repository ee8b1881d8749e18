/*
 * Declares the title and message views of a rating layout and the RateModel they show. A subclass
 * implements setModel and binds the model into the views.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obrinex.flashlight.ui.onboarding.RateModel;

public abstract class LayoutRateReviewBinding extends ViewDataBinding {
    /**
     * Backing field for getModel. It stays null until setModel stores a model.
     */
    @Bindable
    protected RateModel mModel;
    @NonNull
    public final TextView ratingMessage;
    @NonNull
    public final TextView ratingTitle;

    /**
     * Title comes before message. Both are TextView, so a swap compiles.
     */
    public LayoutRateReviewBinding(Object bindingComponent, View view, TextView ratingTitle, TextView ratingMessage) {
        super(bindingComponent, view, 0);
        this.ratingTitle = ratingTitle;
        this.ratingMessage = ratingMessage;
    }

    public abstract void setModel(@Nullable RateModel rateModel);

    @Nullable
    public RateModel getModel() {
        return mModel;
    }
}
