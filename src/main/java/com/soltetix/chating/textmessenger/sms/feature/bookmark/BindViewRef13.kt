/*
 * Holds a bound reference to getMessage on the supplied MessageRepository; invoking it casts the
 * stored receiver back and returns whatever getMessage gives for the Long id.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark

import com.soltetix.chating.textmessenger.sms.model.Message
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository
import kotlin.jvm.internal.FunctionReferenceImpl

class BindViewRef13(repository: MessageRepository) : FunctionReferenceImpl(1, repository, MessageRepository::class.java, "getMessage", "getMessage(J)Lcom/soltetix/chating/textmessenger/sms/model/Message;", 0), Function1<Long, Any?> {

    override fun invoke(p1: Long) = (receiver as MessageRepository).getMessage(p1)
}
