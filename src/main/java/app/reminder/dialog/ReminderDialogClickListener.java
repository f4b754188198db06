/*
 * Handles clicks for the reminder dialog's buttons, picking the behaviour from the action code
 * fixed at construction: 0 closes, 1 cancels, and any other value saves. Close and cancel log
 * which button was used and dismiss. Save first requires exact-alarm permission on Android 12 and
 * later, then checks the title, inserts a Reminder row, schedules an exact wake-up broadcast to
 * CallerReminderReceiver at the chosen minute, and refreshes the ReminderListFragment's list when
 * its adapter exists. It reads all of its inputs from the dialog's public fields.
 */
package app.reminder.dialog;

import app.util.BundleUtils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.fragments.ReminderListFragment;
import app.popup.ContactUtils;

import app.data.ReminderDatabase;
import app.adapters.ReminderAdapter;

import com.soltetix.chating.textmessenger.sms.R;
import com.soltetix.chating.textmessenger.sms.AfterCallPopup.Module.models.Reminder;
import com.soltetix.chating.textmessenger.sms.AfterCallPopup.Module.receivers.CallerReminderReceiver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import app.sorting.ReminderTimeComparator;

public final class ReminderDialogClickListener implements View.OnClickListener{
    public final int action;
    public final ReminderDialog dialog;

    public ReminderDialogClickListener(ReminderDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ReminderDialog dialog = this.dialog;
        switch (action) {
            case 0:
                ContactUtils.disableBriefly(view);
                Bundle bundle = new Bundle();
                bundle.putString("Button", "Dismiss");
                dialog.analytics.logEvent("SetReminderDialog", bundle);
                dialog.dismiss();
                break;
            case 1:
                ContactUtils.disableBriefly(view);
                bundle = new Bundle();
                bundle.putString("Button", "Cancel");
                dialog.analytics.logEvent("SetReminderDialog", bundle);
                dialog.dismiss();
                break;
            // Action 2 from the save button, and any other code, takes this branch.
            default:
                ContactUtils.disableBriefly(view);
                // Exact alarms need the user's permission from Android 12 on
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !((AlarmManager) dialog.getContext().getSystemService(Context.ALARM_SERVICE)).canScheduleExactAlarms()) {
                    // Without the permission nothing is saved and the dialog stays open; after
                    // granting it the user taps Save again.
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                    dialog.getContext().startActivity(intent);
                } else {
                    // Logged before validation, so a Save event is recorded even when the title
                    // turns out to be empty.
                    Bundle bundle2 = BundleUtils.bundleOf("Button", "Save");
                    dialog.analytics.logEvent("SetReminderDialog", bundle2);
                    // Only an empty title is rejected; a title of spaces passes. On rejection a
                    // toast is shown and the dialog stays open.
                    if (TextUtils.isEmpty(dialog.titleInput.getText().toString())) {
                        Context context2 = dialog.context;
                        Toast.makeText(context2, context2.getResources().getString(R.string.please_enter_title), Toast.LENGTH_SHORT).show();
                    } else {
                        Reminder reminder = new Reminder();
                        reminder.setTitle(dialog.titleInput.getText().toString());
                        reminder.setTime(dialog.timeMillis);
                        reminder.setColor(dialog.colors[dialog.selectedColorIndex]);
                        String phoneNumber = dialog.phoneNumber;
                        reminder.setMobileNumber(phoneNumber);
                        ReminderDatabase reminderDatabase2 = dialog.database;
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("_title", reminder.getTitle());
                        contentValues.put("_time", (Long) reminder.getTime());
                        contentValues.put("_color", (Integer) reminder.getColor());
                        contentValues.put("_mobileNumber", reminder.getMobileNumber());

                        // SQLiteDatabase.insert returns the new row id, or -1 on error; the id is
                        // narrowed to int and later serves as the alarm's request code.
                        long insertedId = ((SQLiteDatabase) reminderDatabase2.db).insert("Reminder", null, contentValues);
                        reminder.setId((int) insertedId);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(dialog.timeMillis);
                        // Field 13 is Calendar.SECOND, so seconds are zeroed while milliseconds
                        // are kept: 10:30:42.500 becomes 10:30:00.500, and the alarm fires at the
                        // start of the chosen minute.
                        calendar.set(13, 0);
                        ReminderDatabase database = dialog.database;
                        Cursor cursor = ((SQLiteDatabase) database.db).rawQuery("SELECT * FROM Reminder", null);
                        ArrayList<Reminder> arrayList = new ArrayList();
                        if (cursor.moveToFirst()) {
                            do {
                                // Columns are read by position as id, title, time, color and
                                // mobile number, matching this Reminder constructor, so the
                                // table's column order must stay the same.
                                arrayList.add(new Reminder(cursor.getInt(0), cursor.getString(1), cursor.getLong(2), cursor.getInt(3), cursor.getString(4)));
                            } while (cursor.moveToNext());
                        }
                        cursor.close();

                        // The id used below belongs to the reminder just inserted. It is -1
                        // only when the table is empty.
                        Collections.sort(arrayList, new ReminderTimeComparator(database, 5));

                        int reminderId;
                        if (arrayList.size() > 0) {
                            reminderId = reminder.getId();
                        } else {
                            reminderId = -1;
                        }
                        // The reminder id is also the PendingIntent request code, so each reminder
                        // gets its own alarm; FLAG_UPDATE_CURRENT replaces the extras of an
                        // existing PendingIntent with the same code, and a mutability flag such as
                        // FLAG_IMMUTABLE is required from Android 12.
                        Intent intent3 = new Intent(dialog.getContext(), CallerReminderReceiver.class);
                        intent3.putExtra("extra_reminder_name", dialog.titleInput.getText().toString());
                        intent3.putExtra("mobile_number", phoneNumber);
                        intent3.putExtra("name", dialog.name);
                        intent3.putExtra("extra_reminder_id", reminderId);
                        ((AlarmManager) dialog.getContext().getSystemService(Context.ALARM_SERVICE)).setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), PendingIntent.getBroadcast(dialog.getContext(), reminderId, intent3, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));

                        // Refresh the reminder list if it is currently shown
                        ReminderAdapter yourAdapter = ReminderListFragment.instance.reminderAdapter;
                        // A null adapter means the list has not been set up, so only the database
                        // gets the new reminder.
                        if (yourAdapter != null) {
                            ArrayList<Reminder> yourData = yourAdapter.items;
                            yourData.add(reminder);
                            yourAdapter.notifyItemInserted(yourData.size() - 1);
                            ReminderListFragment.instance.reminders.add(reminder);
                            ReminderListFragment.instance.reminderAdapter.notifyDataSetChanged();

                            ReminderListFragment frag = ReminderListFragment.instance;
                            frag.reminders = new ArrayList<>();
                            // The field is then reloaded from reminderStore, replacing the list
                            // appended to above, and its size picks between showing the list and
                            // the empty view.
                            frag.reminders = frag.reminderStore.getReminders();
                            if (frag.reminders.size() > 0) {
                                frag.reminderList.setVisibility(View.VISIBLE);
                                frag.emptyLayout.setVisibility(View.GONE);
                            } else {
                                frag.reminderList.setVisibility(View.GONE);
                                frag.emptyLayout.setVisibility(View.VISIBLE);
                            }
                        }

                        // Reached only on a successful save; the permission and empty-title
                        // branches leave the dialog open.
                        dialog.dismiss();
                    }
                }
                break;
        }
    }
}
