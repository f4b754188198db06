/*
 * Click handler for the subscription screen, one instance per control, where the constructor's
 * action id picks the branch in onClick. Ids 0 to 3 pass the plan choice to the activity and 4
 * starts a purchase of the selected product. Id 5 opens subscription management or reports the
 * plan state, 6 leaves the screen in one of three ways, and any other id opens the privacy policy
 * in a browser. Every branch reads its state from the activity at click time, such as the loaded
 * product details, the purchase list and the premium flag.
 */
package app.billing.subscription;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;
import com.android.billingclient.api.Purchase;
import com.soltetix.chating.textmessenger.sms.billing.SubscriptionActivity;
import com.soltetix.chating.textmessenger.sms.feature.main.MainActivity;

import app.core.AppState;
import app.util2.AppUtils;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

// Handles the clicks of the subscription screen; the action id selects what a click does.
public final class SubscriptionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; values outside 0 to 6 fall through to the privacy-policy branch.
     */
    public final int actionId;
    public final SubscriptionActivity activity;

    public SubscriptionClickListener(SubscriptionActivity subscriptionActivity, int actionId) {
        this.actionId = actionId;
        this.activity = subscriptionActivity;
    }

    @Override
    public final void onClick(View view) {
        SubscriptionActivity subscriptionActivity = this.activity;
        // Each branch first checks that the listener was built with a non-null activity, failing
        // fast otherwise.
        switch (this.actionId) {
            case 0: {
                Intrinsics.checkNotNullParameter(subscriptionActivity, "this$0");
                subscriptionActivity.selectOneMonth();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(subscriptionActivity, "this$0");
                subscriptionActivity.selectThreeMonth();
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(subscriptionActivity, "this$0");
                subscriptionActivity.selectSixMonth();
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(subscriptionActivity, "this$0");
                subscriptionActivity.selectOneYear();
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(subscriptionActivity, "this$0");
                // Without a connection only a toast is shown; Toast duration 0 is
                // Toast.LENGTH_SHORT.
                if (AppUtils.isInternetAvailable(subscriptionActivity)) {
                    Map<String, ProductDetails> productDetailsMap = subscriptionActivity.getOnProductDetailsLoaded().getValue();
                    // While no product details have loaded, the map is empty and the click does
                    // nothing at all.
                    if (!productDetailsMap.isEmpty()) {
                        // Starts the purchase with the last offer of the selected product
                        ProductDetails productDetails = productDetailsMap.get(subscriptionActivity.getSelectedProduct());
                        // A selected product that is missing from the map, or that has no offer
                        // list, throws here instead of launching anything.
                        Intrinsics.checkNotNull(productDetails);
                        List<SubscriptionOfferDetails> list = productDetails.getSubscriptionOfferDetails();
                        Intrinsics.checkNotNull(list);
                        // For example, with offers [A, B] the token of B is used; an empty offer
                        // list throws IndexOutOfBoundsException.
                        SubscriptionOfferDetails subscriptionOfferDetails = list.get(list.size() - 1);
                        String offerToken = subscriptionOfferDetails.getOfferToken();
                        if (TextUtils.isEmpty(offerToken)) {
                            throw new IllegalArgumentException("offerToken can not be empty");
                        }
                        ProductDetailsParams productDetailsParams = ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails).setOfferToken(offerToken).build();
                        BillingClient billingClient = subscriptionActivity.billingClient;
                        // billingClient behaves as a late-initialised property, so a click before
                        // it is set throws an uninitialised-property exception.
                        if (billingClient == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                            throw null;
                        }
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(Collections.singletonList(productDetailsParams)).build();
                        // The result of launchBillingFlow is not inspected here, so the purchase
                        // outcome has to be handled wherever the billing client reports purchase
                        // updates.
                        billingClient.launchBillingFlow(subscriptionActivity, billingFlowParams);
                    }
                } else {
                    Toast.makeText(subscriptionActivity, "Please connect to the Internet", 0).show();
                }
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(subscriptionActivity, "this$0");
                // A null value means no purchase list has been published yet, and the click is
                // then ignored.
                List<Purchase> purchases = subscriptionActivity.getPurchases().getValue();
                // While no purchase query has answered, the list is empty.
                if (purchases != null) {
                    // Only the first product of the first purchase is used; for product id
                    // "monthly" the query becomes sku=monthly&package= followed by this app's
                    // package name.
                    if (!purchases.isEmpty()) {
                        // Opens the Play Store page that manages the active subscription
                        String productId = purchases.get(0).getProducts().get(0);
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse("https://play.google.com/store/account/subscriptions?sku=" + productId
                                + "&package=" + subscriptionActivity.getPackageName()));
                        subscriptionActivity.startActivity(intent);
                    } else if (AppState.isPremium) {
                        // With no purchase in the list, the message depends only on the global
                        // premium flag.
                        Toast.makeText(subscriptionActivity, "your plan is already active", 0).show();
                    } else {
                        Toast.makeText(subscriptionActivity, "your plan is not active", 0).show();
                    }
                }
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(subscriptionActivity, "this$0");
                // isFromMain is checked before subscription state, so this path never shows
                // the interstitial.
                if (subscriptionActivity.isFromMain) {
                    // Going to the main screen and finishing this activity takes the subscription
                    // screen off the back stack.
                    subscriptionActivity.startActivity(
                            new Intent(subscriptionActivity, (Class<?>) MainActivity.class));
                    subscriptionActivity.finish();
                    return;
                } else if (!AppState.isPremium) {
                    // Users without premium see the interstitial instead of leaving directly.
                    subscriptionActivity.showInterstitial();
                    return;
                } else {
                    // Premium users leave through the normal back dispatch, so any registered back
                    // callbacks still run.
                    subscriptionActivity.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
            }
            default: {
                Intrinsics.checkNotNullParameter(subscriptionActivity, "this$0");
                // startActivity throws ActivityNotFoundException when no app can handle a VIEW
                // intent, and the catch turns that case into a toast.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://privacy-policy.example/"));
                    subscriptionActivity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(subscriptionActivity, "Default Browser Is Not Set", 0).show();
                    return;
                }
            }
        }
    }
}
