/*
 * Handles the lifecycle events of a full-screen interstitial ad for one of two host activities.
 * The value of kind selects the behaviour: 0 for SetAsDefaultActivity and any other value for
 * SubscriptionActivity. Each callback casts owner to the activity that matches kind, so an owner
 * of the wrong type for its kind throws ClassCastException. Each path that ends the ad clears the
 * host's interstitialAd, so the same ad is not shown twice. For the subscription host it also
 * keeps the shared AdState flags in step with whether an ad is on screen.
 */
package app.core;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.soltetix.chating.textmessenger.sms.SetAsDefaultActivity;
import com.soltetix.chating.textmessenger.sms.billing.SubscriptionActivity;
import com.soltetix.chating.textmessenger.sms.feature.main.MainActivity;

import app.ads.AdState;
import kotlin.jvm.internal.Intrinsics;

public final class AdDismissCallback extends FullScreenContentCallback {

    public final BaseActivity owner;
    /**
     * Selects the host branch: 0 means SetAsDefaultActivity, and any other value means
     * SubscriptionActivity.
     */
    public final int kind;

    public AdDismissCallback(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.owner = baseActivity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        int i = this.kind;
        BaseActivity baseActivity = this.owner;
        switch (i) {
            case 0:
                SetAsDefaultActivity setAsDefaultActivity = (SetAsDefaultActivity) baseActivity;
                setAsDefaultActivity.interstitialAd = null;
                // After the ad closes, starts MainActivity with the show extra set to true, then
                // finishes this screen so back does not return to it.
                setAsDefaultActivity.startActivity(new Intent(setAsDefaultActivity, MainActivity.class).putExtra("show", true));
                setAsDefaultActivity.finish();
                return;
            default:
                SubscriptionActivity subscriptionActivity = (SubscriptionActivity) baseActivity;
                subscriptionActivity.interstitialAd = null;
                // adDismissed is set only here, not in onAdFailedToShowFullScreenContent, while
                // both paths clear isAdShowing.
                AdState.adDismissed = true;
                AdState.isAdShowing = false;
                // Triggers a back press so the subscription screen goes on with its back
                // navigation once the ad is gone.
                subscriptionActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        int i = this.kind;
        BaseActivity baseActivity = this.owner;
        switch (i) {
            case 0:
                // When the ad fails to show, the setup host only drops the ad and does not
                // navigate, so it stays on the current screen.
                Intrinsics.checkNotNullParameter(adError, "adError");
                ((SetAsDefaultActivity) baseActivity).interstitialAd = null;
                return;
            default:
                Intrinsics.checkNotNullParameter(adError, "adError");
                SubscriptionActivity subscriptionActivity = (SubscriptionActivity) baseActivity;
                subscriptionActivity.interstitialAd = null;
                AdState.isAdShowing = false;
                subscriptionActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 0:
                break;
            default:
                // Only the subscription host records that an ad is showing; kind 0 ignores this
                // event.
                AdState.isAdShowing = true;
                break;
        }
    }
}
