/*
 * Keeps only the messages for which Message.isFailedMessage() returns true.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark

import com.soltetix.chating.textmessenger.sms.model.Message
import kotlin.jvm.internal.Lambda

object BindViewLambda14 : Lambda<Boolean>(1), Function1<Message, Boolean> {

    override fun invoke(message: Message) = message.isFailedMessage()
}
