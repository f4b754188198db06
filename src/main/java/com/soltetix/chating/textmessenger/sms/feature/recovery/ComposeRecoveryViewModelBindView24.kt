/*
 * Returns the conversation's id when the conversation is valid and null otherwise, so an invalid
 * conversation never yields an id.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery

import com.soltetix.chating.textmessenger.sms.model.Conversation

private object ComposeRecoveryViewModelBindView24 : Function1<Conversation, Long?> {
    override fun invoke(conversation: Conversation): Long? = (if (conversation.isValid) conversation else null)?.id
}
