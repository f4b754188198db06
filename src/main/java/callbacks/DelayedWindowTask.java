package callbacks;

import android.content.Context;
import android.os.SystemClock;

import com.soltetix.chating.textmessenger.sms.AfterCallPopup.callerInfo.work_scheduler.PhoneStateReceiver;

import java.util.Locale;

/**
 * The after-call popup's call timer: shows the time since the popup opened as mm:ss and runs
 * again every second on the receiver's handler until closeWindow removes it.
 */
public final class DelayedWindowTask implements Runnable {
    public final PhoneStateReceiver receiver;

    public DelayedWindowTask(int kind, PhoneStateReceiver receiver, Context context) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        long elapsed = SystemClock.uptimeMillis() - PhoneStateReceiver.getStartTime(receiver)
                + PhoneStateReceiver.getTimeSwapBuff(receiver);
        int seconds = (int) (elapsed / 1000);
        PhoneStateReceiver.mTvTime.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        PhoneStateReceiver.customHandler.postDelayed(this, 1000);
    }
}
