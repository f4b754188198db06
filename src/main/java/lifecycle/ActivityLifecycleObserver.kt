/*
 * Two sets of callbacks feed one shared state. The activity callbacks keep currentActivity on the
 * last activity started, and the lifecycle owner's onStart shows the loaded ad over that activity.
 * A load started by loadAd must have finished before onStart can show anything. Dismissing the ad
 * clears it, so loadAd has to be called again before another ad can appear.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.core.AppState
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * The app-open ad: loaded from the main screen, shown over the activity in front when the app
 * comes back to the foreground. A premium user gets none.
 */
class ActivityLifecycleObserver : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    private var currentActivity: Activity? = null
    private var appOpenAd: AppOpenAd? = null
    /**
     * Blocks a second load while one is in flight; it is cleared on both success and failure, so a
     * failed load can be retried.
     */
    private var isLoadingAd = false

    fun loadAd(context: Context, adUnitId: String) {
        // Returns at once for a premium user, for a load already running, for an ad already held,
        // or for an empty unit id.
        if (AppState.isPremium || isLoadingAd || appOpenAd != null || adUnitId.isEmpty()) return
        isLoadingAd = true
        AppOpenAd.load(context, adUnitId, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(appOpenAd: AppOpenAd) {
                this@ActivityLifecycleObserver.appOpenAd = appOpenAd
                isLoadingAd = false
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                isLoadingAd = false
            }
        })
    }

    override fun onStart(owner: LifecycleOwner) {
        val activity = currentActivity ?: return
        // An ad is shown only when both an activity and a loaded ad exist; premium is checked
        // again here because the flag can change between loading and showing.
        val ad = appOpenAd ?: return
        if (AppState.isPremium) return
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Clearing the ad after dismissal lets the guard in loadAd pass again, so a fresh
                // ad can be fetched.
                appOpenAd = null
            }
        })
        ad.show(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The identity check keeps the destruction of an older activity from clearing the
        // reference to a newer one that has already started.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
