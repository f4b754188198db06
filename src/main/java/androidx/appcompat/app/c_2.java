package androidx.appcompat.app;

import android.view.View;

import com.soltetix.chating.textmessenger.sms.AfterCallPopup.callerInfo.CallerInfoActivity;
import com.soltetix.chating.textmessenger.sms.AfterCallPopup.callerInfo.work_scheduler.PhoneStateReceiver;

import app.fragments.ReminderListFragment;
import app.reminder.dialog.ReminderDialog;

/**
 * Click listener of the after-call feature (R8 merged its lambdas under this name). Kind 6: the
 * reminders tab's add button opens the reminder dialog for the caller on the after-call screen.
 * Kind 7: the popup's close button takes the popup down.
 */
public final class c_2 implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public c_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 6) {
            ReminderListFragment fragment = (ReminderListFragment) owner;
            CallerInfoActivity activity = (CallerInfoActivity) fragment.requireActivity();
            ReminderDialog dialog = new ReminderDialog(activity);
            dialog.context = activity;
            dialog.phoneNumber = activity.getMobileNumber();
            dialog.name = activity.getContactName();
            dialog.show();
        } else {
            ((PhoneStateReceiver) owner).closeWindow(false);
        }
    }
}
