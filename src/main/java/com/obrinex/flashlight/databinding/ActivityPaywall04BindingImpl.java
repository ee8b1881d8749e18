/*
 * Connects the paywall screen's inflated view tree to typed fields. The public constructor walks
 * the tree with mapBindings, using sViewsWithIds to place each view with an id at a fixed slot of
 * a 19-entry array, and the private constructor casts chosen slots into the superclass fields. The
 * dirty-flag methods share mDirtyFlags under the instance lock: invalidateAll sets it and asks for
 * a rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero. No
 * expressions or variables are bound, so a rebind only clears the flag.
 */
package com.obrinex.flashlight.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.obrinex.flashlight.R;
import com.obrinex.flashlight.ear_money.paywall.screen.paywall04.ProductPaywallView04;

import me.grantland.widget.AutofitTextView;

public class ActivityPaywall04BindingImpl extends ActivityPaywall04Binding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids and values are slots in the bindings array. Slot 0 is the root, so ids
        // start at 1, and the largest slot, 18, is why the array length passed to mapBindings is
        // 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageLumiTorch, 1);
        sViewsWithIds.put(R.id.tvUnlock, 2);
        sViewsWithIds.put(R.id.cardPercent, 3);
        sViewsWithIds.put(R.id.cardBackground, 4);
        sViewsWithIds.put(R.id.tvSaleUpTo, 5);
        sViewsWithIds.put(R.id.tvPercent, 6);
        sViewsWithIds.put(R.id.tvWithYearly, 7);
        sViewsWithIds.put(R.id.image, 8);
        sViewsWithIds.put(R.id.layout_product, 9);
        sViewsWithIds.put(R.id.product1, 10);
        sViewsWithIds.put(R.id.product2, 11);
        sViewsWithIds.put(R.id.tvPriceDescription, 12);
        sViewsWithIds.put(R.id.tvPriceDescription2, 13);
        sViewsWithIds.put(R.id.layoutContinue, 14);
        sViewsWithIds.put(R.id.tvContinue, 15);
        sViewsWithIds.put(R.id.progress, 16);
        sViewsWithIds.put(R.id.tvDescription, 17);
        sViewsWithIds.put(R.id.imgClose, 18);
    }

    @NonNull
    public final FrameLayout mboundView0;

    public ActivityPaywall04BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private ActivityPaywall04BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor, and each cast must match the view
        // class in the layout, or construction fails with ClassCastException. Slots 2 to 5, 7 and
        // 8 are filled by mapBindings but kept in no field.
        super(bindingComponent, root
            , (LottieAnimationView) bindings[1]
            , (AppCompatImageView) bindings[18]
            , (CardView) bindings[14]
            , (LinearLayout) bindings[9]
            , (ProductPaywallView04) bindings[10]
            , (ProductPaywallView04) bindings[11]
            , (ProgressBar) bindings[16]
            , (AutofitTextView) bindings[15]
            , (TextView) bindings[17]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding under the library's dataBinding key on the root. This keyed tag is
        // separate from the plain tag cleared above, so the binding can be found again from the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Java runs the mDirtyFlags initializer right after super returns, so by this point the
        // flag has all bits set; this call lowers it to 1 and requests a first rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so executing only marks the binding clean, and hasPendingBindings
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; true is returned for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change in an observed field never marks this binding dirty.
        return false;
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll lowers it to 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
