/*
 * Records the delivery report of a sent SMS. The broadcast's result code decides whether the
 * message with the "id" extra is marked delivered or marked failed along with that code.
 */
package com.soltetix.chating.textmessenger.sms.receiver

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.util4.CommonUtils
import interactor.DeliveryFailure
import interactor.MarkDeliveredUseCase
import interactor.MarkDeliveryFailedUseCase
import javax.inject.Inject

/** The delivery report of a sent SMS (extra "id"): delivered, or not. */
class SmsDeliveredReceiver : BroadcastReceiver() {

    @Inject lateinit var markDelivered: MarkDeliveredUseCase
    @Inject lateinit var markDeliveryFailed: MarkDeliveryFailedUseCase

    override fun onReceive(context: Context, intent: Intent) {
        CommonUtils.injectReceiver(context, this)
        // A missing extra reads as 0, and that id is still passed on.
        val id = intent.getLongExtra("id", 0L)
        val pendingResult = goAsync()
        // The code comes from the PendingResult. Only Activity.RESULT_OK (-1) counts as delivered,
        // and any other value, 0 included, goes to markDeliveryFailed unchanged.
        when (pendingResult.resultCode) {
            Activity.RESULT_OK -> markDelivered.execute(id) { pendingResult.finish() }
            else -> markDeliveryFailed.execute(DeliveryFailure(id, pendingResult.resultCode)) { pendingResult.finish() }
        }
    }
}
