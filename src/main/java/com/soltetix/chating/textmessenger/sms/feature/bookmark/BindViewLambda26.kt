/*
 * Returns the conversation's draft text, or null when the conversation has no draft.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark

import com.soltetix.chating.textmessenger.sms.model.Conversation
import kotlin.jvm.internal.Lambda

object BindViewLambda26 : Lambda<String?>(1), Function1<Conversation, String?> {

    override fun invoke(conversation: Conversation) = conversation.draft
}
