/*
 * Wraps getPart of the given MessageRepository as a one-argument function; the Long argument goes
 * to getPart on the stored receiver, and its MmsPart result is returned.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark

import com.soltetix.chating.textmessenger.sms.model.MmsPart
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository
import kotlin.jvm.internal.FunctionReferenceImpl

class BindViewRef19(repository: MessageRepository) : FunctionReferenceImpl(1, repository, MessageRepository::class.java, "getPart", "getPart(J)Lcom/soltetix/chating/textmessenger/sms/model/MmsPart;", 0), Function1<Long, Any?> {

    override fun invoke(p1: Long) = (receiver as MessageRepository).getPart(p1)
}
