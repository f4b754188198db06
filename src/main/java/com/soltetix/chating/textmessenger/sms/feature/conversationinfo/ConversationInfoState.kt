package com.soltetix.chating.textmessenger.sms.feature.conversationinfo

import com.soltetix.chating.textmessenger.sms.model.MmsPart
import com.soltetix.chating.textmessenger.sms.model.Recipient

/** The thread's recipients, settings and media; hasError once the thread is gone. */
data class ConversationInfoState(
    val recipients: List<Recipient> = listOf(),
    val name: String = "",
    val archived: Boolean = false,
    val blocked: Boolean = false,
    val privatechat: Boolean = false,
    val media: List<MmsPart> = listOf(),
    val hasError: Boolean = false
)
