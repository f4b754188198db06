/*
 * Dispatches ad-lifecycle callbacks on an integer kind. Kind 0 logs an analytics event on
 * impression and ignores load failure. Any other kind passes shimmer views from the owning
 * LanguageActivity to CommonUtils.setVisible with false once a load finishes or fails. Kind 1 also
 * sets the shared AdState.isAdClicked flag on click.
 */
package app.popup;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.soltetix.chating.textmessenger.sms.LanguageActivity;
import com.soltetix.chating.textmessenger.sms.R;

import app.ads.AdState;

import app.util2.AppUtils;

import app.util4.CommonUtils;

public final class NativeAdListener extends AdListener {
    /**
     * Only 0 and 1 have their own branches; every other value takes each default branch.
     */
    public final int kind;
    /**
     * Cast to LanguageActivity whenever kind is not 0 and a load completes or fails, so it must be
     * one in those cases.
     */
    public final Object owner;

    public NativeAdListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.kind) {
            case 0:
                return;
            default:
                View viewFindViewById = ((LanguageActivity) this.owner).findViewById(R.id.shimmer_Native2);
                CommonUtils.setVisible(viewFindViewById, false);
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (this.kind) {
            case 0:
                super.onAdLoaded();
                return;
            default:
                super.onAdLoaded();
                View viewFindViewById = ((LanguageActivity) this.owner).findViewById(R.id.clShimmerHolder);
                CommonUtils.setVisible(viewFindViewById, false);
                return;
        }
    }

    @Override
    public final void onAdClicked() {
        switch (this.kind) {
            case 1:
                super.onAdClicked();
                AdState.isAdClicked = true;
                return;
            default:
                super.onAdClicked();
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        switch (this.kind) {
            case 0:
                super.onAdImpression();
                AppUtils.logFirebaseEvent("Aftercall_Native_Show", "native_show");
                return;
            default:
                super.onAdImpression();
                return;
        }
    }
}
