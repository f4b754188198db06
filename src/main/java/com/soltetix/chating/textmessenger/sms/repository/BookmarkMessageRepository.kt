/*
 * Declares reading and removing bookmarked messages: every bookmark as live results, a single one
 * by id or null, and a thread by id.
 */
package com.soltetix.chating.textmessenger.sms.repository

import com.soltetix.chating.textmessenger.sms.model.Conversation
import com.soltetix.chating.textmessenger.sms.model.Message
import io.realm.RealmResults

interface BookmarkMessageRepository {

    fun deleteBookmarkedMessage(messageId: Long)

    fun getBookmarkMessages(): RealmResults<Message>

    fun getConversation(threadId: Long): Conversation?

    fun getBookmarkMessages(id: Long): Message?
}
