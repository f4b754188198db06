/*
 * Hosts the settings screen through a Conductor router rooted at SettingsController, and shows a
 * native ad under it when the device is online, the user is not premium and a native ad unit id is
 * set. onCreate decides whether the ad area shows and calls refreshAd. The loader's callback
 * passes the ad to onNativeAdLoaded, which binds it with populateNativeAdView. currentNativeAd
 * holds the ad on screen so it can be destroyed when a newer ad replaces it or the activity ends.
 * The isFromAfterCall intent extra changes what the back button does.
 */
package com.soltetix.chating.textmessenger.sms.feature.settings

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.ads.AdState
import app.core.AppState
import app.rx.BaseActivity
import app.util2.AppUtils
import app.util4.CommonUtils.Companion.injectActivity
import app.util4.CommonUtils.Companion.setVisible
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.feature.main.MainActivity
import databinding.UnifiedAdBinding

class SettingsActivity : BaseActivity() {

    /**
     * Assigned in onCreate; onBackPressed reads it, so back presses before onCreate would throw.
     */
    private lateinit var router: Router
    /**
     * Read from the intent extra in onCreate; when true, back opens MainActivity instead of
     * popping controllers.
     */
    private var isFromAfterCall = false
    private var adView: AdView? = null
    /**
     * The only reference to the native ad being shown, so it can be destroyed exactly once when
     * replaced or in onDestroy.
     */
    private var currentNativeAd: NativeAd? = null
    private fun getAdSize(): AdSize {
        val displayMetrics = resources.displayMetrics

        val widthPixels = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            windowMetrics.bounds.width()
        } else {
            displayMetrics.widthPixels
        }

        // Determine the adaptive ad size from the width in dp.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (widthPixels / displayMetrics.density).toInt())
    }
    /**
     * Requests one native ad for AppState.nativeAdUnitId; success goes to onNativeAdLoaded,
     * failure hides the whole ad container, and onAdLoaded hides the shimmer view.
     */
    private fun refreshAd() {

        val builder = AdLoader.Builder(this, AppState.nativeAdUnitId)
        builder.forNativeAd { nativeAd ->
            // OnNativeAdLoadedListener implementation.
            onNativeAdLoaded(this, nativeAd)
        }
        val adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
                // Records the click in shared AdState so code elsewhere can react to it.
                AdState.isAdClicked = true
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Hiding adLayout, not just the frame, removes the space reserved for the ad.
                findViewById<RelativeLayout>(R.id.adLayout).visibility = View.GONE

            }

            override fun onAdLoaded() {
                super.onAdLoaded()


                val shimmer = findViewById<View>(R.id.shimmer)
                setVisible(shimmer, false)
            }

        }).build()
        adLoader.loadAd(AdRequest.Builder().build())

    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Launched with isFromAfterCall, back opens MainActivity and closes this screen, and any
        // pushed settings controllers are skipped.
        if (isFromAfterCall) {
            startActivity(Intent(this@SettingsActivity, MainActivity::class.java))
            finish()
        } else {
            // handleBack returns false when only the root controller is left, so the activity
            // finishes instead.
            if (!router.handleBack()) {
                finish()
            }
        }
    }


    override fun onDestroy() {
        // Releases the displayed ad before the activity goes away; nulling it means a late
        // callback cannot reach it.
        currentNativeAd?.destroy()
        currentNativeAd = null
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun onNativeAdLoaded(activity: SettingsActivity, nativeAd: NativeAd) {
            // The load is asynchronous and can finish after the activity is gone, so the ad is
            // destroyed and no views are touched.
            if (activity.isDestroyed) {
                nativeAd.destroy()
                return
            }
            // An ad arriving while the activity finishes or is being recreated would be lost with
            // it, so it is released at once.
            if (activity.isFinishing || activity.isChangingConfigurations) {
                nativeAd.destroy()
                return
            }
            // You must call destroy on old ads when you are done with them,
            // otherwise you will have a memory leak.
            if (activity.currentNativeAd != null) {
                activity.currentNativeAd!!.destroy()
            }
            activity.currentNativeAd = nativeAd
            // Inflated with no parent; it is attached to adFrame only after it is filled in.
            val adView = activity.layoutInflater
                .inflate(R.layout.native_ad_layout, null, false) as NativeAdView

            val unifiedAdBinding = UnifiedAdBinding.bind(adView)
            activity.populateNativeAdView(nativeAd, unifiedAdBinding)
            // Clearing the frame first keeps at most one ad view in it when a later ad replaces an
            // earlier one.
            activity.findViewById<FrameLayout>(R.id.adFrame).removeAllViews()
            activity.findViewById<FrameLayout>(R.id.adFrame).addView(adView)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected members are ready when the base class
        // sets up.
        injectActivity(this@SettingsActivity)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        showBackButton(true)

        router = Conductor.attachRouter(this, findViewById<ViewGroup>(R.id.controller_container), savedInstanceState)
        // On recreation attachRouter restores the saved controller stack, so the root is set only
        // on a first launch.
        if (!router.hasRootController()) router.setRoot(RouterTransaction.with(SettingsController()))

        isFromAfterCall = intent.getBooleanExtra("isFromAfterCall", false)
        // Example: online, not premium and a non-empty unit id shows adLayout and loads an ad; in
        // every other case adLayout is GONE.
        if (AppUtils.isInternetAvailable(this@SettingsActivity)) {

            if (!AppState.isPremium) {
                findViewById<RelativeLayout>(R.id.adLayout).visibility = View.VISIBLE
                if (AppState.nativeAdUnitId.isNotEmpty()) {

                    refreshAd()
                } else {
                    findViewById<RelativeLayout>(R.id.adLayout).visibility = View.GONE

                }
            } else {
                findViewById<RelativeLayout>(R.id.adLayout).visibility = View.GONE
            }

        } else {
            findViewById<RelativeLayout>(R.id.adLayout).visibility = View.GONE
        }

    }

    /**
     * Registers the asset views with the NativeAdView, fills them from the ad, then hands the ad
     * to the view.
     */
    fun populateNativeAdView(nativeAd: NativeAd, unifiedAdBinding: UnifiedAdBinding) {
        val nativeAdView: NativeAdView = unifiedAdBinding.root

        // Set other ad assets.
        nativeAdView.headlineView = unifiedAdBinding.adHeadline
        nativeAdView.bodyView = unifiedAdBinding.adBody
        nativeAdView.callToActionView = unifiedAdBinding.adCallToAction
        nativeAdView.iconView = unifiedAdBinding.adAppIcon


        // The headline is guaranteed to be in every native ad.
        unifiedAdBinding.adHeadline.text = nativeAd.headline

        // These assets aren't guaranteed to be in every native ad, so it's important to
        // check before trying to display them.
        unifiedAdBinding.adBody.visibility = if (nativeAd.body == null) View.INVISIBLE else View.VISIBLE
        unifiedAdBinding.adBody.text = nativeAd.body
        unifiedAdBinding.adCallToAction.visibility = if (nativeAd.callToAction == null) View.INVISIBLE else View.VISIBLE
        unifiedAdBinding.adCallToAction.text = nativeAd.callToAction
        // The icon uses GONE, so its space collapses, while a missing body or call to action stays
        // INVISIBLE and keeps its space.
        unifiedAdBinding.adAppIcon.visibility = if (nativeAd.icon == null) View.GONE else View.VISIBLE
        val drawable = nativeAd.icon?.drawable
        if (drawable != null) {
            unifiedAdBinding.adAppIcon.setImageDrawable(drawable)
        }

        unifiedAdBinding.adAdvertiser.visibility = if (nativeAd.advertiser != null) View.VISIBLE else View.INVISIBLE
        unifiedAdBinding.adAdvertiser.text = nativeAd.advertiser

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        nativeAdView.setNativeAd(nativeAd)


    }

}
