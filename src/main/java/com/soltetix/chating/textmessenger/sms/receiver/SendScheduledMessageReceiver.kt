/*
 * Sends a scheduled message when its alarm fires. It reads the message id from the intent and
 * hands it to the scheduled-send use case, holding the broadcast open with goAsync until that
 * finishes.
 */
package com.soltetix.chating.textmessenger.sms.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.util4.CommonUtils
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository
import interactor.ScheduledMessageAlarms
import javax.inject.Inject

/** The alarm of a scheduled message (extra "id"): it is sent now. */
class SendScheduledMessageReceiver : BroadcastReceiver() {

    @Inject lateinit var messageRepo: MessageRepository
    @Inject lateinit var sendScheduledMessage: ScheduledMessageAlarms

    override fun onReceive(context: Context, intent: Intent) {
        CommonUtils.injectReceiver(context, this)
        // A missing extra reads as -1, which returns before goAsync. Id 0 passes the check.
        val id = intent.getLongExtra("id", -1L).takeIf { it >= 0 } ?: return
        val pendingResult = goAsync()
        sendScheduledMessage.execute(id) { pendingResult.finish() }
    }
}
