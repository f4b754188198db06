/*
 * Reads a conversation's draft text and returns it without any change.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery

import com.soltetix.chating.textmessenger.sms.model.Conversation

private object ComposeRecoveryViewModelBindView26 : Function1<Conversation, String> {
    override fun invoke(conversation: Conversation): String = conversation.draft
}
