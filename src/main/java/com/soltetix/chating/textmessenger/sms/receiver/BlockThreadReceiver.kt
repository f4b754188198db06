/*
 * Handles a block request for one thread. It loads the conversation for the "threadId" extra and
 * passes the recipients' addresses to ContactsHelper.block. It then runs MarkBlockedUseCase on
 * that thread with BLOCKING_CLIENT_APP and null as its last value.
 */
package com.soltetix.chating.textmessenger.sms.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.util4.CommonUtils
import com.soltetix.chating.textmessenger.sms.repository.ConversationRepository
import helpers.ContactsHelper
import interactor.MarkBlockedUseCase
import interactor.ReceiveSmsUseCase
import util.Preferences
import javax.inject.Inject

/** The notification's "block" action: the thread's numbers go on the blocking list and the thread is blocked. */
class BlockThreadReceiver : BroadcastReceiver() {

    @Inject lateinit var blockingClient: ContactsHelper
    @Inject lateinit var conversationRepo: ConversationRepository
    @Inject lateinit var markBlocked: MarkBlockedUseCase
    @Inject lateinit var prefs: Preferences

    override fun onReceive(context: Context, intent: Intent) {
        CommonUtils.injectReceiver(context, this)
        val threadId = intent.getLongExtra("threadId", 0L)
        // A missing extra reads as 0. If no conversation is found, nothing is blocked and goAsync
        // is never called.
        val conversation = conversationRepo.getConversation(threadId) ?: return
        blockingClient.block(conversation.recipients.map { recipient -> recipient.address })
        // goAsync is taken after the synchronous block call, and the broadcast stays alive until
        // the use case's callback calls finish.
        val pendingResult = goAsync()
        markBlocked.execute(MarkBlockedUseCase.Params(listOf(threadId), ReceiveSmsUseCase.BLOCKING_CLIENT_APP, null)) {
            pendingResult.finish()
        }
    }
}
