// Stand-in for Google Mobile Ads' AdListener (play-services-ads): the events of a banner or native ad
// load; with the stand-in only onAdFailedToLoad ever comes.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }
}
