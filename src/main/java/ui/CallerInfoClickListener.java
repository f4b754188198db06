/*
 * Click handler shared by buttons of CallerInfoActivity, with index choosing the action: 0 opens
 * the system dialer, while 1 and every other value open MainActivity and then finish the caller
 * screen. Each launch is wrapped so that a failure to start the activity is printed and not
 * thrown.
 */
package ui;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.soltetix.chating.textmessenger.sms.AfterCallPopup.callerInfo.CallerInfoActivity;
import com.soltetix.chating.textmessenger.sms.feature.main.MainActivity;

import app.popup.ContactUtils;

public final class CallerInfoClickListener implements View.OnClickListener {
    public final int index;
    public final CallerInfoActivity activity;

    public CallerInfoClickListener(CallerInfoActivity callerInfoActivity, int index) {
        this.index = index;
        this.activity = callerInfoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CallerInfoActivity callerInfoActivity = this.activity;
        switch (this.index) {
            case 0:
                CallerInfoActivity dialCaller = CallerInfoActivity.instance;
                callerInfoActivity.getClass();
                NativeAd nativeAd = ContactUtils.nativeAd;
                try {
                    // The DIAL intent carries no number, so the dialer opens empty; if no app
                    // handles it, the exception is caught and the caller screen stays open.
                    callerInfoActivity.startActivity(new Intent("android.intent.action.DIAL"));
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case 1:
                CallerInfoActivity homeCaller = CallerInfoActivity.instance;
                callerInfoActivity.getClass();
                try {
                    Intent intent = new Intent(callerInfoActivity, (Class<?>) MainActivity.class);
                    callerInfoActivity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // finish runs whether or not the launch succeeded, so the caller screen closes
                // even when MainActivity could not be started.
                callerInfoActivity.finish();
                break;
            default:
                // Same steps as case 1; any index other than 0 and 1 takes this path.
                CallerInfoActivity closeCaller = CallerInfoActivity.instance;
                callerInfoActivity.getClass();
                try {
                    Intent intent2 = new Intent(callerInfoActivity, (Class<?>) MainActivity.class);
                    callerInfoActivity.startActivity(intent2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                callerInfoActivity.finish();
                break;
        }
    }
}
