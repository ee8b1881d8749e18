/*
 * Collects the views of the paywall 01 price block from a view that is already inflated and keeps
 * them in public non-null fields. bind searches the given view for each id in a fixed order. Each
 * lookup is nested inside the success of the one before, and control falls through to a single
 * throw on the first miss. The view passed to bind doubles as the root that getRoot returns, so
 * callers keep one object for the whole block.
 */
package com.obrinex.flashlight.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinex.flashlight.R;
import com.obrinex.flashlight.ear_money.paywall.screen.paywall01.view.Paywall01ProductView;

import me.grantland.widget.AutofitTextView;

/**
 * View binding of the price block that paywall 01 includes (layout_product_paywall_01): the three
 * product views, the buy button with its loading state, the price line and the terms and policy
 * links. Twelve ids must resolve; txtDesPayWall is required but not kept.
 */
public final class LayoutProductPaywall01Binding implements ViewBinding {
    /**
     * Not looked up by id: it is the view handed to bind itself.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Each public field holds the view found under the id of the same name, except tvPriceInfo.
     */
    @NonNull
    public final LinearLayout layoutAllPrice;
    @NonNull
    public final LinearLayout layoutBuy;
    @NonNull
    public final LinearLayout layoutLoading;
    @NonNull
    public final Paywall01ProductView product1;
    @NonNull
    public final Paywall01ProductView product2;
    @NonNull
    public final Paywall01ProductView product3;
    @NonNull
    public final TextView tvBuy;
    /** The price line under the products (id tvDescription). */
    @NonNull
    public final AutofitTextView tvPriceInfo;
    @NonNull
    public final TextView tvTryLimit;
    @NonNull
    public final TextView txtPolicy;
    @NonNull
    public final TextView txtTerms;

    /**
     * Private, so bind is the only way in; it passes the views in field order.
     */
    private LayoutProductPaywall01Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutAllPrice,
            @NonNull LinearLayout layoutBuy, @NonNull LinearLayout layoutLoading, @NonNull Paywall01ProductView product1,
            @NonNull Paywall01ProductView product2, @NonNull Paywall01ProductView product3, @NonNull TextView tvBuy,
            @NonNull AutofitTextView tvPriceInfo, @NonNull TextView tvTryLimit, @NonNull TextView txtPolicy,
            @NonNull TextView txtTerms) {
        this.rootView = rootView;
        this.layoutAllPrice = layoutAllPrice;
        this.layoutBuy = layoutBuy;
        this.layoutLoading = layoutLoading;
        this.product1 = product1;
        this.product2 = product2;
        this.product3 = product3;
        this.tvBuy = tvBuy;
        this.tvPriceInfo = tvPriceInfo;
        this.tvTryLimit = tvTryLimit;
        this.txtPolicy = txtPolicy;
        this.txtTerms = txtTerms;
    }

    /**
     * Returns the stored root without searching again, so repeated calls give the same view.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Does not inflate anything: the layout must already sit under view, and a missing id ends in
     * NullPointerException rather than a null return.
     */
    @NonNull
    public static LayoutProductPaywall01Binding bind(@NonNull View view) {
        View priceRoot = view;
        // id is set before each lookup and left alone on failure, so when the chain breaks it
        // still names the view that was missing.
        int id = R.id.layoutAllPrice;
        // findChildViewById searches the descendants of priceRoot, skipping priceRoot itself; a
        // view of another class under the id throws ClassCastException here instead of the
        // missing-view error.
        LinearLayout layoutAllPrice = (LinearLayout) ViewBindings.findChildViewById(priceRoot, id);
        if (layoutAllPrice != null) {
            id = R.id.layoutBuy;
            LinearLayout layoutBuy = (LinearLayout) ViewBindings.findChildViewById(priceRoot, id);
            if (layoutBuy != null) {
                id = R.id.layoutLoading;
                LinearLayout layoutLoading = (LinearLayout) ViewBindings.findChildViewById(priceRoot, id);
                if (layoutLoading != null) {
                    id = R.id.product1;
                    // The three product views are required in order, so a layout lacking both
                    // product2 and product3 reports product2.
                    Paywall01ProductView product1 = (Paywall01ProductView) ViewBindings.findChildViewById(priceRoot, id);
                    if (product1 != null) {
                        id = R.id.product2;
                        Paywall01ProductView product2 = (Paywall01ProductView) ViewBindings.findChildViewById(priceRoot,
                                id);
                        if (product2 != null) {
                            id = R.id.product3;
                            Paywall01ProductView product3 = (Paywall01ProductView) ViewBindings.findChildViewById(priceRoot,
                                    id);
                            if (product3 != null) {
                                id = R.id.tvBuy;
                                TextView tvBuy = (TextView) ViewBindings.findChildViewById(priceRoot, id);
                                if (tvBuy != null) {
                                    // The search uses id tvDescription, and the view found must be
                                    // an AutofitTextView for the cast to hold.
                                    id = R.id.tvDescription;
                                    AutofitTextView tvDescription = (AutofitTextView) ViewBindings.findChildViewById(priceRoot,
                                            id);
                                    if (tvDescription != null) {
                                        id = R.id.tvTryLimit;
                                        TextView tvTryLimit = (TextView) ViewBindings.findChildViewById(priceRoot, id);
                                        if (tvTryLimit != null) {
                                            id = R.id.txtDesPayWall;
                                            // Only a null test, placed between tvTryLimit and
                                            // txtPolicy, so a layout missing both txtDesPayWall
                                            // and txtPolicy reports txtDesPayWall.
                                            if ((TextView) ViewBindings.findChildViewById(priceRoot, id) != null) {
                                                id = R.id.txtPolicy;
                                                TextView txtPolicy = (TextView) ViewBindings.findChildViewById(priceRoot,
                                                        id);
                                                if (txtPolicy != null) {
                                                    id = R.id.txtTerms;
                                                    TextView txtTerms = (TextView) ViewBindings.findChildViewById(priceRoot,
                                                            id);
                                                    if (txtTerms != null) {
                                                        // The price include root must be a LinearLayout, or
                                                        // this cast throws. Built only after all twelve
                                                        // lookups succeed, so every view is non-null.
                                                        return new LayoutProductPaywall01Binding((LinearLayout) priceRoot,
                                                                layoutAllPrice, layoutBuy, layoutLoading, product1, product2,
                                                                product3, tvBuy, tvDescription, tvTryLimit, txtPolicy, txtTerms);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; e.g. with layoutAllPrice present but
        // layoutBuy absent, id is R.id.layoutBuy and its full resource name goes into the message.
        String message = "Missing required view with ID: "
                .concat(priceRoot.getResources().getResourceName(id));
        // bind has no null result: every path either returns a full binding or throws.
        throw new NullPointerException(message);
    }
}
