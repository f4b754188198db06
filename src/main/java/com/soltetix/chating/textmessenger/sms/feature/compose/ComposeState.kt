package com.soltetix.chating.textmessenger.sms.feature.compose

import com.soltetix.chating.textmessenger.sms.model.Attachment
import com.soltetix.chating.textmessenger.sms.model.Conversation
import com.soltetix.chating.textmessenger.sms.model.Message
import com.soltetix.chating.textmessenger.sms.model.Recipient
import compat.SubscriptionInfoCompat
import io.realm.RealmResults

/**
 * What the compose screen shows. A threadId of 0 means no thread yet; scheduled is the send time
 * in ms, 0 when the message is not scheduled; searchSelectionId is -1 while no search result is
 * picked.
 */
data class ComposeState(
    val hasError: Boolean = false,
    val editingMode: Boolean = false,
    val threadId: Long = 0,
    val selectedChips: List<Recipient> = listOf(),
    val sendAsGroup: Boolean = true,
    val conversationtitle: String = "",
    val loading: Boolean = false,
    val query: String = "",
    val searchSelectionId: Long = -1,
    val searchSelectionPosition: Int = 0,
    val searchResults: Int = 0,
    val messages: Pair<Conversation, RealmResults<Message>>? = null,
    val selectedMessages: Int = 0,
    val scheduled: Long = 0,
    val attaching: Boolean = false,
    val attachments: List<Attachment> = listOf(),
    val remaining: String = "",
    val subscription: SubscriptionInfoCompat? = null,
    val canSend: Boolean = false,
    val draft: String = ""
)
