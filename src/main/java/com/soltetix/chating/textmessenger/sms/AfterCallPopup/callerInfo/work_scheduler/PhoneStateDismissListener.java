/*
 * Opens the splash screen through PhoneStateReceiver when clicked. Action 0 uses the
 * vertical-layout variant, and every other code uses the default one. It holds no receiver because
 * both handlers are static and take only the context and the view.
 */
package com.soltetix.chating.textmessenger.sms.AfterCallPopup.callerInfo.work_scheduler;

import android.content.Context;
import android.view.View;

public final class PhoneStateDismissListener implements View.OnClickListener {
    public final int action;
    public final Context context;

    public PhoneStateDismissListener(Context context, int action) {
        this.action = action;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Context context = this.context;
        // Only 0 is special; for example, 1 and -1 both reach openSplashScreen.
        switch (action) {
            case 0:
                PhoneStateReceiver.openSplashScreenFromVertical(context, view);
                break;
            default:
                PhoneStateReceiver.openSplashScreen(context, view);
                break;
        }
    }
}
