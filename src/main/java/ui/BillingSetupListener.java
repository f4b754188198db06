package ui;

import app.core.ConsentGatheringCompleteListener;

import purchases.SubscriptionPurchasesListener;

import android.content.ContextWrapper;

import androidx.appcompat.app.W_2;

import com.google.android.gms.internal.play_billing.zzco;
import com.soltetix.chating.textmessenger.sms.AfterCallPopup.callerInfo.CallerInfoActivity;
import com.soltetix.chating.textmessenger.sms.SplashActivity;
import com.soltetix.chating.textmessenger.sms.billing.SubscriptionActivity;
import com.soltetix.chating.textmessenger.sms.common.TextSMSApplication;

import app.crashlytics2.DispatchingCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import p1.j_2;
import p1.t_2;
import p1.u_2;
import p1.v_2;

/**
 * The index must match the concrete type of the context, because each case casts to its own class
 * and a mismatch throws ClassCastException.
 */
public final class BillingSetupListener implements p1.e_2 {
    public final int index;
    public final ContextWrapper context;

    public BillingSetupListener(ContextWrapper contextWrapper, int index) {
        this.index = index;
        this.context = contextWrapper;
    }

    @Override // p1.e_2
    public final void onBillingServiceDisconnected() {
    }

    @Override // p1.e_2
    public final void onBillingSetupFinished(j_2 result) {
        ContextWrapper contextWrapper = this.context;
        switch (this.index) {
            case 0:
                // Every branch does its work only when result.a is 0 and otherwise does nothing.
                if (result.a == 0) {
                    CallerInfoActivity callerInfoActivity = (CallerInfoActivity) contextWrapper;
                    // This branch has no null check on billingClient, unlike the others.
                    callerInfoActivity.billingClient.n("subs", new SubscriptionPurchasesListener(callerInfoActivity));
                }
                break;
            case 1:
                z6.a_2.p(result, "billingResult");
                if (result.a == 0) {
                    SplashActivity splashActivity = (SplashActivity) contextWrapper;
                    p1.d_2 billingClientImpl = splashActivity.billingClient;
                    if (billingClientImpl == null) {
                        z6.a_2.m0("billingClient");
                        // A null client ends here with a NullPointerException, so the query below
                        // never runs.
                        throw null;
                    }
                    billingClientImpl.n("subs", new ConsentGatheringCompleteListener(splashActivity));
                }
                break;
            case 2:
                z6.a_2.p(result, "billingResult");
                if (result.a == 0) {
                    SubscriptionActivity subscriptionActivity = (SubscriptionActivity) contextWrapper;
                    p1.d_2 billingClientImpl2 = subscriptionActivity.billingClient;
                    // Purchases are queried only when the client is non-null and its d() returns
                    // true. The product request below runs regardless of this check.
                    if (billingClientImpl2 != null && billingClientImpl2.d()) {
                        p1.d_2 billingClientImpl3 = subscriptionActivity.billingClient;
                        if (billingClientImpl3 == null) {
                            z6.a_2.m0("billingClient");
                            throw null;
                        }
                        billingClientImpl3.n("subs", new DispatchingCallback(subscriptionActivity, 9));
                    }
                    W_2 productDetailsParamsPair = new W_2((Object) null);
                    ArrayList lineUpOfProducts = new ArrayList();
                    // Every id gets type "subs". A null id throws IllegalArgumentException and
                    // aborts the whole request.
                    Iterator<String> it = ((List<String>) SubscriptionActivity.productIds).iterator();
                    while (it.hasNext()) {
                        t_2 builder = new t_2();
                        builder.b = it.next();
                        builder.c = "subs";
                        String productId = builder.b;
                        if (productId == null) {
                            throw new IllegalArgumentException("Product id must be provided.");
                        }
                        lineUpOfProducts.add(new u_2(builder));
                    }
                    // An empty productIds list throws here, before any request is sent.
                    if (lineUpOfProducts.isEmpty()) {
                        throw new IllegalArgumentException("Product list cannot be empty.");
                    }
                    HashSet productTypes = new HashSet();
                    Iterator it2 = lineUpOfProducts.iterator();
                    while (it2.hasNext()) {
                        u_2 product = (u_2) it2.next();
                        // "play_pass_subs" is left out of the type check. Because every entry here
                        // is "subs", the set holds exactly one type.
                        if (!"play_pass_subs".equals(product.b)) {
                            productTypes.add(product.b);
                        }
                    }
                    if (productTypes.size() > 1) {
                        throw new IllegalArgumentException("All products should be of the same product type.");
                    }
                    // The list is stored before the client check, but the request is only sent
                    // after both the client and the list are confirmed non-null.
                    productDetailsParamsPair.b = zzco.zzk(lineUpOfProducts);
                    p1.d_2 billingClientImpl4 = subscriptionActivity.billingClient;
                    if (billingClientImpl4 == null) {
                        z6.a_2.m0("billingClient");
                        throw null;
                    }
                    if (productDetailsParamsPair.b == null) {
                        throw new IllegalArgumentException("Product list must be set to a non empty list.");
                    }
                    billingClientImpl4.f(new v_2(productDetailsParamsPair), subscriptionActivity);
                }
                break;
            default:
                z6.a_2.p(result, "billingResult");
                if (result.a == 0) {
                    TextSMSApplication textSMSApplication = (TextSMSApplication) contextWrapper;
                    p1.d_2 billingClientImpl5 = textSMSApplication.billingManager;
                    if (billingClientImpl5 == null) {
                        z6.a_2.m0("billingClient");
                        throw null;
                    }
                    // This branch queries "subs" purchases for the application-wide billing
                    // manager once setup succeeds.
                    billingClientImpl5.n("subs", new DispatchingCallback(textSMSApplication, 10));
                }
                break;
        }
    }
}
