package listener

import app.core.AppState
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.soltetix.chating.textmessenger.sms.common.TextSMSApplication

/**
 * Runs when the remote config fetch and activation end (kind 3: the application's fetch). Whether
 * it succeeded or not, the ad unit ids are read from the remote config, whose values fall back to
 * the bundled defaults; an id it does not hold stays as it was.
 */
class ConfigFetchCompleteListener(private val application: TextSMSApplication, private val kind: Int) :
    OnCompleteListener<Boolean> {

    override fun onComplete(task: Task<Boolean>) {
        val config = application.remoteConfig ?: return
        config.getString("interstitialAdUnitId").takeIf { it.isNotEmpty() }?.let { AppState.interstitialAdUnitId = it }
        config.getString("nativeAdUnitId").takeIf { it.isNotEmpty() }?.let { AppState.nativeAdUnitId = it }
        config.getString("bannerAdUnitId").takeIf { it.isNotEmpty() }?.let { AppState.bannerAdUnitId = it }
        config.getString("appOpenAdUnitId").takeIf { it.isNotEmpty() }?.let { AppState.appOpenAdUnitId = it }
    }
}
