package com.soltetix.chating.textmessenger.sms.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.util4.CommonUtils
import com.soltetix.chating.textmessenger.sms.repository.MessageRepository
import interactor.RetrySending
import javax.inject.Inject

/** The alarm of a delayed SMS (extra "id"): the message, still waiting in the store, is sent now. */
class SendSmsReceiver : BroadcastReceiver() {

    @Inject lateinit var messageRepo: MessageRepository
    @Inject lateinit var retrySending: RetrySending

    override fun onReceive(context: Context, intent: Intent) {
        CommonUtils.injectReceiver(context, this)
        val message = messageRepo.getMessage(intent.getLongExtra("id", 0L)) ?: return
        val pendingResult = goAsync()
        retrySending.execute(message.id) { pendingResult.finish() }
    }
}
