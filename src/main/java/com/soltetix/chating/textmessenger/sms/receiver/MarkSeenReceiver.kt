package com.soltetix.chating.textmessenger.sms.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.util4.CommonUtils
import interactor.MarkSeenUseCase
import javax.inject.Inject

/** The thread's notification was dismissed: its messages are seen, so it does not come back for them. */
class MarkSeenReceiver : BroadcastReceiver() {

    @Inject lateinit var markSeen: MarkSeenUseCase

    override fun onReceive(context: Context, intent: Intent) {
        CommonUtils.injectReceiver(context, this)
        val threadId = intent.getLongExtra("threadId", 0L)
        val pendingResult = goAsync()
        markSeen.execute(threadId) { pendingResult.finish() }
    }
}
