/*
 * Reacts to an interstitial ad's full-screen lifecycle by keeping the Navigator's ad slot and the
 * shared AdState.isAdShowing flag in step.
 */
package app.navigation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.AdState;

import action.Callback;

public final class AdCallback extends FullScreenContentCallback
{
	public final Navigator owner;

	public final Callback dismissAction;

	public AdCallback(Navigator owner, Callback callback)
	{
		this.owner = owner;
		this.dismissAction = callback;
	}

	@Override
	public final void onAdDismissedFullScreenContent()
	{
		Navigator navigator = this.owner;
		navigator.interstitialAd = null;
		AdState.isAdShowing = false;
		// Reloading comes before the pending action; a failed show below clears the ad but neither
		// reloads nor runs the action.
		navigator.loadInterstitialAd();
		dismissAction.run();
	}

	@Override
	public final void onAdFailedToShowFullScreenContent(AdError adError)
	{
		owner.interstitialAd = null;
		AdState.isAdShowing = false;
	}

	@Override
	public final void onAdShowedFullScreenContent()
	{
		AdState.isAdShowing = true;
	}
}
