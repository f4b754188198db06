/*
 * Gets the MMS part for an id from the injected MessageRepository and returns the repository's
 * result directly, whether that is a part or null.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery

import com.soltetix.chating.textmessenger.sms.model.MmsPart
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository

class ComposeRecoveryViewModelBindView16(private val messageRepository: MessageRepository) : Function1<Long, MmsPart?> {
    override fun invoke(id: Long): MmsPart? = messageRepository.getPart(id)
}
