package com.soltetix.chating.textmessenger.sms.feature.conversationinfo.injection

/** Supplies the thread id of the conversation a ConversationInfoController shows. */
class ConversationInfoModule(private val threadId: Long) {

    fun provideThreadId(): Long = threadId
}
