// Stand-in for Google Mobile Ads' AdView (play-services-ads): a banner view that layouts and code can
// hold; with the stand-in it stays empty and each load reports onAdFailedToLoad on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** The listener is read when the failure is delivered, so one set right after loadAd hears it. */
    public void loadAd(AdRequest adRequest) {
        AdRequest.failLater(() -> adListener);
    }

    public void destroy() {
    }
}
