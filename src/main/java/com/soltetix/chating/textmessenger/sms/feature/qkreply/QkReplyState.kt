package com.soltetix.chating.textmessenger.sms.feature.qkreply

import com.soltetix.chating.textmessenger.sms.model.Conversation
import com.soltetix.chating.textmessenger.sms.model.Message
import io.realm.RealmResults

/** The thread answered from the popup; hasError once the popup is done. */
data class QkReplyState(
    val hasError: Boolean = false,
    val threadId: Long = 0,
    val title: String = "",
    val data: Pair<Conversation, RealmResults<Message>>? = null,
    val remaining: String = "",
    val canSend: Boolean = false
)
