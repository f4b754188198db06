// Stand-in for Google Mobile Ads' FullScreenContentCallback (play-services-ads): the events of a shown
// full-screen ad; none comes with the stand-in, since no ad loads.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
