/*
 * Turns a reply typed into a message notification into an outgoing message. The reply text and
 * thread id are read from the intent, and the SIM is chosen from the thread's last incoming
 * message. The thread is then marked read and the text goes to the send use case. goAsync keeps
 * the broadcast alive until the send reports back.
 */
package com.soltetix.chating.textmessenger.sms.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.RemoteInput
import app.util4.CommonUtils
import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository
import common.NotificationManager2
import compat.SubscriptionManager
import interactor.ConversationActions
import interactor.SendMessageUseCase
import javax.inject.Inject

/**
 * The notification's inline reply: the text is sent to the thread, from the SIM its last message
 * came in on, and the thread is marked read.
 */
class RemoteMessagingReceiver : BroadcastReceiver() {

    @Inject lateinit var conversationRepo: ConversationRepository
    @Inject lateinit var markRead: ConversationActions
    @Inject lateinit var messageRepo: MessageRepository
    @Inject lateinit var sendMessage: SendMessageUseCase
    @Inject lateinit var subscriptionManager: SubscriptionManager

    override fun onReceive(context: Context, intent: Intent) {
        CommonUtils.injectReceiver(context, this)
        // With no text under KEY_REPLY, nothing is sent or marked read, and the broadcast ends at
        // once without goAsync.
        val body = RemoteInput.getResultsFromIntent(intent)?.getCharSequence(NotificationManager2.KEY_REPLY)?.toString() ?: return
        val threadId = intent.getLongExtra("threadId", 0L)
        val conversation = conversationRepo.getConversation(threadId) ?: return
        val lastSubId = messageRepo.getLastIncomingMessage(threadId).firstOrNull()?.subId ?: -1
        // The SIM is kept only while it is still active. If the last message came on sub 2 and
        // subs 1 and 2 are active, the result is 2. If sub 2 is removed, or there is no incoming
        // message, the result is -1.
        val subId = subscriptionManager.activeSubscriptionInfoList.firstOrNull { it.subscriptionId == lastSubId }?.subscriptionId ?: -1
        val addresses = conversation.recipients.map { recipient -> recipient.address }
        val pendingResult = goAsync()
        markRead.execute(listOf(threadId))
        // finish is called only from the send callback, and markRead above is started without one,
        // so nothing waits on it.
        sendMessage.execute(SendMessageUseCase.Params(subId, threadId, addresses, body)) { pendingResult.finish() }
    }
}
