/*
 * Passes the "threadId" extra as a one-item list to ConversationActions.execute. goAsync keeps the
 * broadcast alive until its callback calls finish.
 */
package com.soltetix.chating.textmessenger.sms.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.util4.CommonUtils
import interactor.ConversationActions
import javax.inject.Inject

/** The notification's "mark read" action: the thread is read and its notification goes. */
class MarkReadReceiver : BroadcastReceiver() {

    @Inject lateinit var markRead: ConversationActions

    override fun onReceive(context: Context, intent: Intent) {
        CommonUtils.injectReceiver(context, this)
        // A missing extra is not checked for; it arrives as thread 0.
        val threadId = intent.getLongExtra("threadId", 0L)
        val pendingResult = goAsync()
        markRead.execute(listOf(threadId)) { pendingResult.finish() }
    }
}
