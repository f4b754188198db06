/*
 * Looks up a message by id through the injected MessageRepository and returns the result
 * unchanged, including null when the repository finds no message.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery

import com.soltetix.chating.textmessenger.sms.model.Message
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository

class ComposeRecoveryViewModelBindView13(private val messageRepository: MessageRepository) : Function1<Long, Message?> {
    override fun invoke(id: Long): Message? = messageRepository.getMessage(id)
}
