/*
 * Reacts to a Google Play Billing client finishing setup by starting a purchase query for the
 * screen or application object that created it; index chooses the branch, and context is cast to
 * the matching type. Index 0 serves CallerInfoActivity, 1 SplashActivity, 2 SubscriptionActivity,
 * and any other value TextSMSApplication. Each branch queries subscription purchases and hands the
 * answer to a per-screen callback, and case 2 also requests product details for the subscription
 * catalog. A mismatched index and context fails with ClassCastException at the cast.
 */
package ui;

import app.core.ConsentGatheringCompleteListener;

import purchases.SubscriptionPurchasesListener;

import android.content.ContextWrapper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.soltetix.chating.textmessenger.sms.AfterCallPopup.callerInfo.CallerInfoActivity;
import com.soltetix.chating.textmessenger.sms.SplashActivity;
import com.soltetix.chating.textmessenger.sms.billing.SubscriptionActivity;
import com.soltetix.chating.textmessenger.sms.common.TextSMSApplication;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class BillingSetupListener implements BillingClientStateListener {
    /**
     * Selects the branch in onBillingSetupFinished; it must match the concrete type of context,
     * because each branch casts context without checking it.
     */
    public final int index;
    public final ContextWrapper context;

    public BillingSetupListener(ContextWrapper contextWrapper, int index) {
        this.index = index;
        this.context = contextWrapper;
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }

    @Override
    public final void onBillingSetupFinished(BillingResult result) {
        ContextWrapper contextWrapper = this.context;
        switch (this.index) {
            case 0:
                // Every branch does its work only when the response code is 0 and otherwise does nothing.
                if (result.getResponseCode() == 0) {
                    // This branch reads the billingClient field directly and passes the activity
                    // to SubscriptionPurchasesListener, which receives the purchase list.
                    CallerInfoActivity callerInfoActivity = (CallerInfoActivity) contextWrapper;
                    callerInfoActivity.billingClient.queryPurchasesAsync("subs", new SubscriptionPurchasesListener(callerInfoActivity));
                }
                break;
            case 1:
                // Throws if the result is null, before its response code is read; the remaining
                // branches open with the same check.
                Intrinsics.checkNotNullParameter(result, "billingResult");
                if (result.getResponseCode() == 0) {
                    SplashActivity splashActivity = (SplashActivity) contextWrapper;
                    BillingClient billingClientImpl = splashActivity.billingClient;
                    // An unassigned client raises UninitializedPropertyAccessException naming
                    // billingClient; that Kotlin call always throws, so throw null is never
                    // reached.
                    if (billingClientImpl == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                        throw null;
                    }
                    billingClientImpl.queryPurchasesAsync("subs", new ConsentGatheringCompleteListener(splashActivity));
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter(result, "billingResult");
                if (result.getResponseCode() == 0) {
                    SubscriptionActivity subscriptionActivity = (SubscriptionActivity) contextWrapper;
                    BillingClient billingClientImpl2 = subscriptionActivity.billingClient;
                    // Purchases are queried only when the client is non-null and ready. The product
                    // request below runs regardless of this check.
                    if (billingClientImpl2 != null && billingClientImpl2.isReady()) {
                        // The field is read again after the readiness test and passes through the
                        // same guard used in the other branches.
                        BillingClient billingClientImpl3 = subscriptionActivity.billingClient;
                        if (billingClientImpl3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                            throw null;
                        }
                        billingClientImpl3.queryPurchasesAsync("subs", (billingResult, purchases) -> {
                            // Only result code 0 is acted on: the reported purchases replace the
                            // stored ones, and each shows its plan (the first of one_month,
                            // three_month, six_month, one_year it holds) as bought and selected.
                            if (billingResult.getResponseCode() == 0) {
                                subscriptionActivity.getPurchases().setValue(purchases);
                                // Purchase flags are only ever set to true here, never cleared.
                                // For example, products [three_month, one_year] set only
                                // threeMonthPurchased.
                                for (Purchase purchase : purchases) {
                                    if (purchase.getProducts().contains("one_month")) {
                                        subscriptionActivity.oneMonthPurchased = true;
                                        subscriptionActivity.onOneMonthPurchased();
                                    } else if (purchase.getProducts().contains("three_month")) {
                                        subscriptionActivity.threeMonthPurchased = true;
                                        subscriptionActivity.onThreeMonthPurchased();
                                    } else if (purchase.getProducts().contains("six_month")) {
                                        subscriptionActivity.sixMonthPurchased = true;
                                        subscriptionActivity.onSixMonthPurchased();
                                    } else if (purchase.getProducts().contains("one_year")) {
                                        subscriptionActivity.oneYearPurchased = true;
                                        subscriptionActivity.onOneYearPurchased();
                                    }
                                }
                            }
                        });
                    }
                    // Every id gets type "subs".
                    ArrayList<QueryProductDetailsParams.Product> lineUpOfProducts = new ArrayList<>();
                    // Builds one entry per id in PRODUCT_IDS, in array order; an empty array
                    // yields an empty product list.
                    for (String productId : SubscriptionActivity.PRODUCT_IDS) {
                        lineUpOfProducts.add(QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(productId).setProductType("subs").build());
                    }
                    BillingClient billingClientImpl4 = subscriptionActivity.billingClient;
                    if (billingClientImpl4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                        throw null;
                    }
                    // The activity itself is passed as the response listener, so the product
                    // details arrive in its own callback.
                    billingClientImpl4.queryProductDetailsAsync(
                            QueryProductDetailsParams.newBuilder().setProductList(lineUpOfProducts).build(), subscriptionActivity);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(result, "billingResult");
                if (result.getResponseCode() == 0) {
                    // For this branch the client is held in the application's billingManager
                    // field.
                    TextSMSApplication textSMSApplication = (TextSMSApplication) contextWrapper;
                    BillingClient billingClientImpl5 = textSMSApplication.billingManager;
                    if (billingClientImpl5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                        throw null;
                    }
                    // Only a successful response forwards the list to handlePurchases; any other
                    // code drops the result without notice.
                    billingClientImpl5.queryPurchasesAsync("subs", (billingResult, purchases) -> {
                        if (billingResult.getResponseCode() == 0) {
                            textSMSApplication.handlePurchases(purchases);
                        }
                    });
                }
                break;
        }
    }
}
