package app.billing.subscription;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzbe;
import com.google.android.gms.internal.play_billing.zzco;
import com.soltetix.chating.textmessenger.sms.billing.SubscriptionActivity;
import com.soltetix.chating.textmessenger.sms.feature.main.MainActivity;

import app.ads.AdState;
import app.core.AppState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import l.B_2;

import s9.q_2;
import s9.r_2;

import z6.a_2;

// Handles the clicks of the subscription screen; the action id selects what a click does.
public final class SubscriptionClickListener implements View.OnClickListener {
    /**
     * actionId picks the click's action: 0 to 3 select an option, 4 starts the purchase, 5 opens
     * subscription management, 6 closes the screen, and any other value opens the privacy policy
     * page.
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
        switch (this.actionId) {
            case 0: {
                List productIds = SubscriptionActivity.productIds;
                a_2.p(subscriptionActivity, "this$0");
                subscriptionActivity.onFirstOptionClicked();
                return;
            }
            case 1: {
                List productIds = SubscriptionActivity.productIds;
                a_2.p(subscriptionActivity, "this$0");
                subscriptionActivity.onSecondOptionClicked();
                return;
            }
            case 2: {
                List productIds = SubscriptionActivity.productIds;
                a_2.p(subscriptionActivity, "this$0");
                subscriptionActivity.onThirdOptionClicked();
                return;
            }
            case 3: {
                List productIds = SubscriptionActivity.productIds;
                a_2.p(subscriptionActivity, "this$0");
                subscriptionActivity.onFourthOptionClicked();
                return;
            }
            case 4: {
                List productIds = SubscriptionActivity.productIds;
                a_2.p(subscriptionActivity, "this$0");
                // Offline, the purchase is not attempted; only the toast below is shown.
                if (AdState.isOnline(subscriptionActivity)) {
                    q_2 stateHolder = subscriptionActivity.productDetailsState;
                    // If no product details have loaded yet, the click does nothing, with no
                    // message and no retry.
                    if (!((Map) stateHolder.a.getValue()).isEmpty()) {
                        // Starts the purchase with the last offer of the selected product
                        Object obj = ((Map) stateHolder.a.getValue()).get(subscriptionActivity.selectedProductId);
                        a_2.m(obj);
                        ProductDetails productDetails = (ProductDetails) obj;
                        List list = productDetails.h;
                        a_2.m(list);
                        // Takes the last offer in the product's offer list; an empty list makes
                        // this throw.
                        SubscriptionOfferDetails subscriptionOfferDetails = (SubscriptionOfferDetails) list.get(list.size() - 1);
                        List pricingPhaseList = subscriptionOfferDetails.b.a;
                        a_2.o(pricingPhaseList, "getPricingPhaseList(...)");
                        String formattedPrice = ((PricingPhase) pricingPhaseList.get(pricingPhaseList.size() - 1)).a;
                        a_2.o(formattedPrice, "getFormattedPrice(...)");
                        String offerToken = subscriptionOfferDetails.a;
                        a_2.o(offerToken, "getOfferToken(...)");
                        B_2 productDetailsParamsBuilder = new B_2();
                        productDetailsParamsBuilder.b = productDetails;
                        // A one-time offer token is stored first, but the subscription offer token
                        // set below always replaces it.
                        if (productDetails.a() != null) {
                            productDetails.a().getClass();
                            String oneTimeOfferToken = productDetails.a().a;
                            if (oneTimeOfferToken != null) {
                                productDetailsParamsBuilder.c = oneTimeOfferToken;
                            }
                        }
                        // An empty subscription offer token throws here, before any billing call
                        // is made.
                        if (TextUtils.isEmpty(offerToken)) {
                            throw new IllegalArgumentException("offerToken can not be empty");
                        }
                        productDetailsParamsBuilder.c = offerToken;
                        zzbe.zzc(
                                (ProductDetails) productDetailsParamsBuilder.b,
                                "ProductDetails is required for constructing ProductDetailsParams.");
                        // A product with an offer list needs a token; the assignment above already
                        // supplies it.
                        if (((ProductDetails) productDetailsParamsBuilder.b).h != null) {
                            zzbe.zzc(
                                    (String) productDetailsParamsBuilder.c,
                                    "offerToken is required for constructing ProductDetailsParams for subscriptions.");
                        }
                        List paramsList = a_2.M(new ProductDetailsParams(productDetailsParamsBuilder));
                        ArrayList paramsArrayList = new ArrayList(paramsList);
                        p1.d_2 billingClient = subscriptionActivity.billingClient;
                        // A null billingClient ends the click with an exception, so the client
                        // must be assigned before this button is usable.
                        if (billingClient == null) {
                            a_2.m0(
                                    "billingClient");
                            throw null;
                        }
                        boolean hasProducts = !paramsArrayList.isEmpty();
                        if (!hasProducts) {
                            throw new IllegalArgumentException(
                                    "Details of the products must be provided.");
                        }
                        paramsArrayList.forEach(new p1.F_2());
                        BillingFlowParams billingFlowParams = new BillingFlowParams();
                        billingFlowParams.a = hasProducts
                                && !((ProductDetailsParams) paramsArrayList.get(0)).a.d().isEmpty();
                        billingFlowParams.b = null;
                        billingFlowParams.c = null;
                        // Every input is null and TextUtils.isEmpty(null) is true, so
                        // oldPurchaseInfo is 0, hasExternalTransactionId is false, and the check
                        // below cannot throw here.
                        int oldPurchaseInfo = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                        boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
                        if (oldPurchaseInfo != 0 && hasExternalTransactionId) {
                            throw new IllegalArgumentException(
                                    "Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                        }
                        C.d_2 subscriptionUpdateParams = new C.d_2((Object) null);
                        subscriptionUpdateParams.c = null;
                        subscriptionUpdateParams.b = 0;
                        subscriptionUpdateParams.d = null;
                        billingFlowParams.d = subscriptionUpdateParams;
                        billingFlowParams.f = new ArrayList();
                        billingFlowParams.g = false;
                        billingFlowParams.e = zzco.zzk(paramsArrayList);
                        // Starts the purchase flow with this activity as host; this click does not
                        // wait for or read the result.
                        billingClient.e(subscriptionActivity, billingFlowParams);
                    }
                } else {
                    Toast.makeText(subscriptionActivity, "Please connect to the Internet", 0).show();
                }
                return;
            }
            case 5: {
                List productIds = SubscriptionActivity.productIds;
                a_2.p(subscriptionActivity, "this$0");
                q_2 purchasesState = subscriptionActivity.purchasesState;
                // While purchasesState is null, the click does nothing.
                if (purchasesState != null) {
                    r_2 purchases = purchasesState.a;
                    if (!((Collection) purchases.getValue()).isEmpty()) {
                        // Opens the Play Store page that manages the active subscription
                        Object product = ((Purchase) ((List) purchases.getValue()).get(0)).b().get(0);
                        a_2.o(product, "get(...)");
                        String productId = (String) product;
                        Intent intent = new Intent("android.intent.action.VIEW");
                        // productId and the package name are joined into the query as is, e.g.
                        // "pro" gives ...?sku=pro&package= followed by the app's package name.
                        intent.setData(Uri.parse("https://play.google.com/store/account/subscriptions?sku=" + productId
                                + "&package=" + subscriptionActivity.getPackageName()));
                        subscriptionActivity.startActivity(intent);
                    } else if (AppState.isSubscribed) {
                        Toast.makeText(subscriptionActivity, "your plan is already active", 0).show();
                    } else {
                        Toast.makeText(subscriptionActivity, "your plan is not active", 0).show();
                    }
                }
                return;
            }
            case 6: {
                List productIds = SubscriptionActivity.productIds;
                a_2.p(subscriptionActivity, "this$0");
                // openMainOnClose is checked before subscription state, so this path never shows
                // the interstitial.
                if (subscriptionActivity.openMainOnClose) {
                    subscriptionActivity.startActivity(
                            new Intent(subscriptionActivity, (Class<?>) MainActivity.class));
                    subscriptionActivity.finish();
                    return;
                } else if (!AppState.isSubscribed) {
                    subscriptionActivity.showInterstitial();
                    return;
                } else {
                    subscriptionActivity.getOnBackPressedDispatcher().a();
                    return;
                }
            }
            default: {
                List productIds = SubscriptionActivity.productIds;
                a_2.p(subscriptionActivity, "this$0");
                // startActivity throws when no app can open the link; the catch turns that into a
                // toast.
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
