/*
 * Returns the subId of the list's first message, or -1 when the list is empty, so an empty list
 * gives -1.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark

import com.soltetix.chating.textmessenger.sms.model.Message
import kotlin.jvm.internal.Lambda

object LatestSubIdLambda : Lambda<Int>(1), Function1<List<Message>, Int> {

    override fun invoke(messages: List<Message>): Int = messages.firstOrNull()?.subId ?: -1
}
