// Stand-in for Google Mobile Ads' AdRequest (play-services-ads): the ad network is outside this build,
// so a request carries nothing and every load it starts fails (see AdLoader, AdView, InterstitialAd).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    /** Tells the load's listener, later on the main thread as the SDK does, that no ad came. */
    static void failLater(Supplier<AdListener> listenerAtDelivery) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = listenerAtDelivery.get();
            if (listener != null) {
                listener.onAdFailedToLoad(noFill());
            }
        });
    }

    static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
