/*
 * Hosts the backup screen, with a Conductor router and an optional banner ad. onCreate attaches
 * the router to the controller container and makes BackupController the root only when no root was
 * restored. It shows the banner only when there is internet, the user is not premium and a banner
 * unit id is set; otherwise it hides the banner container. loadBanner builds an AdView sized to
 * the window width and places it in the container; its listener hides the loading row on success,
 * hides the whole container on failure, and records clicks in AdState. Back goes to MainActivity
 * when the activity was opened with the isFromAfterCall extra; otherwise the router handles it
 * first.
 */
package com.soltetix.chating.textmessenger.sms.feature.backup

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.ads.AdState
import app.rx.BaseActivity
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.feature.main.MainActivity
import app.util4.CommonUtils
import app.core.AppState
import app.util2.AppUtils

class




BackupActivity : BaseActivity() {

    // Read from the launching intent in onCreate; onBackPressed checks it.
    private var isFromAfterCall = false
    private lateinit var router: Router
    private var adView: AdView? = null

    private fun getAdSize(): AdSize {
        val displayMetrics = resources.displayMetrics

        // From API 30 the width comes from the current window bounds; older versions use the
        // display metrics width.
        val widthPixels = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this@BackupActivity.windowManager.currentWindowMetrics.bounds.width()
        } else {
            displayMetrics.widthPixels
        }

        val density = displayMetrics.density
        // Converts pixels to dp, truncating, because the adaptive size expects dp: 1080 px at
        // density 2.625 gives 411.
        val adWidth = (widthPixels.toFloat() / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    private fun loadBanner() {
        // [START create_ad_view]
        // Create a new ad view.
        val adView = AdView(this)
        adView.adUnitId = AppState.bannerAdUnitId
        adView.setAdSize(getAdSize())

        // Replace ad container with new ad view.
        this.adView = adView
        // The container is cleared first so that a repeated call leaves only one ad view in it.
        findViewById<FrameLayout>(R.id.adViewContainer).removeAllViews()
        findViewById<FrameLayout>(R.id.adViewContainer).addView(adView)
        // [END create_ad_view]
        val adRequest = AdRequest.Builder()
            .build()

        adView.loadAd(adRequest)
        adView.adListener = object : AdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
                AdState.isAdClicked = true
            }

            override fun onAdFailedToLoad(p0: LoadAdError) {
                super.onAdFailedToLoad(p0)
                findViewById<RelativeLayout>(R.id.bannerContainer).visibility = View.GONE
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                findViewById<LinearLayout>(R.id.ll_banner_loading).visibility = View.GONE
            }
        }
    }

    override fun onBackPressed() {
        if (isFromAfterCall) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            // handleBack returns false when the router has nothing to pop, and the default
            // handling then runs.
            if (!router.handleBack()) {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        CommonUtils.injectActivity(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_backup)
        showBackButton(true)

        isFromAfterCall = intent.getBooleanExtra("isFromAfterCall", false)

        router = Conductor.attachRouter(
            this@BackupActivity, findViewById<ViewGroup>(R.id.controllerContainer), savedInstanceState
        )
        // After recreation the router restores its own stack from savedInstanceState, so a new
        // root is set only on the first launch.
        if (!router.hasRootController()) {
            router.setRoot(RouterTransaction.with(BackupController()))
        }

        /*** Banner ad load */
        findViewById<RelativeLayout>(R.id.bannerContainer).visibility =
            View.VISIBLE
        // Each failed condition hides the container that was just made visible, so the loading row
        // never stays on screen.
        if (AppUtils.isInternetAvailable(this)) {
            if (!AppState.isPremium) {
                if (AppState.bannerAdUnitId.isNotEmpty()) {
                    loadBanner()
                } else {
                    findViewById<RelativeLayout>(R.id.bannerContainer).visibility = View.GONE
                }
            } else {
                findViewById<RelativeLayout>(R.id.bannerContainer).visibility = View.GONE
            }
        } else {
            findViewById<RelativeLayout>(R.id.bannerContainer).visibility = View.GONE
        }
    }
}
