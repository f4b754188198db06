// Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing): the Play Store
// billing service is outside this build. It connects at once, answers product details from a fixed
// price table, completes no purchase flow and answers every purchase query with no purchase, so the app
// stays unpaid. Only a test's own call may add a purchase, through testPurchases.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BillingClient {

    /**
     * Only four codes are defined here, with the library's values; the library's interface has
     * more, such as BILLING_UNAVAILABLE (3) and ERROR (6).
     */
    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    /** Test hook: the purchases the store reports. Nothing in the app fills it. */
    public static final List<Purchase> testPurchases = new ArrayList<>();

    /** The store's subscription prices, by product id. */
    private static final String[][] SUBSCRIPTION_PRICES = {
            {"one_month", "$1.99"}, {"three_month", "$4.99"}, {"six_month", "$8.99"}, {"one_year", "$14.99"}};

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * The context is dropped here; the library's builder keeps it to bind to the Play Store
     * service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;
        private PendingPurchasesParams pendingPurchasesParams;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams pendingPurchasesParams) {
            this.pendingPurchasesParams = pendingPurchasesParams;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (pendingPurchasesParams == null || !pendingPurchasesParams.oneTimeProducts) {
                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            }
            return new BillingClient(listener);
        }
    }

    /**
     * Setup succeeds on the next main-looper turn with no service behind it, and this stub never
     * calls onBillingServiceDisconnected.
     */
    public void startConnection(BillingClientStateListener listener) {
        mainHandler.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            for (String[] price : SUBSCRIPTION_PRICES) {
                if ("subs".equals(product.productType) && price[0].equals(product.productId)) {
                    details.add(new ProductDetails(price[0], price[1]));
                }
            }
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(result(), ready ? details : new ArrayList<>()));
    }

    public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
        List<Purchase> purchases = ready && "subs".equals(productType) ? new ArrayList<>(testPurchases) : new ArrayList<>();
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result(), purchases));
    }

    /** The purchase screen is the store's; here the user leaves it without buying. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (ready) {
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    new BillingResult(BillingResponseCode.USER_CANCELED), null));
        }
        return result();
    }

    /**
     * Consuming here only takes a purchase with the same token out of testPurchases.
     */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        int code = ready ? BillingResponseCode.ITEM_NOT_OWNED : BillingResponseCode.SERVICE_DISCONNECTED;
        for (Iterator<Purchase> it = testPurchases.iterator(); ready && it.hasNext(); ) {
            if (params.getPurchaseToken().equals(it.next().getPurchaseToken())) {
                it.remove();
                code = BillingResponseCode.OK;
            }
        }
        BillingResult consumeResult = new BillingResult(code);
        mainHandler.post(() -> listener.onConsumeResponse(consumeResult, params.getPurchaseToken()));
    }

    private BillingResult result() {
        return new BillingResult(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
    }
}
