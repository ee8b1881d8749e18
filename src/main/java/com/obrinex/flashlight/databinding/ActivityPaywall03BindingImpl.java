/*
 * Concrete binding for the third paywall layout. mapBindings fills a 23-slot array, with viewIdMap
 * placing 22 views found by id in slots 1 to 22, and the private constructor casts 18 of them into
 * the base class fields. Slot 0 is the root FrameLayout, held in rootLayout. No variables are
 * declared, so the binding cycle only toggles dirtyFlags.
 */
package com.obrinex.flashlight.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obrinex.flashlight.R;

import me.grantland.widget.AutofitTextView;

public class ActivityPaywall03BindingImpl extends ActivityPaywall03Binding  {

    /**
     * Slot order follows this map, not the base constructor's parameter order. For example,
     * imgClose is slot 22 but the first argument to super.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.scrollView, 1);
        viewIdMap.put(R.id.layoutInfor, 2);
        viewIdMap.put(R.id.imageLumiTorch, 3);
        viewIdMap.put(R.id.tvProductDescription, 4);
        viewIdMap.put(R.id.progress0, 5);
        viewIdMap.put(R.id.tvDetailPrice, 6);
        viewIdMap.put(R.id.tvRenew, 7);
        viewIdMap.put(R.id.layoutTrial, 8);
        viewIdMap.put(R.id.swTrial, 9);
        viewIdMap.put(R.id.tvSwTrial, 10);
        viewIdMap.put(R.id.layoutDateIap, 11);
        viewIdMap.put(R.id.imageGuide, 12);
        viewIdMap.put(R.id.tvToday, 13);
        viewIdMap.put(R.id.tvUtilTime, 14);
        viewIdMap.put(R.id.tvPrice1, 15);
        viewIdMap.put(R.id.tvPrice2, 16);
        viewIdMap.put(R.id.progress1, 17);
        viewIdMap.put(R.id.layoutContinue, 18);
        viewIdMap.put(R.id.tvContinue, 19);
        viewIdMap.put(R.id.progress2, 20);
        viewIdMap.put(R.id.tvDescription, 21);
        viewIdMap.put(R.id.imgClose, 22);
    }
    // views
    @NonNull
    public final FrameLayout rootLayout;

    public ActivityPaywall03BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots cover indices 0 through 22; a smaller count would leave no room for imgClose at
        // slot 22.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, viewIdMap));
    }

    private ActivityPaywall03BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException. For example, slot 19 must be the AutofitTextView for tvContinue and
        // slot 9 the SwitchCompat for swTrial.
        super(bindingComponent, root
            , (AppCompatImageView) bindings[22]
            , (CardView) bindings[18]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[8]
            , (ProgressBar) bindings[5]
            , (ProgressBar) bindings[17]
            , (ProgressBar) bindings[20]
            , (ScrollView) bindings[1]
            , (SwitchCompat) bindings[9]
            , (AutofitTextView) bindings[19]
            , (TextView) bindings[21]
            , (TextView) bindings[6]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            );
        AppCompatImageView imageGuide = (AppCompatImageView) bindings[12];
        LottieAnimationView imageLumiTorch = (LottieAnimationView) bindings[3];
        TextView tvProductDescription = (TextView) bindings[4];
        TextView tvToday = (TextView) bindings[13];
        // Slot 0 has no id entry. Clearing its tag and tagging root with this binding lets
        // DataBindingUtil.getBinding(root) find the binding.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets dirtyFlags to 1 and schedules executeBindings, which resets it to 0 because there
        // is nothing to bind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    /**
     * Always returns false, because no variable id belongs to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // this layout declares no variables
        return false;
    }

    /**
     * No observable fields were registered, so no field change can require a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
