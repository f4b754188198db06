package app.core

import android.app.Activity

/**
 * App-wide purchase and ad state. isPremium is set from the billing result (SplashActivity and
 * TextSMSApplication handlePurchases); ad unit ids stay empty until a remote config sets them, and
 * an empty id loads no ad.
 */
object AppState {
    @JvmField var isPremium = false

    @JvmField var interstitialAdUnitId = ""
    @JvmField var nativeAdUnitId = ""
    @JvmField var bannerAdUnitId = ""
    @JvmField var appOpenAdUnitId = ""

    /** The live MainActivity, on which Navigator shows interstitials. */
    @JvmField var mainActivity: Activity? = null

    @JvmField var launchFlag = true
    @JvmField var isAdInitialized = false

    /** Set when a screen returned from the language picker with a new language. */
    @JvmField var needsRefresh = false
}
