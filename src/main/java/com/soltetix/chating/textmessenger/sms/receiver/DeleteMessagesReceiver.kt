/*
 * Passes the "messageIds" and "threadId" extras to DeleteMessagesUseCase and holds the broadcast
 * open with goAsync until it is done.
 */
package com.soltetix.chating.textmessenger.sms.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.util4.CommonUtils
import interactor.DeleteMessagesUseCase
import javax.inject.Inject

/** The notification's "delete" action: the messages it shows ("messageIds") are deleted from the thread. */
class DeleteMessagesReceiver : BroadcastReceiver() {

    @Inject lateinit var deleteMessages: DeleteMessagesUseCase

    override fun onReceive(context: Context, intent: Intent) {
        CommonUtils.injectReceiver(context, this)
        val threadId = intent.getLongExtra("threadId", 0L)
        // Without the ID array nothing is deleted, while a missing "threadId" is passed on as 0.
        val messageIds = intent.getLongArrayExtra("messageIds") ?: return
        val pendingResult = goAsync()
        deleteMessages.execute(DeleteMessagesUseCase.Params(messageIds.toList(), threadId)) { pendingResult.finish() }
    }
}
