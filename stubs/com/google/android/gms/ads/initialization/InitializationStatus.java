// Stand-in for Google Mobile Ads' InitializationStatus (play-services-ads): the state of the SDK after
// MobileAds.initialize; the stand-in has no mediation adapters to report.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
