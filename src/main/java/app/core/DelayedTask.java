/*
 * A Runnable whose kind picks one of two jobs. Kind 0 polls for the draw-over-other-apps
 * permission on behalf of PermisssionActivity, and any other value removes the after-call popup
 * views from the window. The poll reposts itself on the activity's handler every 500 ms until
 * Settings.canDrawOverlays returns true. It then cancels itself, saves the after-call status and
 * opens MainActivity. The popup removal works on static fields shared with PhoneStateReceiver and
 * TextSMSApplication.
 */
package app.core;

import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;

import com.soltetix.chating.textmessenger.sms.AfterCallPopup.callerInfo.work_scheduler.PhoneStateReceiver;
import com.soltetix.chating.textmessenger.sms.PermisssionActivity;
import com.soltetix.chating.textmessenger.sms.common.TextSMSApplication;
import com.soltetix.chating.textmessenger.sms.feature.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DelayedTask implements Runnable {

    /**
     * The PermisssionActivity for kind 0; the popup job does not read it.
     */
    public final Object target;
    public final int kind;

    public DelayedTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    private final void removeCallerPopup() {
        try {
            if (PhoneStateReceiver.infoLayout != null) {
                // The info layout is removed first, and the trash area only if present; both
                // removals sit inside the try, so a removeView failure is caught and logged.
                PhoneStateReceiver.windowManager.removeView(PhoneStateReceiver.infoLayout);
                if (PhoneStateReceiver.trash_area != null) {
                    PhoneStateReceiver.windowManager.removeView(PhoneStateReceiver.trash_area);
                }
                // Reached only if both removals succeed; clearing infoLayout makes a second run do
                // nothing, and after an exception it stays set.
                PhoneStateReceiver.infoLayout = null;
                TextSMSApplication.isReady = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final void checkOverlayPermission() {
        PermisssionActivity permisssionActivity = (PermisssionActivity) this.target;
        if (Settings.canDrawOverlays(permisssionActivity)) {
            Handler handler = permisssionActivity.handler;
            if (handler != null) {
                // removeCallbacks matches by identity, so animationRunnable must be this same
                // instance for the pending poll to be dropped.
                DelayedTask runnable = permisssionActivity.animationRunnable;
                Intrinsics.checkNotNull(runnable);
                handler.removeCallbacks(runnable);
            }
            // Saves true for the after-call status once permission is granted, before this
            // activity finishes.
            permisssionActivity.getSharedPref().setAfterCallStatus(true);
            permisssionActivity.startActivity(new Intent(permisssionActivity, MainActivity.class).addFlags(268468224));
            permisssionActivity.finish();
            return;
        }
        // Permission not granted yet: poll again shortly
        Handler handler2 = permisssionActivity.handler;
        if (handler2 != null) {
            // Reposts with a 500 ms delay, so the check runs about twice a second until permission
            // is granted; a null handler ends the polling without notice.
            handler2.postDelayed(this, 500);
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                checkOverlayPermission();
                return;
            default:
                removeCallerPopup();
                return;
        }
    }
}
