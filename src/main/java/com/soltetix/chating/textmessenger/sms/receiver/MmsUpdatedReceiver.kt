package com.soltetix.chating.textmessenger.sms.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.util4.CommonUtils
import interactor.SyncMessageUseCase
import javax.inject.Inject

/** An MMS in Android's provider changed (extra "uri"): it is read again into the store. */
class MmsUpdatedReceiver : BroadcastReceiver() {

    @Inject lateinit var syncMessage: SyncMessageUseCase

    override fun onReceive(context: Context, intent: Intent) {
        CommonUtils.injectReceiver(context, this)
        val uri = Uri.parse(intent.getStringExtra("uri") ?: return)
        val pendingResult = goAsync()
        syncMessage.execute(uri) { pendingResult.finish() }
    }
}
