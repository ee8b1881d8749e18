/*
 * Shows one in-app product offer, fills in its price, and starts the purchase when the buy area is
 * tapped. onCreate binds the layout and creates a BillingManager with this activity as its
 * listener, plus a PurchaseManager built on it. The listener callbacks then update the price
 * texts, the purchased flag kept by NetworkUtils, and the launcherAlias component.
 * purchaseInProgress guards against launching the purchase twice.
 */
package com.evsavia.flashlight.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.obrinex.flashlight.R;
import com.evsavia.flashlight.FlashlightApplication;
import com.orhanobut.hawk.Hawk;

import j.b.k.j_2;
import j.i.f.c.m_2;
import j.l.f;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import k.d.a.a.h;
import app.purchase.billing.client.BillingManager;
import app.purchase.billing.client.PurchaseManager;
import app.purchase.billing.prefs.NetworkUtils;
import app.purchase.billing.result.AdError2;
import app.purchase.billing.model.product.ProductInfo;
import app.purchase.billing.util.PurchaseUtils;
import app.flashlight.main.databinding.ActivityInAppPurchaseBinding;
import app.flashlight.main.model.ProductState;

@SuppressLint("NonConstantResourceId")
public class InAppPurchaseActivity extends j_2 implements BillingManager.BillingListener, View.OnClickListener {
    public BillingManager billingManager;

    public String removeAdsPrice = "";
    public String halfPrice = "";
    public ActivityInAppPurchaseBinding binding;
    public ComponentName launcherAlias;
    public PurchaseManager purchaseManager;

    /**
     * Set when a purchase is launched. Within this class it is cleared only by onPurchaseError.
     */
    public boolean purchaseInProgress = false;
    /**
     * Starts empty and is replaced by onProductsLoaded. onPurchasesUpdated hands whatever list is
     * current at that moment to PurchaseUtils.handlePurchases.
     */
    public List<ProductInfo> products = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = f.e(this, R.layout.activity_in_app_purchase);
        k.e.a.c.f(this).o(R.drawable.bg_iap).E(binding.imgBackground);
        // The cast requires the application object to be a FlashlightApplication. The component
        // read here is the one onPurchasesQueried may re-enable.
        launcherAlias = ((FlashlightApplication) getApplication()).widgetComponent;
        billingManager = new BillingManager(this, this);
        // PurchaseManager reuses the same BillingManager, so purchases it launches report through
        // this activity's listener callbacks.
        purchaseManager = new PurchaseManager(this, billingManager);
        // OR-ing in STRIKE_THRU_TEXT_FLAG keeps any paint flags already set on the original-price
        // text.
        binding.txtOriginalPrice.setPaintFlags(binding.txtOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.imgClose.setOnClickListener(this);
        binding.layoutBuy.setOnClickListener(this);
    }

    @Override
    public void onBillingSetupFinished() {
    }

    @Override
    public void onPurchaseError(AdError2 result) {
        purchaseInProgress = false;
        // Every error clears purchaseInProgress, so the buy area can be tapped again. Only result
        // code 7 also shows the bought message.
        if (result.code == 7) {
            Toast.makeText(InAppPurchaseActivity.this, getString(com.obrinex.flashlight.R.string.bought), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onPurchasesUpdated(h result, List<Purchase> purchasesList) {
        PurchaseUtils.handlePurchases(this, purchasesList, products);
    }


    @Override
    public void onProductsLoaded(List<ProductInfo> products) {
        this.products = products;
        // Posted to the UI thread because the block writes to views. The price computation runs
        // there too.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < products.size(); i++) {
                    // Only vip_removeads_feature is priced. If it is absent, both price strings
                    // stay empty.
                    switch (products.get(i).productId) {
                        case "vip_removeads_feature":
                            // priceMicros is divided by one million and rounded to a whole number.
                            // For example, 4990000 gives 4.99, which rounds to 5, so
                            // removeAdsPrice becomes "5 USD" for currency code USD.
                            float priceAf = Float.parseFloat(String.valueOf(products.get(i).priceMicros)) / 1000000;
                            int rounded = Math.round(priceAf);

                            NumberFormat formatter = NumberFormat.getInstance(Locale.getDefault());
                            String result = formatter.format(rounded);
                            formatter.setMaximumFractionDigits(0);
                            removeAdsPrice = result + " " + products.get(i).currencyCode;
                            // the struck-through price is shown as twice the actual price

                            float price = Float.parseFloat(String.valueOf(products.get(i).priceMicros)) / 1000000;
                            // Dividing by 0.5 doubles the price. For example, 4.99 becomes 9.98,
                            // which rounds to 10, so halfPrice holds "10 USD".
                            double priceAfter = (double) price / 0.5;

                            NumberFormat formatter2 = NumberFormat.getInstance(Locale.getDefault());
                            String result2 = formatter2.format((int) Math.round(priceAfter));
                            formatter2.setMaximumFractionDigits(0);
                            halfPrice = result2 + " " + products.get(i).currencyCode;

                            break;
                    }
                }
                // The purchased state takes precedence. The struck-through text is cleared and the
                // button background replaced, whatever prices were loaded.
                if (NetworkUtils.getInstance(InAppPurchaseActivity.this).isPurchased()) {
                    binding.txtPrice.setText(com.obrinex.flashlight.R.string.bought);
                    binding.txtOriginalPrice.setText("");
                    binding.layoutBuy.setBackground(m_2.a(getResources(), R.drawable.bg_purchase, null));
                } else {
                    binding.txtOriginalPrice.setText(halfPrice);
                    binding.txtPrice.setText(removeAdsPrice);
                }
            }
        });
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onPurchasesQueried(List<Purchase> purchases) {
        // Saving the product states runs off the UI thread. onPostExecute then reads them back
        // from Hawk on the UI thread.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                PurchaseUtils.saveProductStates(purchases);

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                ArrayList<ProductState> states = Hawk.get("LIST_STATE_PRODUCT");
                // Only the first stored state decides the flag. An empty list leaves the current
                // purchased value unchanged.
                if (states.size() > 0) {
                    if (states.get(0).purchased) {
                        NetworkUtils.getInstance(InAppPurchaseActivity.this).setPurchased(true);
                    } else {
                        NetworkUtils.getInstance(InAppPurchaseActivity.this).setPurchased(false);
                    }
                }
                // a purchased user gets the disabled component back
                int componentState = getPackageManager().getComponentEnabledSetting(launcherAlias);
                // The component is changed only when it is DISABLED, so a component in an enabled
                // or default state is left alone. DONT_KILL_APP keeps the process alive while the
                // change applies.
                if (NetworkUtils.getInstance(InAppPurchaseActivity.this).isPurchased()
                        && componentState == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                    getPackageManager().setComponentEnabledSetting(launcherAlias,
                            PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
                }
                super.onPostExecute(aVoid);

            }
        }.execute();
        // Called right after execute returns, without waiting for the background save to finish.
        billingManager.refresh();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_buy:
                // Repeated taps on the buy area do nothing while a launch is pending. The flag is
                // set only after launchPurchase returns.
                if (!purchaseInProgress) {
                    purchaseManager.launchPurchase("vip_removeads_feature", "inapp");
                    purchaseInProgress = true;
                }
                break;
            case R.id.img_close:
                finish();
                break;
        }

    }
}
