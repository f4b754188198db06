/*
 * Holds a bound reference to getPart on the supplied MessageRepository; invoking it passes the
 * Long id to getPart on that repository and returns the part that call gives.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark

import com.soltetix.chating.textmessenger.sms.model.MmsPart
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository
import kotlin.jvm.internal.FunctionReferenceImpl

class BindViewRef16(repository: MessageRepository) : FunctionReferenceImpl(1, repository, MessageRepository::class.java, "getPart", "getPart(J)Lcom/soltetix/chating/textmessenger/sms/model/MmsPart;", 0), Function1<Long, Any?> {

    override fun invoke(p1: Long) = (receiver as MessageRepository).getPart(p1)
}
