// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (play-services-ads): the result of
// InterstitialAd.load; with the stand-in always onAdFailedToLoad.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
