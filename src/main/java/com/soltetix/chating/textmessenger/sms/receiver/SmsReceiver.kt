/*
 * Receives an incoming SMS broadcast. It collects the message parts and the subscription id, then
 * hands both to the receive use case under goAsync.
 */
package com.soltetix.chating.textmessenger.sms.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Telephony.Sms
import app.util4.CommonUtils
import interactor.ReceiveSmsUseCase
import javax.inject.Inject

/** SMS_DELIVER: the SMS that arrived (all its parts) goes into the store and its thread's notification. */
class SmsReceiver : BroadcastReceiver() {

    @Inject lateinit var receiveMessage: ReceiveSmsUseCase

    override fun onReceive(context: Context, intent: Intent) {
        CommonUtils.injectReceiver(context, this)
        // getMessagesFromIntent gives one SmsMessage per PDU part. A null result returns before
        // goAsync.
        val messages = Sms.Intents.getMessagesFromIntent(intent) ?: return
        // Both missing extras and a missing "subscription" key give -1.
        val subId = intent.extras?.getInt("subscription", -1) ?: -1
        val pendingResult = goAsync()
        receiveMessage.execute(ReceiveSmsUseCase.Params(subId, messages)) { pendingResult.finish() }
    }
}
