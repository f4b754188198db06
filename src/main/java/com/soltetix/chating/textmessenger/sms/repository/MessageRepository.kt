package com.soltetix.chating.textmessenger.sms.repository

import android.net.Uri
import com.soltetix.chating.textmessenger.sms.model.Attachment
import com.soltetix.chating.textmessenger.sms.model.Message
import com.soltetix.chating.textmessenger.sms.model.MmsPart
import io.realm.RealmResults

interface MessageRepository {

    /** The thread's messages that are not deleted, oldest first. */
    fun getMessagesList(threadId: Long): RealmResults<Message>

    /** The same, keeping those whose text contains the query (any case). */
    fun getMessagesList(threadId: Long, query: String): RealmResults<Message>

    fun getMessagesBookmark(threadId: Long): RealmResults<Message>

    fun getMessagesBookmark(threadId: Long, query: String): RealmResults<Message>

    fun getMessage(id: Long): Message?

    /** The thread's received messages, newest first. */
    fun getLastIncomingMessage(threadId: Long): RealmResults<Message>

    fun getUnreadUnseenMessages(threadId: Long): RealmResults<Message>

    fun getPart(id: Long): MmsPart?

    fun getPartsForConversation(threadId: Long): RealmResults<MmsPart>

    /** Copies the part to the Pictures folder (media) or Downloads (others); null when it cannot be read. */
    fun savePart(id: Long): Uri?

    fun markSeen(threadId: Long)

    fun markRead(vararg threadIds: Long)

    fun markUnread(vararg threadIds: Long)

    /** Bookmarks each message that is not bookmarked and un-bookmarks the others. */
    fun starMessages(vararg messageIds: Long)

    /** Sends to the addresses: an SMS, or an MMS when there are attachments or several addresses sent as a group. */
    fun sendMessage(subId: Int, threadId: Long, addresses: List<String>, body: String, attachments: List<Attachment>, delay: Int = 0)

    fun sendSms(message: Message)

    fun resendMms(message: Message)

    fun cancelDelayedSms(id: Long)

    fun insertSentSms(subId: Int, threadId: Long, address: String, body: String, date: Long): Message

    fun insertReceivedSms(subId: Int, address: String, body: String, sentTime: Long): Message

    fun markSending(id: Long)

    fun markSent(id: Long)

    fun markFailed(id: Long, resultCode: Int)

    fun markDelivered(id: Long)

    fun markDeliveryFailed(id: Long, resultCode: Int)

    /** Moves the messages to the recovery bin (mdeleted); those already there are deleted for good. */
    fun deleteMessages(vararg messageIds: Long)

    /** Puts copies of deleted messages back into their threads and Android's provider. */
    fun restoreMessages(vararg messageIds: Long)

    /** Deletes (to the recovery bin) the messages older than maxAgeDays. */
    fun deleteOldMessages(maxAgeDays: Int)
}
