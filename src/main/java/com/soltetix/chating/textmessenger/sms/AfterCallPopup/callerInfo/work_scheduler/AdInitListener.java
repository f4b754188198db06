/*
 * Once the mobile ads SDK finishes initializing, starts loading one native ad for the unit id held
 * in AppState. NativeAdFactory builds the ad and NativeAdListener receives its load events, with a
 * new ContactUtils handed to it. The initialization status is not read, so the load is requested
 * whatever the adapters report.
 */
package com.soltetix.chating.textmessenger.sms.AfterCallPopup.callerInfo.work_scheduler;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import ads.NativeAdFactory;
import app.core.AppState;
import app.popup.ContactUtils;
import app.popup.NativeAdListener;

public final class AdInitListener implements OnInitializationCompleteListener {
    public final Context context;

    public AdInitListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        ContactUtils contactUtils = new ContactUtils();
        String adUnitId = AppState.nativeAdUnitId;
        Context context = this.context;
        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
        builder.forNativeAd(new NativeAdFactory(12));
        builder.withAdListener(new NativeAdListener(contactUtils, 0)).build().loadAd(new AdRequest.Builder().build());
    }
}
