package app.core;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.soltetix.chating.textmessenger.sms.SplashActivity;

import java.util.List;

/**
 * SplashActivity's listener for its purchase query and for consent gathering: the purchases the
 * billing client reports decide the premium flag, then the splash screen moves on.
 */
public final class ConsentGatheringCompleteListener implements PurchasesResponseListener {
    public final SplashActivity activity;

    public ConsentGatheringCompleteListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        this.activity.handlePurchases(purchases);
    }

    public final void onConsentGatheringComplete() {
        this.activity.navigateNext();
    }
}
