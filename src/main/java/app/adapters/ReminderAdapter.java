/*
 * Lists reminders in a RecyclerView from the items list. Each row shows a title, a relative day
 * followed by the clock time, and a colour tint. Rows keep no reminder of their own: the delete
 * button looks up its row's current position when tapped. It then takes that reminder out of
 * items, deletes its database row through the fragment's reminderStore and cancels its alarm if
 * one exists. Last, it updates the RecyclerView and the fragment's empty layout. items, context
 * and callback are read without checks, so they must be set before the adapter is attached.
 */
package app.adapters;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.soltetix.chating.textmessenger.sms.AfterCallPopup.Module.models.Reminder;
import com.soltetix.chating.textmessenger.sms.AfterCallPopup.Module.receivers.CallerReminderReceiver;
import com.soltetix.chating.textmessenger.sms.R;

import java.util.ArrayList;

import app.fragments.ReminderListFragment;
import app.popup.ContactUtils;

/**
 * The reminders tab's list: title, day and time in the reminder's colour. Deleting one removes
 * its row and its alarm; the tab shows its empty state when none is left.
 */
public final class ReminderAdapter extends RecyclerView.Adapter<ReminderAdapter.ReminderViewHolder> {
    public ArrayList<Reminder> items;
    public Context context;
    public FirebaseAnalytics analytics;
    public ReminderListFragment callback;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ReminderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReminderViewHolder(LayoutInflater.from(context).inflate(R.layout.reminder_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ReminderViewHolder holder, int position) {
        Reminder reminder = items.get(position);
        holder.title.setText(reminder.getTitle());
        // Both parts come from the same millis value. The time part follows the device's 12- or
        // 24-hour setting, so the same reminder can read with or without AM/PM.
        holder.time.setText(ContactUtils.formatRelativeDate(context, reminder.getTime()) + " "
                + DateFormat.getTimeFormat(context).format(reminder.getTime()));
        holder.color.setBackgroundTintList(ColorStateList.valueOf(reminder.getColor()));
        // The position is read at tap time because removing an earlier row shifts the later rows
        // without rebinding them. A position captured at bind would then delete the wrong
        // reminder.
        holder.delete.setOnClickListener(view -> delete(holder.getBindingAdapterPosition()));
    }

    private void delete(int position) {
        // A holder whose row is no longer bound, such as a row already removed, reports
        // NO_POSITION, which must not be used to index items.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Reminder reminder = items.remove(position);
        callback.reminderStore.db.delete("Reminder", "_id = ?", new String[]{String.valueOf(reminder.getId())});
        // FLAG_NO_CREATE returns the existing PendingIntent or null. It matches only one made with
        // the reminder id as its request code and an intent for CallerReminderReceiver, and extras
        // are not compared.
        PendingIntent alarm = PendingIntent.getBroadcast(context, reminder.getId(), new Intent(context, CallerReminderReceiver.class),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (alarm != null) {
            context.getSystemService(AlarmManager.class).cancel(alarm);
        }
        notifyItemRemoved(position);
        // This is recomputed after each delete, so the empty state appears only when the last
        // reminder goes.
        callback.emptyLayout.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public static final class ReminderViewHolder extends RecyclerView.ViewHolder {
        public final View color;
        public final TextView title;
        public final TextView time;
        public final View delete;

        public ReminderViewHolder(View view) {
            super(view);
            color = view.findViewById(R.id.reminder_color);
            title = view.findViewById(R.id.reminder_title);
            time = view.findViewById(R.id.reminder_time);
            delete = view.findViewById(R.id.reminder_delete);
        }
    }
}
