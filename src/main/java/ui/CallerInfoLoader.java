/*
 * Deferred UI work for CallerInfoActivity, run as a Runnable with index selecting the task. Index
 * 0 loads the saved number from preferences into the activity, 1 moves the pager to the page
 * passed in the launching intent, and any other value shows the native ad held in
 * ContactUtils.nativeAd or hides a view when there is none.
 */
package ui;

import databinding.UnifiedAdBinding;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.soltetix.chating.textmessenger.sms.AfterCallPopup.callerInfo.CallerInfoActivity;

import app.popup.ContactUtils;

public final class CallerInfoLoader implements Runnable {
    public final int index;
    public final CallerInfoActivity activity;

    public CallerInfoLoader(CallerInfoActivity callerInfoActivity, int index) {
        this.index = index;
        this.activity = callerInfoActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CallerInfoActivity callerInfoActivity = this.activity;
        switch (this.index) {
            case 0:
                // Because the default is an empty string, a missing preference sets an empty
                // number rather than null.
                callerInfoActivity.setMobileNumber(callerInfoActivity.prefs.getString("number", ""));
                break;
            case 1:
                // Scrolls with animation; an intent without a pos extra goes to page 0.
                callerInfoActivity.viewPager.setCurrentItem(callerInfoActivity.getIntent().getIntExtra("pos", 0), true);
                break;
            default:
                NativeAd nativeAd = ContactUtils.nativeAd;
                // nativeAd is a static field, so its value is shared across instances and is read
                // again below when the ad is populated.
                if (nativeAd != null) {
                    nativeAd.toString();
                    // 8 is View.GONE; this view is hidden before the ad is inflated and shown.
                    callerInfoActivity.findViewById(2131363199).setVisibility(8);
                    try {
                        UnifiedAdBinding binding = UnifiedAdBinding.inflate(callerInfoActivity.getLayoutInflater());
                        CallerInfoActivity.populateNativeAd(callerInfoActivity, ContactUtils.nativeAd, binding);
                        FrameLayout frameLayout = (FrameLayout) callerInfoActivity.findViewById(2131361883);
                        // Clearing the frame first keeps only one ad in the container when this
                        // task runs more than once.
                        frameLayout.removeAllViews();
                        // the ad view may still be attached to a previous container
                        ViewParent parent = binding.getRoot().getParent();
                        if (parent instanceof ViewGroup) {
                            ((ViewGroup) parent).removeView(binding.getRoot());
                        }
                        frameLayout.addView(binding.getRoot());
                    } catch (Exception e) {
                        e.getMessage();
                    }
                } else {
                    // With no ad stored, a different view is hidden instead.
                    callerInfoActivity.findViewById(2131362938).setVisibility(8);
                }
                break;
        }
    }
}
