package ads;

import com.google.android.gms.ads.nativead.NativeAd;

import app.popup.ContactUtils;

/** Keeps the native ad loaded during a call, for the after-call screen to show. */
public final class NativeAdFactory implements NativeAd.OnNativeAdLoadedListener {

    public NativeAdFactory(int kind) {
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        ContactUtils.nativeAd = nativeAd;
    }
}
