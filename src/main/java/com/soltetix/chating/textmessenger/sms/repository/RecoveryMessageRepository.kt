/*
 * Reads and removes recovery messages by message id, lists them all, and finds a thread's recovery
 * conversation, returning null when no match exists.
 */
package com.soltetix.chating.textmessenger.sms.repository

import com.soltetix.chating.textmessenger.sms.model.Conversation
import com.soltetix.chating.textmessenger.sms.model.Message
import io.realm.RealmResults

interface RecoveryMessageRepository {

    fun deleteRecoveryMessage(messageId: Long)

    fun getRecoveryConversation(threadId: Long): Conversation?

    fun getRecoveryMessages(): RealmResults<Message>

    fun getRecoveryMessages(id: Long): Message?
}
