package app.listeners;

import app.reminder.dialog.ReminderDialog;
import callback.DateCallback;

/**
 * The reminder dialog's date listener: the picked date goes into the dialog's timeMillis (written
 * by ViewAndRopeHelper.notifyDateChanged). kind is the id R8 gave this class among the ones it
 * merged.
 */
public final class DateChangeListener implements DateCallback {
    public final ReminderDialog target;

    public DateChangeListener(ReminderDialog target, int kind) {
        this.target = target;
    }
}
