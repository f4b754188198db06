/*
 * Predicate that is true when the given message reports itself as a failed message.
 */
package com.soltetix.chating.textmessenger.sms.feature.recovery

import com.soltetix.chating.textmessenger.sms.model.Message

object ComposeRecoveryViewModelBindView14 : Function1<Message, Boolean> {
    override fun invoke(message: Message): Boolean = message.isFailedMessage()
}
