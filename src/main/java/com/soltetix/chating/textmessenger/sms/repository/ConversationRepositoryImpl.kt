/*
 * Keeps Realm Conversation rows as the app's view of Android's SMS and MMS threads. Queries use
 * the default Realm and return live results. Most writes go through update, which applies one
 * change to the listed conversations in a single transaction. lastMessage is recomputed by
 * newestMessage, the newest message not in the bin, when a thread is created or updated.
 * markDeleted moves messages to the bin before removing provider rows, while deleteConversations
 * removes both for good. Threads missing from Realm are built from the provider through
 * conversationMapper and threadMapper.
 */
package com.soltetix.chating.textmessenger.sms.repository

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.provider.Telephony
import com.soltetix.chating.textmessenger.sms.model.Contact
import com.soltetix.chating.textmessenger.sms.model.Conversation
import com.soltetix.chating.textmessenger.sms.model.Message
import com.soltetix.chating.textmessenger.sms.model.Recipient
import com.soltetix.chating.textmessenger.sms.model.SearchResult
import io.realm.Case
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import mapper.ConversationMapper
import mapper.ThreadMapper
import mapper.mapRows
import phone.ContactLookup
import util.PhoneNumberUtils
import javax.inject.Inject

class ConversationRepositoryImpl @Inject constructor(
    private val context: Context,
    private val conversationFilter: ContactLookup,
    private val conversationMapper: ConversationMapper,
    private val threadMapper: ThreadMapper,
    private val phoneNumberUtils: PhoneNumberUtils,
) : ConversationRepository {

    companion object {
        // Transaction bodies, also run through feature.main.MultiDispatchListener.

        @JvmStatic
        fun updateConversationLastMessage(conversation: Conversation, message: Message?, realm: Realm) {
            // A null lastMessage hides the thread from every list that filters on
            // isNotNull("lastMessage").
            conversation.lastMessage = message
        }

        /** Deletes the conversations and the messages. */
        @JvmStatic
        fun replaceConversationList(conversations: RealmResults<Conversation>, messages: RealmResults<Message>, realm: Realm) {
            // Both result sets must be live, and this must run inside a write transaction.
            conversations.deleteAllFromRealm()
            messages.deleteAllFromRealm()
        }

        @JvmStatic
        fun setConversationName(conversation: Conversation, name: String, realm: Realm) {
            conversation.name = name
        }
    }

    /**
     * A pinned old thread sorts above an unpinned newer one.
     */
    override fun getConversations(archived: Boolean): RealmResults<Conversation> = Realm.getDefaultInstance()
        .where(Conversation::class.java)
        .equalTo("archived", archived)
        .equalTo("blocked", false)
        .equalTo("deleted", false)
        .equalTo("privatechat", false)
        .isNotNull("lastMessage")
        .sort("pinned", Sort.DESCENDING)
        .sort("lastMessage.date", Sort.DESCENDING)
        .findAll()

    /**
     * archived and blocked are not filtered here, so private threads show whatever those flags
     * hold.
     */
    override val privateConversations: RealmResults<Conversation>
        get() = Realm.getDefaultInstance()
            .where(Conversation::class.java)
            .equalTo("privatechat", true)
            .equalTo("deleted", false)
            .isNotNull("lastMessage")
            .sort("lastMessage.date", Sort.DESCENDING)
            .findAll()

    /**
     * Deleted threads and threads without a lastMessage are included.
     */
    override fun getBlockedConversations(): RealmResults<Conversation> = Realm.getDefaultInstance()
        .where(Conversation::class.java)
        .equalTo("blocked", true)
        .sort("lastMessage.date", Sort.DESCENDING)
        .findAll()

    override fun getConversation(threadId: Long): Conversation? =
        Realm.getDefaultInstance().where(Conversation::class.java).equalTo("id", threadId).findFirst()

    /**
     * Returns the same managed object as getConversation.
     */
    override fun getConversationAsync(threadId: Long): Conversation? = getConversation(threadId)

    override fun getConversations(vararg threadIds: Long): RealmResults<Conversation> =
        Realm.getDefaultInstance().where(Conversation::class.java).`in`("id", threadIds.toTypedArray()).findAll()

    override fun getOrCreateConversation(threadId: Long): Conversation? {
        // A stored conversation is returned as is, without rereading the provider.
        getConversation(threadId)?.let { return it }
        // Takes the first cursor row. When the provider has no such thread, the result is null.
        val conversation = conversationMapper.getConversationCursor(threadId).mapRows(conversationMapper::map).firstOrNull()
            ?: return null
        val realm = Realm.getDefaultInstance()
        // Stored recipients are kept (with their contact); new ones get the contact with their number.
        val contacts = realm.where(Contact::class.java).findAll()
        // A stored recipient is reused. Otherwise threadMapper supplies one, given the first
        // contact whose number matches. Recipients that neither source yields are dropped.
        val recipients = conversation.recipients.mapNotNull { recipient ->
            realm.where(Recipient::class.java).equalTo("id", recipient.id).findFirst()
                ?: threadMapper.getRecipient(recipient.id)?.apply {
                    contact = contacts.firstOrNull { contact -> contact.numbers.any { phoneNumberUtils.isSameNumber(it.address, address) } }
                }
        }
        // mapNotNull has already built a new list, so clearing the source list loses nothing.
        conversation.recipients.clear()
        conversation.recipients.addAll(recipients)
        var managed: Conversation? = null
        realm.executeTransaction {
            // copyToRealmOrUpdate replaces any row with the same id. managed is set here, inside
            // the transaction, before the next line reads it.
            managed = it.copyToRealmOrUpdate(conversation)
            updateConversationLastMessage(managed!!, newestMessage(it, threadId), it)
        }
        return managed
    }

    override fun getOrCreateConversation(addresses: List<String>): Conversation? {
        if (addresses.isEmpty()) return null
        // Needs the same recipient count and a matching address for each recipient. [A, B] matches
        // the thread {A, B} but not {A} or {A, B, C}.
        val stored = Realm.getDefaultInstance().where(Conversation::class.java).findAll().firstOrNull { conversation ->
            conversation.recipients.size == addresses.size && conversation.recipients.all { recipient ->
                addresses.any { phoneNumberUtils.isSameNumber(it, recipient.address) }
            }
        }
        // A provider thread id of 0 is treated as none and gives null.
        return stored ?: threadMapper.getOrCreateThreadId(addresses).takeIf { it != 0L }?.let(::getOrCreateConversation)
    }

    override fun searchConversations(query: CharSequence): List<SearchResult> {
        val text = query.toString()
        val realm = Realm.getDefaultInstance()
        val conversations = realm.where(Conversation::class.java).equalTo("deleted", false).isNotNull("lastMessage")
            .sort("lastMessage.date", Sort.DESCENDING).findAll()
        val byTitle = conversations.filter { conversationFilter.filter(it, text) }.map { SearchResult(text, it, 0) }
        // Counts messages outside the bin whose body contains the text, ignoring case, grouped by
        // thread.
        val counts = realm.where(Message::class.java).equalTo("mdeleted", false).contains("body", text, Case.INSENSITIVE)
            .findAll().groupingBy { it.threadId }.eachCount()
        // A thread that is deleted or has no lastMessage is skipped even when it has hits.
        val byMessages = conversations.filter { counts.containsKey(it.id) }.map { SearchResult(text, it, counts.getValue(it.id)) }
        // Title matches come first with count 0, in date order. Message matches follow, so 3 hits
        // rank above 1, and the stable sort keeps date order for ties. A thread can appear in both
        // lists.
        return byTitle + byMessages.sortedByDescending { it.messages }
    }

    override fun saveDraft(threadId: Long, draft: String) = update(threadId) { it.draft = draft }

    override fun setConversationName(threadId: Long, name: String) {
        // getConversation uses this thread's default instance, so the row changes inside this
        // transaction.
        Realm.getDefaultInstance().executeTransaction { realm ->
            getConversation(threadId)?.let { setConversationName(it, name, realm) }
        }
    }

    override fun updateConversations(vararg threadIds: Long) {
        Realm.getDefaultInstance().executeTransaction { realm ->
            getConversations(*threadIds).forEach { updateConversationLastMessage(it, newestMessage(realm, it.id), realm) }
        }
    }

    private fun newestMessage(realm: Realm, threadId: Long): Message? = realm.where(Message::class.java)
        .equalTo("threadId", threadId)
        .equalTo("mdeleted", false)
        .sort("date", Sort.DESCENDING)
        .findFirst()

    private fun update(vararg threadIds: Long, change: (Conversation) -> Unit) {
        // use closes the instance it opened after the transaction commits.
        Realm.getDefaultInstance().use { db -> db.executeTransaction { getConversations(*threadIds).forEach(change) } }
    }

    override fun markArchived(vararg threadIds: Long) = update(*threadIds) { it.archived = true }

    override fun markUnarchived(vararg threadIds: Long) = update(*threadIds) { it.archived = false }

    override fun markPinned(vararg threadIds: Long) = update(*threadIds) { it.pinned = true }

    override fun markUnpinned(vararg threadIds: Long) = update(*threadIds) { it.pinned = false }

    override fun markPrivate(vararg threadIds: Long) = update(*threadIds) { it.privatechat = true }

    override fun markUnPrivate(vararg threadIds: Long) = update(*threadIds) { it.privatechat = false }

    override fun markBlocked(threadIds: List<Long>, blockingClient: Int, blockReason: String?) = update(*threadIds.toLongArray()) {
        it.blocked = true
        it.blockingClient = blockingClient
        // markUnblocked clears both of these to null.
        it.blockReason = blockReason
    }

    override fun markUnblocked(vararg threadIds: Long) = update(*threadIds) {
        it.blocked = false
        it.blockingClient = null
        it.blockReason = null
    }

    override fun markDeleted(threadIds: List<Long>) {
        val now = System.currentTimeMillis()
        // Messages already in the bin keep their earlier datedeleted. The rest all get the same
        // now, so a delete at 1000 stamps every one with 1000.
        Realm.getDefaultInstance().executeTransaction { realm ->
            realm.where(Message::class.java).`in`("threadId", threadIds.toTypedArray()).equalTo("mdeleted", false).findAll().forEach {
                it.mdeleted = true
                it.datedeleted = now
            }
            getConversations(*threadIds.toLongArray()).forEach {
                it.deleted = true
                updateConversationLastMessage(it, null, realm)
            }
        }
        // The provider rows are removed only after the Realm transaction, with one SMS delete and
        // one MMS delete per thread id.
        threadIds.forEach { threadId ->
            val thread = arrayOf(threadId.toString())
            context.contentResolver.delete(Telephony.Sms.CONTENT_URI, "${Telephony.Sms.THREAD_ID} = ?", thread)
            context.contentResolver.delete(Telephony.Mms.CONTENT_URI, "${Telephony.Mms.THREAD_ID} = ?", thread)
        }
    }

    override fun markUnDeleted(threadIds: List<Long>) {
        update(*threadIds.toLongArray()) { it.deleted = false }
        // lastMessage comes only from messages outside the bin, so it stays null while all of the
        // thread's messages remain mdeleted.
        updateConversations(*threadIds.toLongArray())
    }

    /**
     * Only the flag changes; messages and lastMessage are left alone.
     */
    override fun markDeletedFromCompose(threadId: Long) = update(threadId) { it.deleted = true }

    override fun markUnDeletedFromRecovery(threadId: Long) = update(threadId) { it.deleted = false }

    override fun markAllSeen() {
        Realm.getDefaultInstance().use { db ->
            db.executeTransaction { realm ->
                realm.where(Message::class.java).equalTo("seen", false).findAll().forEach { it.seen = true }
            }
        }
        // The provider update runs after the Realm transaction and touches only rows with seen =
        // 0.
        val values = ContentValues().apply { put(Telephony.Sms.SEEN, true) }
        context.contentResolver.update(Telephony.Sms.CONTENT_URI, values, "${Telephony.Sms.SEEN} = 0", null)
        context.contentResolver.update(Telephony.Mms.CONTENT_URI, values, "${Telephony.Mms.SEEN} = 0", null)
    }

    override fun deleteConversations(vararg threadIds: Long) {
        val realm = Realm.getDefaultInstance()
        // The messages are queried before the transaction so the same live results can be passed
        // to replaceConversationList.
        val messages = realm.where(Message::class.java).`in`("threadId", threadIds.toTypedArray()).findAll()
        realm.executeTransaction {
            // The parts are deleted one by one because deleting a message does not delete its
            // parts. toList copies the list first, since each delete shrinks the live list.
            messages.forEach { message -> message.parts.toList().forEach { it.deleteFromRealm() } }
            replaceConversationList(getConversations(*threadIds), messages, it)
        }
        realm.close()
        // After the Realm is closed, each thread is deleted through the Threads URI with its id
        // appended.
        threadIds.forEach { context.contentResolver.delete(ContentUris.withAppendedId(Telephony.Threads.CONTENT_URI, it), null, null) }
    }
}
