/*
 * Fills a UnifiedAdBinding layout from one loaded native ad. The headline, body, call-to-action
 * and icon views are registered with the ad view first, then filled from the ad's assets.
 * setNativeAd comes last, once every asset view is in place.
 */
package com.soltetix.chating.textmessenger.sms

import android.view.View
import com.google.android.gms.ads.nativead.NativeAd
import databinding.UnifiedAdBinding

/** Writes a loaded native ad into the native-ad layout and hands the views to the ad. */
object PopulateNativeAdView {
    @JvmStatic
    fun populateNativeAdView(nativeAd: NativeAd, binding: UnifiedAdBinding) {
        val adView = binding.root
        adView.headlineView = binding.adHeadline
        adView.bodyView = binding.adBody
        adView.callToActionView = binding.adCallToAction
        adView.iconView = binding.adAppIcon
        binding.adHeadline.text = nativeAd.headline
        binding.adBody.text = nativeAd.body
        // A missing body or call to action keeps its space (INVISIBLE), while a missing icon gives
        // its space up (GONE).
        binding.adBody.visibility = if (nativeAd.body == null) View.INVISIBLE else View.VISIBLE
        binding.adCallToAction.text = nativeAd.callToAction
        binding.adCallToAction.visibility = if (nativeAd.callToAction == null) View.INVISIBLE else View.VISIBLE
        binding.adAppIcon.setImageDrawable(nativeAd.icon?.drawable)
        binding.adAppIcon.visibility = if (nativeAd.icon == null) View.GONE else View.VISIBLE
        adView.setNativeAd(nativeAd)
    }
}
