package com.obrinex.flashlight.ultil.billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * What BillingHelper (ProductDetails API) and OldVersionBilling (SkuDetails API, below Billing 5)
 * tell a screen: setup done or failed, the owned purchases once both purchase queries answered,
 * and a cancelled purchase sheet.
 */
public interface BillingListener {
    void setupBillingDone();

    void setupBillingFailed(String debugMessage);

    void onPurchaseUpdatedV5(List<Purchase> purchases);

    void onPurchaseUpdatedV5Below(List<SkuDetails> purchases);

    void onUserCanceled();
}
