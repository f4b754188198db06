package app.sorting;

import com.soltetix.chating.textmessenger.sms.AfterCallPopup.Module.models.Reminder;

import java.util.Comparator;

import app.data.ReminderDatabase;

/**
 * Puts the newest reminder (the highest id) first: the reminder dialog sorts the saved reminders
 * with it. kind is the id R8 gave this class among the ones it merged.
 */
public final class ReminderTimeComparator implements Comparator<Reminder> {

    public ReminderTimeComparator(ReminderDatabase database, int kind) {
    }

    @Override
    public int compare(Reminder first, Reminder second) {
        return Integer.compare(second.getId(), first.getId());
    }
}
