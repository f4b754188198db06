// Stand-in for Google Play Billing's BillingClientStateListener (com.android.billingclient:billing): receives
// the result of BillingClient.startConnection.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
