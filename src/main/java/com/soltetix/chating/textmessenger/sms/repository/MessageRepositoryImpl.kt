/*
 * Mirrors messages between a Realm store and Android's SMS/MMS provider. The getters query only
 * the store, while the mark methods write the store first and then the provider row found through
 * contentId. Incoming and outgoing rows are inserted into the provider first and read back with
 * SyncRepository.syncMessage, so a Message from insertSentSms or insertReceivedSms already has
 * both a store record and a provider row. The status methods rewrite the box, error and status
 * columns as send and delivery reports are handled. Deletion takes two steps: the first call sets
 * mdeleted and removes the provider row, and a second call removes the store record.
 */
package com.soltetix.chating.textmessenger.sms.repository

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.Telephony
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import app.data.CachedIdHolder
import app.data.MessageIdGenerator
import com.google.android.mms.pdu.CharacterSets
import com.google.android.mms.pdu.EncodedStringValue
import com.google.android.mms.pdu.PduBody
import com.google.android.mms.pdu.PduComposer
import com.google.android.mms.pdu.PduHeaders
import com.google.android.mms.pdu.PduPart
import com.google.android.mms.pdu.SendReq
import com.soltetix.chating.textmessenger.sms.model.Attachment
import com.soltetix.chating.textmessenger.sms.model.Message
import com.soltetix.chating.textmessenger.sms.model.MmsPart
import io.realm.Case
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort
import mapper.mapRows
import mapper.string
import util.PhoneNumberUtils
import util.Preferences
import java.io.File
import javax.inject.Inject

/**
 * Messages in the store and in Android's provider. Sending goes through SmsManager; its sent and
 * delivered reports come back to receiver.SmsSentReceiver / SmsDeliveredReceiver (and MMS to
 * MmsSentReceiver) with the store id of the message in the extra "id", a delayed SMS to
 * SendSmsReceiver the same way.
 */
class MessageRepositoryImpl @Inject constructor(
    private val activeConversationManager: CachedIdHolder,
    private val context: Context,
    private val messageIds: MessageIdGenerator,
    private val phoneNumberUtils: PhoneNumberUtils,
    private val prefs: Preferences,
    private val syncRepository: SyncRepository,
) : MessageRepository {

    companion object {
        const val EXTRA_ID = "id"
        /**
         * receiverIntent joins this package prefix to a receiver's simple class name to form an
         * explicit component.
         */
        private const val RECEIVERS = "com.soltetix.chating.textmessenger.sms.receiver."
    }

    private fun messages(): RealmQuery<Message> = Realm.getDefaultInstance().where(Message::class.java)

    /**
     * An empty query adds no condition. Otherwise the group keeps the body-or-part-text OR from
     * mixing with the surrounding equalTo filters, so "Hi" matches "hi there" in either field but
     * still only within the thread.
     */
    private fun RealmQuery<Message>.matching(query: String) = apply {
        if (query.isNotEmpty()) {
            beginGroup().contains("body", query, Case.INSENSITIVE).or().contains("parts.text", query, Case.INSENSITIVE).endGroup()
        }
    }

    override fun getMessagesList(threadId: Long) = getMessagesList(threadId, "")

    override fun getMessagesList(threadId: Long, query: String): RealmResults<Message> = messages()
        .equalTo("threadId", threadId)
        .equalTo("mdeleted", false)
        .matching(query)
        .sort("date")
        .findAll()

    override fun getMessagesBookmark(threadId: Long) = getMessagesBookmark(threadId, "")

    /**
     * Bookmarked messages of the thread, oldest first. Unlike getMessagesList, it does not leave
     * out messages in the recovery bin.
     */
    override fun getMessagesBookmark(threadId: Long, query: String): RealmResults<Message> = messages()
        .equalTo("threadId", threadId)
        .equalTo("bookmark", true)
        .matching(query)
        .sort("date")
        .findAll()

    override fun getMessage(id: Long): Message? = messages().equalTo("id", id).findFirst()

    override fun getLastIncomingMessage(threadId: Long): RealmResults<Message> = messages()
        .equalTo("threadId", threadId)
        .equalTo("mdeleted", false)
        .equalTo("boxId", Telephony.Sms.MESSAGE_TYPE_INBOX)
        .sort("date", Sort.DESCENDING)
        .findAll()

    override fun getUnreadUnseenMessages(threadId: Long): RealmResults<Message> = messages()
        .equalTo("threadId", threadId)
        .equalTo("mdeleted", false)
        .equalTo("read", false)
        .equalTo("seen", false)
        .sort("date")
        .findAll()

    override fun getPart(id: Long): MmsPart? = Realm.getDefaultInstance().where(MmsPart::class.java).equalTo("id", id).findFirst()

    /**
     * Filters by thread through the part's messages link, keeps only image and video types, and
     * puts the highest part id first.
     */
    override fun getPartsForConversation(threadId: Long): RealmResults<MmsPart> = Realm.getDefaultInstance()
        .where(MmsPart::class.java)
        .equalTo("messages.threadId", threadId)
        .beginGroup().beginsWith("type", "image/").or().beginsWith("type", "video/").endGroup()
        .sort("id", Sort.DESCENDING)
        .findAll()

    /**
     * Returns null when the part is missing, the app's external folder is unavailable, the part's
     * stream cannot be opened (then no file is created), or the copy throws.
     */
    override fun savePart(id: Long): Uri? {
        val part = getPart(id) ?: return null
        val media = part.isImage() || part.isVideo()
        val folder = context.getExternalFilesDir(if (media) Environment.DIRECTORY_PICTURES else Environment.DIRECTORY_DOWNLOADS) ?: return null
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(part.type)
        // Only the text after the last slash is kept, and blank, "." and ".." are rejected:
        // "a/b/photo.jpg" gives "photo.jpg", and a nameless image/jpeg part 42 gives
        // "part_42.jpg".
        val name = part.name?.substringAfterLast('/')?.takeIf { it.isNotBlank() && it != "." && it != ".." }
            ?: ("part_$id" + (extension?.let { ".$it" } ?: ""))
        var file = File(folder, name)
        var copy = 1
        // Prefixes a counter until the name is free, so "photo.jpg" becomes "1_photo.jpg", then
        // "2_photo.jpg", and no existing file is overwritten.
        while (file.exists()) file = File(folder, "${copy++}_$name")
        return try {
            context.contentResolver.openInputStream(part.getUri())?.use { input ->
                file.outputStream().use { input.copyTo(it) }
                Uri.fromFile(file)
            }
        } catch (e: Exception) {
            null
        }
    }

    private val Message.uri: Uri
        get() = ContentUris.withAppendedId(if (isSms()) Telephony.Sms.CONTENT_URI else Telephony.Mms.CONTENT_URI, contentId)

    /** Changes the stored messages and the same columns of their rows in Android's provider. */
    private fun change(messages: List<Message>, values: ContentValues, change: (Message) -> Unit) {
        // The store is updated in one transaction before any provider row, so a provider update
        // that fails leaves the store already changed.
        Realm.getDefaultInstance().use { realm -> realm.executeTransaction { messages.forEach(change) } }
        // A contentId of 0 means the message has no provider row, so only the store changes for
        // it.
        messages.filter { it.contentId != 0L }.forEach { context.contentResolver.update(it.uri, values, null, null) }
    }

    /**
     * Boolean, Int and Long keep their types. Any other value is cast to String?, so null writes a
     * null column and any other type throws ClassCastException.
     */
    private fun values(vararg pairs: Pair<String, Any?>) = ContentValues().apply {
        pairs.forEach { (key, value) ->
            when (value) {
                is Boolean -> put(key, value)
                is Int -> put(key, value)
                is Long -> put(key, value)
                else -> put(key, value as String?)
            }
        }
    }

    override fun markSeen(threadId: Long) =
        change(messages().equalTo("threadId", threadId).equalTo("seen", false).findAll().toList(), values(Telephony.Sms.SEEN to true)) {
            it.seen = true
        }

    override fun markRead(vararg threadIds: Long) {
        // Takes messages that are unread or unseen; the group keeps the OR from loosening the
        // thread filter.
        val unread = messages().`in`("threadId", threadIds.toTypedArray())
            .beginGroup().equalTo("read", false).or().equalTo("seen", false).endGroup()
            .findAll().toList()
        change(unread, values(Telephony.Sms.READ to true, Telephony.Sms.SEEN to true)) {
            it.read = true
            it.seen = true
        }
    }

    override fun markUnread(vararg threadIds: Long) {
        // Only the newest non-deleted message of each thread is marked unread. Threads with no
        // such message are skipped by mapNotNull.
        val newest = threadIds.toList().mapNotNull { messages().equalTo("threadId", it).equalTo("mdeleted", false).sort("date", Sort.DESCENDING).findFirst() }
        change(newest, values(Telephony.Sms.READ to false)) { it.read = false }
    }

    override fun starMessages(vararg messageIds: Long) {
        Realm.getDefaultInstance().executeTransaction {
            messages().`in`("id", messageIds.toTypedArray()).findAll().forEach { it.bookmark = !it.bookmark }
        }
    }

    override fun sendMessage(subId: Int, threadId: Long, addresses: List<String>, body: String, attachments: List<Attachment>, delay: Int) {
        // The SMS path needs exactly one address and no attachments. Anything else, including an
        // empty address list, takes the MMS route.
        if (addresses.size == 1 && attachments.isEmpty()) {
            // The row goes into the outbox before sending, so a delayed message is already visible
            // and has the store id the alarm carries.
            val message = insertSentSms(subId, threadId, addresses.first(), body, System.currentTimeMillis())
            if (delay > 0) {
                val alarms = context.getSystemService(AlarmManager::class.java)
                // delay is added in milliseconds to the wall clock. cancelDelayedSms rebuilds an
                // equal PendingIntent to cancel this alarm.
                alarms.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, receiverIntent("SendSmsReceiver", message.id))
            } else {
                sendSms(message)
            }
            return
        }
        val parts = mutableListOf<PartData>()
        // A non-blank body becomes the first part. Attachment names use the attachment's own
        // index, so even with a body the first image is still image_0.
        if (body.isNotBlank()) parts += PartData("text/plain", "text_0.txt", text = body)
        attachments.forEachIndexed { index, attachment ->
            parts += when (attachment) {
                is Attachment.Image -> PartData(
                    context.contentResolver.getType(attachment.uri) ?: "image/jpeg", "image_$index",
                    data = context.contentResolver.openInputStream(attachment.uri)?.use { it.readBytes() },
                )
                is Attachment.Contact -> PartData("text/x-vcard", "contact_$index.vcf", data = attachment.vCard.toByteArray())
            }
        }
        // A threadId of 0 asks Android for the thread of this exact set of addresses, which is
        // created if needed.
        val thread = threadId.takeIf { it != 0L } ?: Telephony.Threads.getOrCreateThreadId(context, addresses.toSet())
        val uri = insertMms(subId, thread, addresses, Telephony.Mms.MESSAGE_BOX_OUTBOX, System.currentTimeMillis(), parts)
        // The new provider row is read back into the store and sent from there. If syncMessage
        // returns null, nothing is sent.
        syncRepository.syncMessage(uri)?.let(::resendMms)
    }

    private class PartData(val type: String, val name: String, val text: String? = null, val data: ByteArray? = null)

    /** Writes an MMS (row, addresses, parts) into Android's provider and returns its uri. */
    private fun insertMms(subId: Int, threadId: Long, addresses: List<String>, box: Int, date: Long, parts: List<PartData>): Uri {
        val resolver = context.contentResolver
        /**
         * DATE is divided by 1000 because the MMS table keeps seconds while the callers pass
         * milliseconds. The !! throws if the provider refuses the row, which must exist before its
         * addr and part children.
         */
        val uri = resolver.insert(Telephony.Mms.CONTENT_URI, values(
            Telephony.Mms.THREAD_ID to threadId, Telephony.Mms.DATE to date / 1000, Telephony.Mms.MESSAGE_BOX to box,
            Telephony.Mms.READ to true, Telephony.Mms.SEEN to true, Telephony.Mms.SUBSCRIPTION_ID to subId,
            Telephony.Mms.MESSAGE_TYPE to PduHeaders.MESSAGE_TYPE_SEND_REQ, Telephony.Mms.CONTENT_TYPE to "application/vnd.wap.multipart.related",
        ))!!
        /**
         * Addresses of an inbox message are stored as senders (FROM) and all others as recipients
         * (TO); resendMms later reads only the TO rows.
         */
        val sender = if (box == Telephony.Mms.MESSAGE_BOX_INBOX) PduHeaders.FROM else PduHeaders.TO
        addresses.forEach { address ->
            resolver.insert(Uri.withAppendedPath(uri, "addr"), values(
                Telephony.Mms.Addr.ADDRESS to address, Telephony.Mms.Addr.TYPE to sender, Telephony.Mms.Addr.CHARSET to CharacterSets.UTF_8,
            ))
        }
        parts.forEachIndexed { index, part ->
            val partUri = resolver.insert(Uri.withAppendedPath(uri, "part"), values(
                Telephony.Mms.Part.SEQ to index, Telephony.Mms.Part.CONTENT_TYPE to part.type, Telephony.Mms.Part.NAME to part.name,
                Telephony.Mms.Part.CONTENT_LOCATION to part.name, Telephony.Mms.Part.TEXT to part.text,
            ))
            // Binary data is streamed into the part after its row exists, and it is skipped when
            // that row could not be inserted.
            if (part.data != null && partUri != null) resolver.openOutputStream(partUri)?.use { it.write(part.data) }
        }
        return uri
    }

    /**
     * A PendingIntent is matched by component and request code, not by extras. Using the id as the
     * request code gives each message its own PendingIntent, and FLAG_UPDATE_CURRENT replaces the
     * extras of a match.
     */
    private fun receiverIntent(receiver: String, id: Long, vararg extras: Pair<String, String>): PendingIntent {
        val intent = Intent().setComponent(ComponentName(context, RECEIVERS + receiver)).putExtra(EXTRA_ID, id)
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        return PendingIntent.getBroadcast(context, id.toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    private fun smsManager(subId: Int): SmsManager =
        SmsManager.getSmsManagerForSubscriptionId(if (subId != -1) subId else SubscriptionManager.getDefaultSmsSubscriptionId())

    override fun sendSms(message: Message) {
        val smsManager = smsManager(message.subId)
        val parts = smsManager.divideMessage(message.body)
        val sent = receiverIntent("SmsSentReceiver", message.id)
        val delivered = if (prefs.delivery.get()) receiverIntent("SmsDeliveredReceiver", message.id) else null
        val address = phoneNumberUtils.normalizeNumber(message.address)
        if (parts.size <= 1) {
            smsManager.sendTextMessage(address, null, message.body, sent, delivered)
        } else {
            // Every part carries the same sent and delivered intents, so the receivers get one
            // report per part, all with the same id.
            smsManager.sendMultipartTextMessage(address, null, parts, ArrayList(parts.map { sent }), ArrayList(parts.map { delivered }))
        }
    }

    /** Composes the MMS from its stored parts and hands it to SmsManager. */
    override fun resendMms(message: Message) {
        // Marking the message as sending first moves it to the outbox and clears any earlier error
        // code.
        markSending(message.id)
        val request = SendReq()
        // Recipients come from the provider's TO addresses in insertion order. If there are none,
        // the stored address is the only recipient.
        context.contentResolver.query(Uri.parse("content://mms/${message.contentId}/addr"), null, "type = ?", arrayOf(PduHeaders.TO.toString()), "_id")
            .mapRows { it.string(Telephony.Mms.Addr.ADDRESS) }
            .filterNotNull()
            .ifEmpty { listOf(message.address) }
            .forEach { request.addTo(EncodedStringValue(it)) }
        if (message.subject.isNotEmpty()) request.subject = EncodedStringValue(message.subject)
        val body = PduBody()
        message.parts.sortedBy { it.seq }.forEach { part ->
            body.addPart(PduPart().apply {
                contentType = part.type.toByteArray()
                val name = (part.name ?: "part_${part.id}").toByteArray()
                this.name = name
                contentLocation = name
                contentId = name
                // Text parts send their text; other parts read their bytes from the part uri, and
                // a part that cannot be opened gets null data.
                data = part.text?.toByteArray() ?: context.contentResolver.openInputStream(part.getUri())?.use { it.readBytes() }
            })
        }
        request.body = body
        // The composed PDU goes to a per-message cache file shared through the app's FileProvider
        // authority. MmsSentReceiver gets the file path and the provider uri as extras.
        val file = File(context.cacheDir, "send_${message.id}.dat")
        file.writeBytes(PduComposer(context, request).make())
        val contentUri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        smsManager(message.subId).sendMultimediaMessage(context, contentUri, null, null,
            receiverIntent("MmsSentReceiver", message.id, "uri" to message.uri.toString(), "file" to file.path))
    }

    override fun cancelDelayedSms(id: Long) {
        // If the message is gone, only the alarm is cancelled. Otherwise its provider row is
        // deleted before its store record.
        context.getSystemService(AlarmManager::class.java).cancel(receiverIntent("SendSmsReceiver", id))
        val message = getMessage(id) ?: return
        context.contentResolver.delete(message.uri, null, null)
        Realm.getDefaultInstance().executeTransaction { message.deleteFromRealm() }
    }

    override fun insertSentSms(subId: Int, threadId: Long, address: String, body: String, date: Long): Message {
        val values = values(
            Telephony.Sms.ADDRESS to address, Telephony.Sms.BODY to body, Telephony.Sms.DATE to date, Telephony.Sms.READ to true,
            Telephony.Sms.SEEN to true, Telephony.Sms.TYPE to Telephony.Sms.MESSAGE_TYPE_OUTBOX, Telephony.Sms.SUBSCRIPTION_ID to subId,
        )
        if (threadId != 0L) values.put(Telephony.Sms.THREAD_ID, threadId)
        return insertSms(values)
    }

    /** Stores a received SMS; it is read at once when its conversation is the one on screen. */
    override fun insertReceivedSms(subId: Int, address: String, body: String, sentTime: Long): Message {
        val threadId = Telephony.Threads.getOrCreateThreadId(context, address)
        // open sets both READ and SEEN, so a message arriving in the conversation on screen never
        // counts as unread.
        val open = activeConversationManager.getActiveConversation() == threadId
        return insertSms(values(
            Telephony.Sms.ADDRESS to address, Telephony.Sms.BODY to body, Telephony.Sms.DATE to System.currentTimeMillis(),
            Telephony.Sms.DATE_SENT to sentTime, Telephony.Sms.READ to open, Telephony.Sms.SEEN to open,
            Telephony.Sms.TYPE to Telephony.Sms.MESSAGE_TYPE_INBOX, Telephony.Sms.SUBSCRIPTION_ID to subId, Telephony.Sms.THREAD_ID to threadId,
        ))
    }

    private fun insertSms(values: ContentValues): Message {
        // Both the provider insert and the read-back into the store must succeed, otherwise
        // IllegalStateException is thrown, so a returned Message is always stored.
        val uri = context.contentResolver.insert(Telephony.Sms.CONTENT_URI, values)
            ?: throw IllegalStateException("Android's SMS provider refused the message")
        return syncRepository.syncMessage(uri) ?: throw IllegalStateException("$uri cannot be read back")
    }

    private fun findById(id: Long) = listOfNotNull(getMessage(id))

    /** The box of a message in Android's provider, with the SMS error code (the MMS table has none). */
    private fun boxValues(message: Message, box: Int, errorCode: Int) = when (message.isSms()) {
        // SMS rows get the box in TYPE plus the error code. MMS rows get only MESSAGE_BOX, so an
        // MMS error code is kept in the store alone.
        true -> values(Telephony.Sms.TYPE to box, Telephony.Sms.ERROR_CODE to errorCode)
        false -> values(Telephony.Mms.MESSAGE_BOX to box)
    }

    /**
     * errorCode defaults to 0, so markSending and markSent clear a code left by an earlier
     * failure.
     */
    private fun moveToBox(id: Long, box: Int, errorCode: Int = 0) = findById(id).forEach { message ->
        change(listOf(message), boxValues(message, box, errorCode)) {
            it.boxId = box
            it.errorCode = errorCode
        }
    }

    override fun markSending(id: Long) = moveToBox(id, Telephony.Sms.MESSAGE_TYPE_OUTBOX)

    override fun markSent(id: Long) = moveToBox(id, Telephony.Sms.MESSAGE_TYPE_SENT)

    override fun markFailed(id: Long, resultCode: Int) = moveToBox(id, Telephony.Sms.MESSAGE_TYPE_FAILED, resultCode)

    override fun markDelivered(id: Long) {
        val now = System.currentTimeMillis()
        // DATE_SENT is overwritten with the time the delivery report is handled, both in the store
        // and in the provider.
        change(findById(id), values(Telephony.Sms.STATUS to Telephony.Sms.STATUS_COMPLETE, Telephony.Sms.DATE_SENT to now)) {
            it.deliveryStatus = Telephony.Sms.STATUS_COMPLETE
            it.dateSent = now
        }
    }

    override fun markDeliveryFailed(id: Long, resultCode: Int) =
        change(findById(id), values(Telephony.Sms.STATUS to Telephony.Sms.STATUS_FAILED, Telephony.Sms.ERROR_CODE to resultCode)) {
            it.deliveryStatus = Telephony.Sms.STATUS_FAILED
            it.errorCode = resultCode
        }

    override fun deleteMessages(vararg messageIds: Long) {
        // Messages already in the recovery bin are deleted for good and the rest are moved there.
        // A duplicate id matches once, and ids not found are ignored.
        val (deleted, kept) = messages().`in`("id", messageIds.toTypedArray()).findAll().partition { it.mdeleted }
        // Provider rows of newly binned messages are deleted before the store changes, so only the
        // store keeps these messages for restoreMessages.
        kept.filter { it.contentId != 0L }.forEach { context.contentResolver.delete(it.uri, null, null) }
        val now = System.currentTimeMillis()
        Realm.getDefaultInstance().executeTransaction {
            kept.forEach { message ->
                message.mdeleted = true
                message.datedeleted = now
            }
            deleted.forEach { message ->
                message.parts.toList().forEach { it.deleteFromRealm() }
                message.deleteFromRealm()
            }
        }
    }

    /** An SMS comes back whole; an MMS with its text parts (the provider dropped the files of the others). */
    override fun restoreMessages(vararg messageIds: Long) {
        messages().`in`("id", messageIds.toTypedArray()).equalTo("mdeleted", true).findAll().toList().forEach { message ->
            val uri = if (message.isSms()) {
                context.contentResolver.insert(Telephony.Sms.CONTENT_URI, values(
                    Telephony.Sms.ADDRESS to message.address, Telephony.Sms.BODY to message.body, Telephony.Sms.DATE to message.date,
                    Telephony.Sms.DATE_SENT to message.dateSent, Telephony.Sms.TYPE to message.boxId, Telephony.Sms.READ to message.read,
                    Telephony.Sms.SEEN to message.seen, Telephony.Sms.SUBSCRIPTION_ID to message.subId, Telephony.Sms.THREAD_ID to message.threadId,
                ))
            } else {
                // Only parts with text are rewritten, and a nameless one becomes text_<seq>.txt.
                // The MMS gets only the message's single stored address.
                val parts = message.parts.filter { it.text != null }.map { PartData(it.type, it.name ?: "text_${it.seq}.txt", text = it.text) }
                insertMms(message.subId, message.threadId, listOf(message.address), message.boxId, message.date, parts)
            }
            // A refused SMS insert yields null and that message is skipped. Otherwise the new row
            // is read into the store.
            uri?.let(syncRepository::syncMessage)
        }
    }

    override fun deleteOldMessages(maxAgeDays: Int) {
        // Int days times a Long gives a Long, so large ages do not overflow. For example, 30 days
        // puts the cut-off 2,592,000,000 ms before now.
        val oldest = System.currentTimeMillis() - maxAgeDays * 86_400_000L
        // Locked messages and those already in the bin are left out, so this call never deletes
        // anything for good.
        val old = messages().lessThan("date", oldest).equalTo("locked", false).equalTo("mdeleted", false).findAll()
        deleteMessages(*old.map { it.id }.toLongArray())
    }
}
