/*
 * Receives the result of an interstitial ad load and stores it on the object that asked for it.
 * The value of kind picks the target type: 0 for SetAsDefaultActivity, 1 for SubscriptionActivity
 * and any other value for Navigator. On success the loaded ad goes into the target's
 * interstitialAd field, and on failure that field is cleared. In both cases the target's in-flight
 * flag (adRequested or isAdLoading) is reset to false, so a later request can start. Only the
 * Navigator branch reacts to a failure by starting a new load.
 */
package app.core;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.soltetix.chating.textmessenger.sms.SetAsDefaultActivity;
import com.soltetix.chating.textmessenger.sms.billing.SubscriptionActivity;

import app.navigation.Navigator;
import kotlin.jvm.internal.Intrinsics;

public final class AdLoadCallback extends InterstitialAdLoadCallback {

    /**
     * Typed as Object because it may be either activity or a Navigator; each branch casts it, so
     * target and kind must agree.
     */
    public final Object target;
    public final int kind;

    public AdLoadCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(loadAdError, "adError");
                loadAdError.getMessage();
                SetAsDefaultActivity setAsDefaultActivity = (SetAsDefaultActivity) obj;
                setAsDefaultActivity.interstitialAd = null;
                setAsDefaultActivity.adRequested = false;
                return;
            case 1:
                Intrinsics.checkNotNullParameter(loadAdError, "adError");
                loadAdError.getMessage();
                SubscriptionActivity subscriptionActivity = (SubscriptionActivity) obj;
                subscriptionActivity.interstitialAd = null;
                subscriptionActivity.adRequested = false;
                return;
            default:
                Intrinsics.checkNotNullParameter(loadAdError, "adError");
                loadAdError.getMessage();
                Navigator navigator = (Navigator) obj;
                navigator.interstitialAd = null;
                navigator.isAdLoading = false;
                // Starts a fresh load right after a failure, with no delay; isAdLoading was reset
                // just above, so the Navigator reads as idle when this runs.
                navigator.loadInterstitialAd();
                return;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(interstitialAd, "ad");
                SetAsDefaultActivity setAsDefaultActivity = (SetAsDefaultActivity) obj;
                // Keeps the ad for the activity to show later; AdDismissCallback clears this field
                // again once the ad is dismissed or fails to show.
                setAsDefaultActivity.interstitialAd = interstitialAd;
                setAsDefaultActivity.adRequested = false;
                return;
            case 1:
                Intrinsics.checkNotNullParameter(interstitialAd, "ad");
                SubscriptionActivity subscriptionActivity = (SubscriptionActivity) obj;
                subscriptionActivity.interstitialAd = interstitialAd;
                subscriptionActivity.adRequested = false;
                return;
            default:
                Intrinsics.checkNotNullParameter(interstitialAd, "ad");
                Navigator navigator = (Navigator) obj;
                navigator.interstitialAd = interstitialAd;
                navigator.isAdLoading = false;
                return;
        }
    }
}
