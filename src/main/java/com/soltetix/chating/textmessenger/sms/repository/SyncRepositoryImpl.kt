/*
 * A full sync in syncMessages first captures the stored conversation flags and the bookmarks. It
 * then reads the recipient, conversation, SMS and MMS cursors, and inside one Realm transaction
 * replaces the live messages and all conversations. Afterwards it refreshes every conversation and
 * re-runs syncContacts. syncProgress carries the shared state: Running while a sync reads rows,
 * and Idle otherwise. syncMessage imports a single provider row and keeps the stored id and
 * bookmark, and syncContacts merges contact rows and relinks recipients by number.
 */
package com.soltetix.chating.textmessenger.sms.repository

import android.content.ContentResolver
import android.content.ContentUris
import android.net.Uri
import app.data.MessageIdGenerator
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.soltetix.chating.textmessenger.sms.model.Contact
import com.soltetix.chating.textmessenger.sms.model.Conversation
import com.soltetix.chating.textmessenger.sms.model.Message
import com.soltetix.chating.textmessenger.sms.model.MmsPart
import com.soltetix.chating.textmessenger.sms.model.PhoneNumber
import com.soltetix.chating.textmessenger.sms.model.Recipient
import com.soltetix.chating.textmessenger.sms.model.SyncLog
import io.reactivex.subjects.BehaviorSubject
import io.realm.Realm
import mapper.AttachmentMapper
import mapper.ContactMapper
import mapper.ConversationMapper
import mapper.MessageMapper
import mapper.MmsMapper
import mapper.RecipientMapper
import mapper.ThreadMapper
import mapper.mapRows
import util.PhoneNumberUtils
import javax.inject.Inject

/**
 * Copies Android's providers into the store. A full sync replaces the threads and messages but
 * keeps what only the app knows: the flags and names of conversations, bookmarks, and the deleted
 * messages of the recovery bin (which the provider no longer has).
 */
class SyncRepositoryImpl @Inject constructor(
    private val contentResolver: ContentResolver,
    private val conversationRepo: ConversationRepository,
    private val conversationMapper: ConversationMapper,
    private val mmsMapper: MmsMapper,
    private val recipientMapper: RecipientMapper,
    @Suppress("UNUSED_PARAMETER") threadMapper: ThreadMapper,
    private val messageMapper: MessageMapper,
    private val attachmentMapper: AttachmentMapper,
    private val contactMapper: ContactMapper,
    private val messageIds: MessageIdGenerator,
    private val phoneNumberUtils: PhoneNumberUtils,
    @Suppress("UNUSED_PARAMETER") rxPrefs: RxSharedPreferences,
) : SyncRepository {

    /**
     * A BehaviorSubject hands each new subscriber the latest state immediately; it starts Idle.
     */
    override val syncProgress: BehaviorSubject<SyncRepository.SyncProgress> =
        BehaviorSubject.createDefault(SyncRepository.SyncProgress.Idle)

    /**
     * Maps the MMS row, then reads that message's parts by its contentId and appends each one to
     * message.parts.
     */
    private fun mms(cursorRow: android.database.Cursor): Message = mmsMapper.map(cursorRow).also { message ->
        attachmentMapper.getPartsCursor(message.contentId).mapRows(attachmentMapper::map).forEach { message.parts.add(it) }
    }

    @Synchronized
    override fun syncMessages() {
        // Same-thread reentry, which @Synchronized would otherwise allow, returns at once. The
        // indeterminate Running(0, 0) goes out before any cursor is read.
        if (syncProgress.value is SyncRepository.SyncProgress.Running) return
        syncProgress.onNext(SyncRepository.SyncProgress.Running(0, 0, true))
        val realm = Realm.getDefaultInstance()
        // The conversations are copied out of Realm as unmanaged objects keyed by thread id. This
        // lets them outlive realm.delete(Conversation) below, so their flags can be reapplied and
        // their threads written back.
        val kept = realm.copyFromRealm(realm.where(Conversation::class.java).findAll()).associateBy { it.id }
        // Bookmarks are remembered as (type, contentId) pairs, because SMS ids are regenerated on
        // every sync and cannot match the old rows.
        val bookmarked = realm.where(Message::class.java).equalTo("bookmark", true).equalTo("mdeleted", false).findAll()
            .map { it.type to it.contentId }.toSet()

        val recipients = recipientMapper.getRecipientCursor().mapRows(recipientMapper::map).associateBy { it.id }
        val conversations = conversationMapper.getConversationsCursor().mapRows(conversationMapper::map)
        val smsCursor = messageMapper.getSmsCursor()
        val mmsCursor = mmsMapper.getMmsCursor()
        // A null cursor counts as zero rows. With 120 SMS and 30 MMS, max is 150 and progress runs
        // from 1 to 150, one step per row.
        val max = (smsCursor?.count ?: 0) + (mmsCursor?.count ?: 0)
        var progress = 0
        // SMS rows get fresh ids from messageIds, while MMS rows keep the id mmsMapper assigns.
        // All SMS rows are processed before any MMS row.
        val messages = listOf(smsCursor to { row: android.database.Cursor -> messageMapper.map(row).apply { id = messageIds.nextId() } },
            mmsCursor to ::mms).flatMap { (cursor, map) ->
            cursor.mapRows { row ->
                syncProgress.onNext(SyncRepository.SyncProgress.Running(max, ++progress, false))
                // Restores the bookmark when a row's (type, contentId) was bookmarked before the
                // sync.
                map(row).apply { bookmark = (type to contentId) in bookmarked }
            }
        }

        // Replaces each conversation's recipients with the full Recipient rows from the recipient
        // cursor. Ids missing from that cursor are dropped.
        conversations.forEach { conversation ->
            val addresses = conversation.recipients.mapNotNull { recipients[it.id] }
            conversation.recipients.clear()
            conversation.recipients.addAll(addresses)
            // Threads without an earlier copy keep the values the mapper gave them.
            conversation.withFlagsOf(kept[conversation.id])
        }
        realm.executeTransaction {
            // Only live messages and their parts are deleted, so rows with mdeleted = true survive
            // the sync. parts.toList() copies the list so that deleting does not alter the list
            // being walked.
            realm.where(Message::class.java).equalTo("mdeleted", false).findAll().forEach { message ->
                message.parts.toList().forEach { part -> part.deleteFromRealm() }
                message.deleteFromRealm()
            }
            // Every conversation is removed; the store then holds only the provider's threads plus
            // the kept threads re-inserted below.
            realm.delete(Conversation::class.java)
            realm.insertOrUpdate(messages)
            realm.insertOrUpdate(conversations)
            // Threads that left the provider stay while the recovery bin holds messages of theirs.
            val synced = conversations.map { it.id }.toSet()
            // The unmanaged copy still points at its old last message, and insertOrUpdate would
            // write that message back, so lastMessage is cleared first.
            kept.values.filter { it.id !in synced }.forEach { conversation ->
                if (realm.where(Message::class.java).equalTo("threadId", conversation.id).count() > 0) {
                    conversation.lastMessage = null
                    realm.insertOrUpdate(conversation)
                }
            }
            // Adds a SyncLog row for each completed sync.
            realm.insert(SyncLog())
        }
        // Runs after the transaction commits so that the refresh sees the new rows; it covers
        // every stored conversation, kept ones included.
        conversationRepo.updateConversations(*realm.where(Conversation::class.java).findAll().map { it.id }.toLongArray())
        syncContacts()
        syncProgress.onNext(SyncRepository.SyncProgress.Idle)
    }

    /**
     * Copies the app-only fields from the earlier copy; a null old copy leaves the conversation
     * unchanged.
     */
    private fun Conversation.withFlagsOf(old: Conversation?) = apply {
        if (old == null) return@apply
        archived = old.archived
        blocked = old.blocked
        deleted = old.deleted
        pinned = old.pinned
        privatechat = old.privatechat
        draft = old.draft
        blockingClient = old.blockingClient
        blockReason = old.blockReason
        name = old.name
    }

    override fun syncMessage(uri: Uri): Message? {
        // Only the "sms" authority uses the SMS mapper; any other authority is read as MMS.
        val sms = uri.authority == "sms"
        // Only the first row is used; an empty result returns null without touching the store.
        val message = contentResolver.query(uri, null, null, null, null)
            .mapRows { if (sms) messageMapper.map(it) else mms(it) }
            .firstOrNull() ?: return null
        val realm = Realm.getDefaultInstance()
        // Looks for the live stored copy by type and by the numeric id at the end of the URI,
        // ignoring recovery-bin rows.
        val stored = realm.where(Message::class.java)
            .equalTo("type", message.type)
            .equalTo("contentId", ContentUris.parseId(uri))
            .equalTo("mdeleted", false)
            .findFirst()
        // Reusing a stored id makes copyToRealmOrUpdate replace that row. A new SMS gets a
        // generated id, and a new MMS keeps the mapper's id.
        message.id = stored?.id ?: if (sms) messageIds.nextId() else message.id
        message.bookmark = stored?.bookmark ?: false
        var managed: Message? = null
        // The managed copy is captured through a var because the transaction lambda returns
        // nothing.
        realm.executeTransaction { managed = it.copyToRealmOrUpdate(message) }
        // The thread's conversation is created if it is missing, then refreshed with the new
        // message.
        conversationRepo.getOrCreateConversation(message.threadId)
        conversationRepo.updateConversations(message.threadId)
        return managed
    }

    /** Replaces the stored contacts and links each recipient to the contact with its number. */
    override fun syncContacts() {
        // Rows that share a lookup key are merged: the first row is kept and the others' numbers
        // are appended. Three rows for one contact with one number each become one contact with
        // three numbers.
        val contacts = contactMapper.getContactsCursor().mapRows(contactMapper::map)
            .groupBy { it.lookupKey }
            .map { (_, rows) -> rows.first().apply { rows.drop(1).forEach { numbers.addAll(it.numbers) } } }
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            // All contacts and phone numbers are deleted first, so numbers that left the provider
            // do not linger.
            realm.delete(Contact::class.java)
            realm.delete(PhoneNumber::class.java)
            val stored = realm.copyToRealmOrUpdate(contacts)
            // Each recipient links to the first contact with a matching number, or to null when
            // none matches. Every recipient's lastUpdate is set to now.
            realm.where(Recipient::class.java).findAll().forEach { recipient ->
                recipient.contact = stored.firstOrNull { contact ->
                    contact.numbers.any { phoneNumberUtils.isSameNumber(it.address, recipient.address) }
                }
                recipient.lastUpdate = System.currentTimeMillis()
            }
        }
    }
}
