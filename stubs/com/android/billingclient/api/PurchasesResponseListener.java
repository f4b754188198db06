// Stand-in for Google Play Billing's PurchasesResponseListener (com.android.billingclient:billing): receives
// the answer to BillingClient.queryPurchasesAsync.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
