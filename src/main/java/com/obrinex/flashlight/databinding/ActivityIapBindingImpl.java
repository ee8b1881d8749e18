/*
 * Connects a purchase screen's view hierarchy to a binding object. The public constructor has the
 * library collect views into a 13-slot array. It then verifies the included comparison layout's
 * required children and builds a binding for the included price paywall from its children. Finally
 * it hands chosen slots to the parent constructor. A missing required child fails at once with its
 * resource name. The layout has no variables or expressions, so the rebind cycle only sets and
 * clears a dirty flag under this object's lock.
 */
package com.obrinex.flashlight.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewbinding.ViewBindings;

import com.obrinex.flashlight.R;
import com.obrinex.flashlight.customview.AutoScrollRecyclerView;
import com.obrinex.flashlight.customview.ScrollableNestedScrollView;
import com.obrinex.flashlight.customview.TextureVideoView;

import me.grantland.widget.AutofitTextView;

public class ActivityIapBindingImpl extends ActivityIapBinding {

    /**
     * Starts with every bit set, so pending work is reported from creation; invalidateAll narrows
     * it to 0x1 and executeBindings clears it to zero.
     */
    public long mDirtyFlags = -1L;

    @Nullable
    public static final SparseIntArray viewIdIndexMap;
    static {
        // Maps a view id to its slot in the array mapBindings fills; slots 3 to 12 come from here,
        // while slots 0 to 2 are not in this map.
        viewIdIndexMap = new SparseIntArray();
        // Slots 3 and 4 hold the roots of the two included layouts, and bindIncludedLayouts reads
        // them from exactly these indices.
        viewIdIndexMap.put(R.id.layout_comparision, 3);
        viewIdIndexMap.put(R.id.layout_price_paywall, 4);
        viewIdIndexMap.put(R.id.layoutRoot, 5);
        viewIdIndexMap.put(R.id.scroll_view_head, 6);
        viewIdIndexMap.put(R.id.layout_video, 7);
        viewIdIndexMap.put(R.id.imgIap, 8);
        viewIdIndexMap.put(R.id.vdo_introduce, 9);
        viewIdIndexMap.put(R.id.imgClose, 10);
        viewIdIndexMap.put(R.id.txt1, 11);
        viewIdIndexMap.put(R.id.rcvFeatures, 12);
    }

    public ActivityIapBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // 13 is the array length: the highest slot used is 12, so indices 0 through 12 each get a
        // place.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 13, null, viewIdIndexMap));
    }

    private ActivityIapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Java evaluates bindIncludedLayouts before the chained constructor runs, so a missing
        // required view in either include throws before any field is set.
        this(bindingComponent, root, bindings, bindIncludedLayouts(bindings));
    }

    private ActivityIapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings,
            LayoutPricePaywallBinding pricePaywall) {
        // Each slot is cast to the type the parent expects, so a view of another class at that id
        // throws ClassCastException here; pricePaywall is null when slot 4 is empty.
        super(bindingComponent, root, (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[8],
                (ConstraintLayout) bindings[1], pricePaywall, (ConstraintLayout) bindings[5],
                (ConstraintLayout) bindings[0], (AutoScrollRecyclerView) bindings[12],
                (ScrollableNestedScrollView) bindings[2], (TextureVideoView) bindings[9]);
        // Clears the tags of the three views the parent stored.
        this.rootLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.scrollContent.setTag(null);
        // Storing the binding on the root under the library's dataBinding id lets the library find
        // this instance from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    // Validates the included comparison layout, then binds the included price paywall layout
    private static LayoutPricePaywallBinding bindIncludedLayouts(Object[] bindings) {
        // The comparison layout is only verified, never bound; it runs first, so a missing child
        // aborts before the paywall is examined.
        checkComparisonLayout(bindings[3]);
        return bindPricePaywall(bindings[4]);
    }

    // Looks up a required child view and fails with its resource name when it is missing
    @SuppressWarnings("unchecked")
    private static <T extends View> T requireView(View root, int id) {
        // The search covers only root and its descendants, so txt1, also in the id map, is looked
        // up inside the given include here.
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // The message ends with the full resource name, in the form package:id/entry, e.g.
            // com.obrinex.flashlight:id/layoutBuy.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(id)));
        }
        // T is erased, so the real type check happens where the caller assigns the result; calls
        // that discard it check presence only.
        return (T) view;
    }

    private static void checkComparisonLayout(Object comparison) {
        // An empty slot means the include is absent and nothing is checked.
        if (comparison == null) {
            return;
        }
        View root = (View) comparison;
        // All nineteen children below must exist, but no reference to them is kept.
        requireView(root, R.id.img1);
        requireView(root, R.id.img1_2);
        requireView(root, R.id.img1_5);
        requireView(root, R.id.img1_6);
        requireView(root, R.id.img2);
        requireView(root, R.id.img_2);
        requireView(root, R.id.img_5);
        requireView(root, R.id.img_6);
        requireView(root, R.id.layoutCalnoRia);
        requireView(root, R.id.layoutMultiFlashMode);
        requireView(root, R.id.layoutRemoveAds);
        requireView(root, R.id.layoutScreenLight);
        requireView(root, R.id.lottie_diamond);
        requireView(root, R.id.txt1);
        requireView(root, R.id.txt1_4);
        requireView(root, R.id.txt1_5);
        requireView(root, R.id.txt1_6);
        requireView(root, R.id.txtFreePlan);
        requireView(root, R.id.txtplancomparison);
    }

    private static LayoutPricePaywallBinding bindPricePaywall(Object pricePaywall) {
        // Returning null gives the parent a null paywall binding when the include is absent.
        if (pricePaywall == null) {
            return null;
        }
        View root = (View) pricePaywall;
        // Every id below is required, yet only the assigned views reach the binding; the rest are
        // checked for presence and dropped.
        AppCompatImageView imgSelectLife = requireView(root, R.id.img_select_life_1);
        AppCompatImageView imgSelectMonth = requireView(root, R.id.img_select_month_1);
        AppCompatImageView imgSelectWeek = requireView(root, R.id.img_select_week);
        requireView(root, R.id.layoutAllPrice);
        requireView(root, R.id.layoutBottom);
        RelativeLayout layoutBuy = requireView(root, R.id.layoutBuy);
        requireView(root, R.id.layout_full_iap);
        requireView(root, R.id.layout_life_1);
        ConstraintLayout layoutLoading = requireView(root, R.id.layout_loading);
        requireView(root, R.id.layout_month_1);
        LinearLayout layoutPopular1 = requireView(root, R.id.layout_popular_1);
        LinearLayout layoutPopular2 = requireView(root, R.id.layout_popular_2);
        LinearLayout layoutPopular3 = requireView(root, R.id.layout_popular_3);
        requireView(root, R.id.layout_price_life);
        requireView(root, R.id.layout_price_month);
        requireView(root, R.id.layout_price_week);
        requireView(root, R.id.layout_week);
        RelativeLayout packageLife = requireView(root, R.id.package_life_1);
        RelativeLayout packageMonth = requireView(root, R.id.package_month_1);
        RelativeLayout packageWeek = requireView(root, R.id.package_week);
        requireView(root, R.id.progress);
        ProgressBar progressLife = requireView(root, R.id.progressLife);
        ProgressBar progressMonth = requireView(root, R.id.progressMonth);
        ProgressBar progressWeek = requireView(root, R.id.progressWeek);
        TextView tvLifeTime = requireView(root, R.id.tv_life_time);
        TextView tvMonthly = requireView(root, R.id.tv_monthly);
        requireView(root, R.id.tv_popular_1);
        requireView(root, R.id.tv_popular_2);
        requireView(root, R.id.tv_popular_3);
        TextView tvPriceLife = requireView(root, R.id.tv_price_life_1);
        TextView tvPriceMonth = requireView(root, R.id.tv_price_month_1);
        TextView tvPriceWeek = requireView(root, R.id.tv_price_week);
        TextView tvPurchasedLife = requireView(root, R.id.tv_purchased_life);
        TextView tvPurchasedMonth = requireView(root, R.id.tv_purchased_month);
        TextView tvPurchasedWeek = requireView(root, R.id.tv_purchased_week);
        TextView tvWeek = requireView(root, R.id.tv_week);
        requireView(root, R.id.txtBuy);
        AutofitTextView txtDes = requireView(root, R.id.txtDes);
        TextView txtDesPayWall = requireView(root, R.id.txtDesPayWall);
        requireView(root, R.id.txtLoading);
        TextView txtPolicy = requireView(root, R.id.txtPolicy);
        TextView txtTerms = requireView(root, R.id.txtTerms);
        AppCompatTextView txtTryLimit = requireView(root, R.id.txt_try_limit);
        // The root must be a LinearLayout or the cast throws; many arguments share a type, so a
        // reordering would compile and wire the wrong views.
        return new LayoutPricePaywallBinding((LinearLayout) root, imgSelectLife, imgSelectMonth, imgSelectWeek, layoutBuy,
                layoutLoading, layoutPopular1, layoutPopular2, layoutPopular3, packageLife, packageMonth,
                packageWeek, progressLife, progressMonth, progressWeek, tvLifeTime, tvMonthly, tvPriceLife,
                tvPriceMonth, tvPriceWeek, tvPurchasedLife, tvPurchasedMonth, tvPurchasedWeek, tvWeek, txtDes,
                txtDesPayWall, txtPolicy, txtTerms, txtTryLimit);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // With no expressions to evaluate, running bindings only clears the flag, after
                // which hasPendingBindings returns false.
                mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-bits-set value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag this layout uses.
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, with the flag already set when the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // this layout declares no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
