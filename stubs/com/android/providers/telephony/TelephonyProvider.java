// Stand-in for Android's telephony provider (content://sms, content://mms, content://mms-sms), which
// Robolectric does not have: one small SQLite database with the provider's tables and column names.
// Register one instance for the authorities "sms;mms;mms-sms", as the device does (tests and the start command do).
package com.android.providers.telephony;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TelephonyProvider extends ContentProvider {
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "telephony.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE threads (_id INTEGER PRIMARY KEY AUTOINCREMENT, recipient_ids TEXT, date INTEGER DEFAULT 0,"
                        + " read INTEGER DEFAULT 1, archived INTEGER DEFAULT 0)");
                db.execSQL("CREATE TABLE canonical_addresses (_id INTEGER PRIMARY KEY AUTOINCREMENT, address TEXT)");
                db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, address TEXT, person INTEGER,"
                        + " date INTEGER, date_sent INTEGER DEFAULT 0, protocol INTEGER, read INTEGER DEFAULT 0, status INTEGER DEFAULT -1,"
                        + " type INTEGER, reply_path_present INTEGER, subject TEXT, body TEXT, service_center TEXT, locked INTEGER DEFAULT 0,"
                        + " sub_id INTEGER DEFAULT -1, error_code INTEGER DEFAULT 0, creator TEXT, seen INTEGER DEFAULT 0)");
                db.execSQL("CREATE TABLE pdu (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, date INTEGER, date_sent INTEGER DEFAULT 0,"
                        + " msg_box INTEGER, read INTEGER DEFAULT 0, m_id TEXT, sub TEXT, sub_cs INTEGER, ct_t TEXT, ct_l TEXT, exp INTEGER,"
                        + " m_cls TEXT, m_type INTEGER, v INTEGER, m_size INTEGER, pri INTEGER, rr INTEGER, rpt_a INTEGER, resp_st INTEGER,"
                        + " st INTEGER, tr_id TEXT, retr_st INTEGER, retr_txt TEXT, retr_txt_cs INTEGER, read_status INTEGER, ct_cls INTEGER,"
                        + " resp_txt TEXT, d_tm INTEGER, d_rpt INTEGER, locked INTEGER DEFAULT 0, sub_id INTEGER DEFAULT -1, seen INTEGER DEFAULT 0,"
                        + " text_only INTEGER DEFAULT 0, creator TEXT)");
                db.execSQL("CREATE TABLE part (_id INTEGER PRIMARY KEY AUTOINCREMENT, mid INTEGER, seq INTEGER DEFAULT 0, ct TEXT, name TEXT,"
                        + " chset INTEGER, cd TEXT, fn TEXT, cid TEXT, cl TEXT, ctt_s INTEGER, ctt_t TEXT, _data TEXT, text TEXT)");
                db.execSQL("CREATE TABLE addr (_id INTEGER PRIMARY KEY AUTOINCREMENT, msg_id INTEGER, contact_id INTEGER, address TEXT,"
                        + " type INTEGER, charset INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** The table, the row id (or -1) and the column the URI fixes (a box or the owning message), with its value. */
    private static final class Target {
        String table;
        long id = -1;
        String column;
        long value;
    }

    private static final String[] SMS_BOXES = {"inbox", "sent", "draft", "outbox", "failed", "queued"};
    private static final String[] MMS_BOXES = {"inbox", "sent", "drafts", "outbox"};

    private static Target target(Uri uri) {
        Target target = new Target();
        List<String> path = uri.getPathSegments();
        String first = path.isEmpty() ? "" : path.get(0);
        switch (uri.getAuthority()) {
            case "sms":
                target.table = "sms";
                int box = indexOf(SMS_BOXES, first);
                if (box >= 0) {
                    target.column = "type";
                    target.value = box + 1;
                    if (path.size() > 1) target.id = Long.parseLong(path.get(1));
                } else if (!first.isEmpty()) {
                    target.id = Long.parseLong(first);
                }
                return target;
            case "mms":
                target.table = "pdu";
                if (first.equals("part")) {
                    target.table = "part";
                    if (path.size() > 1) target.id = Long.parseLong(path.get(1));
                } else if (indexOf(MMS_BOXES, first) >= 0) {
                    target.column = "msg_box";
                    target.value = indexOf(MMS_BOXES, first) + 1;
                    if (path.size() > 1) target.id = Long.parseLong(path.get(1));
                } else if (path.size() == 2) {
                    // content://mms/<id>/part and content://mms/<id>/addr
                    target.table = path.get(1);
                    target.column = path.get(1).equals("part") ? "mid" : "msg_id";
                    target.value = Long.parseLong(first);
                } else if (!first.isEmpty()) {
                    target.id = Long.parseLong(first);
                }
                return target;
            default:
                if (first.equals("canonical-addresses") || first.equals("canonical-address")) {
                    target.table = "canonical_addresses";
                    if (path.size() > 1) target.id = Long.parseLong(path.get(1));
                } else if (first.equals("conversations")) {
                    target.table = "threads";
                    if (path.size() > 1) target.id = Long.parseLong(path.get(1));
                } else {
                    throw new IllegalArgumentException("Unknown URI " + uri);
                }
                return target;
        }
    }

    private static int indexOf(String[] names, String name) {
        for (int i = 0; i < names.length; i++) if (names[i].equals(name)) return i;
        return -1;
    }

    private static String where(Target target, String selection) {
        List<String> parts = new ArrayList<>();
        if (target.column != null) parts.add(target.column + " = ?");
        if (target.id >= 0) parts.add("_id = ?");
        if (!TextUtils.isEmpty(selection)) parts.add("(" + selection + ")");
        return parts.isEmpty() ? null : TextUtils.join(" AND ", parts);
    }

    /** The values of where()'s placeholders: the URI's column value and row id, then the caller's. */
    private static String[] args(Target target, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        if (target.column != null) args.add(String.valueOf(target.value));
        if (target.id >= 0) args.add(String.valueOf(target.id));
        if (selectionArgs != null) Collections.addAll(args, selectionArgs);
        return args.isEmpty() ? null : args.toArray(new String[0]);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = helper.getWritableDatabase();
        if ("mms-sms".equals(uri.getAuthority()) && uri.getPathSegments().get(0).equals("threadID")) {
            long threadId = threadId(db, uri.getQueryParameters("recipient"));
            return db.rawQuery("SELECT _id FROM threads WHERE _id = ?", new String[]{String.valueOf(threadId)});
        }
        Target target = target(uri);
        Cursor cursor = db.query(target.table, projection, where(target, selection), args(target, selectionArgs), null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        SQLiteDatabase db = helper.getWritableDatabase();
        Target target = target(uri);
        ContentValues values = new ContentValues(initialValues);
        if (target.column != null) values.put(target.column, target.value);
        if (target.table.equals("sms") && values.getAsLong("thread_id") == null && values.getAsString("address") != null) {
            values.put("thread_id", threadId(db, Collections.singletonList(values.getAsString("address"))));
        }
        if (target.table.equals("sms") && values.getAsLong("date") == null) values.put("date", System.currentTimeMillis());
        // The platform's database triggers update a thread's date, snippet and message count as
        // messages are inserted; nothing here changes a threads row after threadId creates it.
        long id = db.insert(target.table, null, values);
        if (target.table.equals("part") && values.getAsString("text") == null) {
            File file = new File(getContext().getDir("parts", Context.MODE_PRIVATE), "PART_" + id);
            ContentValues data = new ContentValues();
            data.put("_data", file.getPath());
            db.update("part", data, "_id = ?", new String[]{String.valueOf(id)});
        }
        Uri inserted = target.table.equals("part") ? Uri.parse("content://mms/part/" + id)
                : ContentUris.withAppendedId(Uri.parse(uri.getScheme() + "://" + uri.getAuthority()), id);
        notifyChange(uri);
        return inserted;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Target target = target(uri);
        int count = helper.getWritableDatabase().update(target.table, values, where(target, selection), args(target, selectionArgs));
        if (count > 0) notifyChange(uri);
        return count;
    }

    /** Deleting a thread (content://mms-sms/conversations/N) deletes its SMS and MMS too. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = helper.getWritableDatabase();
        Target target = target(uri);
        int count;
        if (target.table.equals("threads") && target.id >= 0) {
            String[] thread = {String.valueOf(target.id)};
            count = db.delete("sms", "thread_id = ?", thread) + db.delete("pdu", "thread_id = ?", thread);
            db.delete("threads", "_id = ?", thread);
        } else {
            count = db.delete(target.table, where(target, selection), args(target, selectionArgs));
        }
        if (count > 0) notifyChange(uri);
        return count;
    }

    /** The file of an MMS part (content://mms/part/N). */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor cursor = query(uri, new String[]{"_data"}, null, null, null)) {
            if (!cursor.moveToFirst() || cursor.getString(0) == null) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public String getType(Uri uri) {
        // Always null here, unlike the platform's SMS and MMS providers, which return the MIME
        // types of their URIs.
        return null;
    }

    private void notifyChange(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }

    /** The thread of exactly these addresses, created (with their canonical addresses) when missing. */
    private static long threadId(SQLiteDatabase db, List<String> addresses) {
        List<Long> ids = new ArrayList<>();
        for (String address : addresses) {
            long id;
            try (Cursor cursor = db.query("canonical_addresses", new String[]{"_id"}, "address = ?", new String[]{address}, null, null, null)) {
                if (cursor.moveToFirst()) {
                    id = cursor.getLong(0);
                } else {
                    ContentValues values = new ContentValues();
                    values.put("address", address);
                    id = db.insert("canonical_addresses", null, values);
                }
            }
            if (!ids.contains(id)) ids.add(id);
        }
        Collections.sort(ids);
        String recipientIds = TextUtils.join(" ", ids);
        try (Cursor cursor = db.query("threads", new String[]{"_id"}, "recipient_ids = ?", new String[]{recipientIds}, null, null, null)) {
            if (cursor.moveToFirst()) return cursor.getLong(0);
        }
        ContentValues values = new ContentValues();
        values.put("recipient_ids", recipientIds);
        values.put("date", System.currentTimeMillis());
        return db.insert("threads", null, values);
    }
}
