package com.soltetix.chating.textmessenger.sms.repository

import com.soltetix.chating.textmessenger.sms.model.Conversation
import com.soltetix.chating.textmessenger.sms.model.SearchResult
import io.realm.RealmResults

interface ConversationRepository {

    /** The inbox (or the archive), pinned first, then newest first; no blocked, deleted, private or empty thread. */
    fun getConversations(archived: Boolean = false): RealmResults<Conversation>

    /** The threads marked private, newest first. */
    val privateConversations: RealmResults<Conversation>

    fun getBlockedConversations(): RealmResults<Conversation>

    fun getConversation(threadId: Long): Conversation?

    /** The conversation to observe (asFlowable); null when the store does not hold it. */
    fun getConversationAsync(threadId: Long): Conversation?

    fun getConversations(vararg threadIds: Long): RealmResults<Conversation>

    /** The stored conversation, or the thread read from Android's provider and stored. */
    fun getOrCreateConversation(threadId: Long): Conversation?

    /** The thread of exactly these addresses, made in Android's provider when there is none. */
    fun getOrCreateConversation(addresses: List<String>): Conversation?

    /** Conversations whose title or recipients match, then those with matching messages. */
    fun searchConversations(query: CharSequence): List<SearchResult>

    fun saveDraft(threadId: Long, draft: String)

    fun setConversationName(threadId: Long, name: String)

    /** Points each conversation at its newest message that is not deleted. */
    fun updateConversations(vararg threadIds: Long)

    fun markArchived(vararg threadIds: Long)

    fun markUnarchived(vararg threadIds: Long)

    fun markPinned(vararg threadIds: Long)

    fun markUnpinned(vararg threadIds: Long)

    fun markPrivate(vararg threadIds: Long)

    fun markUnPrivate(vararg threadIds: Long)

    fun markBlocked(threadIds: List<Long>, blockingClient: Int, blockReason: String?)

    fun markUnblocked(vararg threadIds: Long)

    /** Moves the threads to the recovery bin: their messages are kept as deleted (mdeleted) and leave Android's provider. */
    fun markDeleted(threadIds: List<Long>)

    fun markUnDeleted(threadIds: List<Long>)

    fun markDeletedFromCompose(threadId: Long)

    fun markUnDeletedFromRecovery(threadId: Long)

    fun markAllSeen()

    /** Deletes the threads for good, from the store and from Android's provider. */
    fun deleteConversations(vararg threadIds: Long)
}
