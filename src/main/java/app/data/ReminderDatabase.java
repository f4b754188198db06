package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.soltetix.chating.textmessenger.sms.AfterCallPopup.Module.models.Reminder;

import java.util.ArrayList;

/**
 * The after-call reminders, in the table Reminder (_id, _title, _time, _color, _mobileNumber in
 * that column order). The reminder dialog inserts rows through db. kind is the id R8 gave this
 * class among the ones it merged.
 */
public final class ReminderDatabase extends SQLiteOpenHelper {
    public final SQLiteDatabase db;

    public ReminderDatabase(Context context, int kind) {
        super(context, "reminders.db", null, 1);
        this.db = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE Reminder (_id INTEGER PRIMARY KEY AUTOINCREMENT, _title TEXT, _time INTEGER, _color INTEGER, _mobileNumber TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    /** The reminders, soonest first. */
    public ArrayList<Reminder> getReminders() {
        ArrayList<Reminder> reminders = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT * FROM Reminder ORDER BY _time", null)) {
            while (cursor.moveToNext()) {
                reminders.add(new Reminder(cursor.getInt(0), cursor.getString(1), cursor.getLong(2), cursor.getInt(3), cursor.getString(4)));
            }
        }
        return reminders;
    }
}
