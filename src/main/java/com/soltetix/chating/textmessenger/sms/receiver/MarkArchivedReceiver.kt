/*
 * Runs MarkArchivedUseCase on a one-item list built from the "threadId" extra, and finishes the
 * async broadcast in its callback.
 */
package com.soltetix.chating.textmessenger.sms.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.util4.CommonUtils
import interactor.MarkArchivedUseCase
import javax.inject.Inject

/** Archives the thread of the extra "threadId". */
class MarkArchivedReceiver : BroadcastReceiver() {

    @Inject lateinit var markArchived: MarkArchivedUseCase

    override fun onReceive(context: Context, intent: Intent) {
        CommonUtils.injectReceiver(context, this)
        // A missing extra yields thread 0, which is still passed on.
        val threadId = intent.getLongExtra("threadId", 0L)
        val pendingResult = goAsync()
        markArchived.execute(listOf(threadId)) { pendingResult.finish() }
    }
}
