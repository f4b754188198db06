package com.soltetix.chating.textmessenger.sms.feature.privatechat

/** State of the "add to private" picker: the page it shows; hasError closes the screen. */
data class ConversationState(
    val hasError: Boolean = false,
    val page: ConversationPage = Inbox()
)
