// Stand-in for Google Mobile Ads' LoadAdError (play-services-ads): why an ad did not load; with the
// stand-in every load ends with one (no fill).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
