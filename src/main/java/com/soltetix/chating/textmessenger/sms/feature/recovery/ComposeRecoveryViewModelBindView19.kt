/*
 * Fetches the MMS part with the given id from the injected MessageRepository and passes a null
 * result straight back to the caller.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery

import com.soltetix.chating.textmessenger.sms.model.MmsPart
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository

class ComposeRecoveryViewModelBindView19(private val messageRepository: MessageRepository) : Function1<Long, MmsPart?> {
    override fun invoke(id: Long): MmsPart? = messageRepository.getPart(id)
}
