package com.soltetix.chating.textmessenger.sms.feature.conversationinfo

import com.soltetix.chating.textmessenger.sms.model.MmsPart
import com.soltetix.chating.textmessenger.sms.model.Recipient

/** A row of the conversation info list: a recipient, the thread's settings, or a picture or video of the thread. */
sealed class ConversationInfoItem {

    data class RecipientItem(val value: Recipient) : ConversationInfoItem()

    data class SettingsItem(val state: ConversationInfoState) : ConversationInfoItem()

    data class MediaItem(val value: MmsPart) : ConversationInfoItem()
}
