package com.soltetix.chating.textmessenger.sms.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.util4.CommonUtils
import interactor.UpdateScheduledAlarmsUseCase
import javax.inject.Inject

/** After a reboot the alarms are gone: each scheduled message gets its alarm again. */
class BootReceiver : BroadcastReceiver() {

    @Inject lateinit var updateScheduledMessageAlarms: UpdateScheduledAlarmsUseCase

    override fun onReceive(context: Context, intent: Intent) {
        CommonUtils.injectReceiver(context, this)
        val pendingResult = goAsync()
        updateScheduledMessageAlarms.execute(Unit) { pendingResult.finish() }
    }
}
