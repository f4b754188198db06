/*
 * Reacts to the default SMS app change broadcast by running SyncMessagesUseCase. goAsync keeps the
 * broadcast alive until the sync's callback finishes it.
 */
package com.soltetix.chating.textmessenger.sms.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Telephony
import app.util4.CommonUtils
import interactor.SyncMessagesUseCase
import util.Preferences
import javax.inject.Inject

/** The app became the default SMS app: Android's messages are read into the store again. */
class DefaultSmsChangedReceiver : BroadcastReceiver() {

    @Inject lateinit var prefs: Preferences
    @Inject lateinit var syncMessages: SyncMessagesUseCase

    override fun onReceive(context: Context, intent: Intent) {
        CommonUtils.injectReceiver(context, this)
        // The extra defaults to false, so a broadcast that removes the app as default, or lacks
        // the extra, starts no sync and returns at once.
        if (intent.getBooleanExtra(Telephony.Sms.Intents.EXTRA_IS_DEFAULT_SMS_APP, false)) {
            val pendingResult = goAsync()
            syncMessages.execute(Unit) { pendingResult.finish() }
        }
    }
}
