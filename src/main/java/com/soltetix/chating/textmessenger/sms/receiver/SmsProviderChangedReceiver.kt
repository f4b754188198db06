/*
 * Passes the URI of a message that another app wrote into Android's provider to the sync use case,
 * which copies it into the store.
 */
package com.soltetix.chating.textmessenger.sms.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.util4.CommonUtils
import interactor.SyncMessageUseCase
import javax.inject.Inject

/** EXTERNAL_PROVIDER_CHANGE: another app wrote a message (the intent's data) into Android's provider. */
class SmsProviderChangedReceiver : BroadcastReceiver() {

    @Inject lateinit var syncMessage: SyncMessageUseCase

    override fun onReceive(context: Context, intent: Intent) {
        CommonUtils.injectReceiver(context, this)
        // An intent without data ends here, before goAsync, so nothing is synced.
        val uri = intent.data ?: return
        val pendingResult = goAsync()
        syncMessage.execute(uri) { pendingResult.finish() }
    }
}
