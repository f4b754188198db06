/*
 * Returns the conversation's id only when isValid() is true; otherwise it returns null without
 * reading the id.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark

import com.soltetix.chating.textmessenger.sms.model.Conversation
import kotlin.jvm.internal.Lambda

object BindViewLambda24 : Lambda<Long?>(1), Function1<Conversation, Long?> {

    override fun invoke(conversation: Conversation) = (if (conversation.isValid()) conversation else null)?.id
}
