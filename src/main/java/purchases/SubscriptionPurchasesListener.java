/*
 * The purchases are handed to the activity with runOnUiThread, so updatePremiumState runs on the
 * UI thread whatever thread calls this listener.
 */
package purchases;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.soltetix.chating.textmessenger.sms.AfterCallPopup.callerInfo.CallerInfoActivity;

import java.util.List;

/** The after-call screen's subscription query: the purchases found decide the premium banner and the ad. */
public final class SubscriptionPurchasesListener implements PurchasesResponseListener {
    public final CallerInfoActivity activity;

    public SubscriptionPurchasesListener(CallerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        // 0 is BillingResponseCode.OK; for any other code nothing is updated, and the screen keeps
        // its current premium state.
        if (billingResult.getResponseCode() == 0) {
            activity.runOnUiThread(() -> activity.updatePremiumState(purchases));
        }
    }
}
