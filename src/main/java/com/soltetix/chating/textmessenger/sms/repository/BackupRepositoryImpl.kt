/*
 * Writes and reads message backups as JSON through one Moshi adapter, in a folder resolved on each
 * access. performBackup copies the SMS from the store into BackupMessage rows and writes a file.
 * getBackups parses every .json file to report it. performRestore inserts the rows that Android's
 * provider lacks, then has SyncRepository pull them back into the store.
 */
package com.soltetix.chating.textmessenger.sms.repository

import android.content.ContentValues
import android.content.Context
import android.provider.Telephony
import com.soltetix.chating.textmessenger.sms.model.BackupFile
import com.soltetix.chating.textmessenger.sms.model.Message
import com.squareup.moshi.Moshi
import io.reactivex.Observable
import io.realm.Realm
import util.Preferences
import java.io.File
import javax.inject.Inject

/**
 * Backups are JSON files ({"messageCount": n, "messages": [...]}) in the app's "Backups" folder, one
 * per backup, named after its date. They hold the SMS of the store (not the recovery bin); MMS
 * are not backed up.
 */
class BackupRepositoryImpl @Inject constructor(
    private val context: Context,
    moshi: Moshi,
    @Suppress("UNUSED_PARAMETER") prefs: Preferences,
    private val syncRepo: SyncRepository,
    @Suppress("UNUSED_PARAMETER") messageRepo: MessageRepository,
) : BackupRepository {

    /**
     * performBackup sets messageCount to messages.size. getBackups reports the stored count
     * without recounting.
     */
    class Backup(val messageCount: Int, val messages: List<BackupMessage>)

    /**
     * type is filled from Message.boxId and status from deliveryStatus, and both are written back
     * to the provider's TYPE and STATUS columns.
     */
    class BackupMessage(
        val type: Int,
        val address: String,
        val date: Long,
        val dateSent: Long,
        val read: Boolean,
        val status: Int,
        val body: String,
        val locked: Boolean,
        val subId: Int,
    )

    private val adapter = moshi.adapter(Backup::class.java)

    /**
     * This falls back to internal filesDir when getExternalFilesDir returns null. mkdirs runs on
     * every access, so the folder exists before a write or a listing.
     */
    private val folder: File
        get() = File(context.getExternalFilesDir(null) ?: context.filesDir, "Backups").apply { mkdirs() }

    override fun performBackup(): BackupFile {
        // The rows are mapped to plain objects inside use, so nothing managed is read after the
        // Realm closes. Messages in the bin are left out, and the rest are ordered oldest first.
        val messages = Realm.getDefaultInstance().use { realm -> realm.where(Message::class.java)
            .equalTo("type", "sms")
            .equalTo("mdeleted", false)
            .sort("date")
            .findAll()
            .map { BackupMessage(it.boxId, it.address, it.date, it.dateSent, it.read, it.deliveryStatus, it.body, it.locked, it.subId) } }
        // One timestamp names the file and dates the result; 1234 gives backup-1234.json.
        val date = System.currentTimeMillis()
        val file = File(folder, "backup-$date.json")
        file.writeText(adapter.toJson(Backup(messages.size, messages)))
        // file.length() is read after the write, so it is the size on disk.
        return BackupFile(file.path, date, messages.size, file.length())
    }

    override fun getBackups(): Observable<List<BackupFile>> = Observable.fromCallable {
        // A null listing becomes empty. A file that throws while parsing, or parses to null, is
        // skipped. date comes from lastModified, not from the file name.
        folder.listFiles { file -> file.name.endsWith(".json") }.orEmpty()
            .mapNotNull { file ->
                runCatching { adapter.fromJson(file.readText()) }.getOrNull()
                    ?.let { BackupFile(file.path, file.lastModified(), it.messageCount, file.length()) }
            }
            .sortedByDescending { it.date }
    }

    override fun performRestore(path: String): Int {
        // JSON that parses to null restores 0 messages. A read error propagates.
        val backup = adapter.fromJson(File(path).readText()) ?: return 0
        val resolver = context.contentResolver
        var restored = 0
        // A row counts as known when address, date and body all match exactly. A null cursor is
        // treated as known, so that message is skipped.
        backup.messages.forEach { message ->
            val known = resolver.query(
                Telephony.Sms.CONTENT_URI, arrayOf(Telephony.Sms._ID),
                "${Telephony.Sms.ADDRESS} = ? AND ${Telephony.Sms.DATE} = ? AND ${Telephony.Sms.BODY} = ?",
                arrayOf(message.address, message.date.toString(), message.body), null,
            )?.use { it.count > 0 } ?: true
            if (known) return@forEach
            // restored grows only when insert returns a Uri. SEEN is set true even for rows
            // restored as unread.
            resolver.insert(Telephony.Sms.CONTENT_URI, ContentValues().apply {
                put(Telephony.Sms.TYPE, message.type)
                put(Telephony.Sms.ADDRESS, message.address)
                put(Telephony.Sms.DATE, message.date)
                put(Telephony.Sms.DATE_SENT, message.dateSent)
                put(Telephony.Sms.READ, message.read)
                put(Telephony.Sms.SEEN, true)
                put(Telephony.Sms.STATUS, message.status)
                put(Telephony.Sms.BODY, message.body)
                put(Telephony.Sms.LOCKED, message.locked)
                put(Telephony.Sms.SUBSCRIPTION_ID, message.subId)
            })?.let { restored++ }
        }
        // The store is synced only when at least one row was inserted.
        if (restored > 0) syncRepo.syncMessages()
        return restored
    }
}
