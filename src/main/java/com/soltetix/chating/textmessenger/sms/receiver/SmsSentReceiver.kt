package com.soltetix.chating.textmessenger.sms.receiver

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.util4.CommonUtils
import interactor.MarkFailedUseCase
import interactor.MarkSentUseCase
import javax.inject.Inject

/** SmsManager's report on a sent SMS (extra "id", the message in the store): sent, or failed with its result code. */
class SmsSentReceiver : BroadcastReceiver() {

    @Inject lateinit var markSent: MarkSentUseCase
    @Inject lateinit var markFailed: MarkFailedUseCase

    override fun onReceive(context: Context, intent: Intent) {
        CommonUtils.injectReceiver(context, this)
        val id = intent.getLongExtra("id", 0L)
        val pendingResult = goAsync()
        when (pendingResult.resultCode) {
            Activity.RESULT_OK -> markSent.execute(id) { pendingResult.finish() }
            else -> markFailed.execute(MarkFailedUseCase.Params(id, pendingResult.resultCode)) { pendingResult.finish() }
        }
    }
}
