/*
 * Binds a RateModel to the rate-review layout's two text views, driven by the bit flags in
 * mDirtyFlags. Setting the model or calling invalidateAll raises a flag and requests a rebind.
 * executeBindings later takes and clears the flags under the lock, then pushes the model's texts
 * into the views.
 */
package com.obrinex.flashlight.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obrinex.flashlight.R;
import com.obrinex.flashlight.ui.onboarding.RateModel;

public class LayoutRateReviewBindingImpl extends LayoutRateReviewBinding {

    /**
     * Maps the ic_rate view id to slot 3 of the bindings array, so mapBindings can find that view
     * without a binding expression.
     */
    @Nullable
    public static final SparseIntArray SPARSE_VIEW_IDS;
    /**
     * Bit value 1 marks a model change and bit value 2 marks a full invalidation. Starting at -1
     * sets every bit, so hasPendingBindings is true before the first pass.
     */
    public long mDirtyFlags = -1L;

    public LayoutRateReviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for four view slots. Slot 0 is the root ConstraintLayout and slot 3
        // comes from SPARSE_VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, SPARSE_VIEW_IDS));
    }

    // Receives the views mapped once from the layout
    private LayoutRateReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[1]);
        // Clears the layout tags that mapBindings used to locate these views.
        this.ratingTitle.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.ratingMessage.setTag(null);
        // Stores this binding on the root so the library can look it up from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        String ratingModelContent;
        long dirtyFlags;
        String ratingModelName;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clears the flags while still holding the lock, so a change made during this pass
            // raises a flag again and gets its own rebind.
            this.mDirtyFlags = 0;
        }
        RateModel model = this.mModel;
        // Mask 3 covers both flags. With a null model, both texts are set to null and the views
        // are emptied.
        if ((3 & dirtyFlags) == 0 || model == null) {
            ratingModelName = null;
            ratingModelContent = null;
        } else {
            ratingModelName = model.getName();
            ratingModelContent = model.getContent();
        }
        if ((dirtyFlags & 3) != 0) {
            // The title view receives getContent() and the message view receives getName().
            TextViewBindingAdapter.setText(this.ratingTitle, ratingModelContent);
            TextViewBindingAdapter.setText(this.ratingMessage, ratingModelName);
        }
    }

    @Override
    public final void setModel(@Nullable RateModel Model) {
        // The model is stored before the flag is raised, so a rebind that sees the flag also reads
        // the new model.
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        synchronized (this) {
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.obrinex.flashlight.BR.model == variableId) {
            setModel((RateModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        SPARSE_VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.ic_rate, 3);
    }
}
