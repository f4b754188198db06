/*
 * Deletes the temporary file from the "file" extra and moves the provider row named by "uri" into
 * the sent or failed box. It then runs SyncMessageUseCase on that URI.
 */
package com.soltetix.chating.textmessenger.sms.receiver

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Telephony
import app.util4.CommonUtils
import interactor.SyncMessageUseCase
import java.io.File
import javax.inject.Inject

/** SmsManager's report on a sent MMS (extras "uri", "file"): it moves to the sent or failed box. */
class MmsSentReceiver : BroadcastReceiver() {

    @Inject lateinit var syncMessage: SyncMessageUseCase

    override fun onReceive(context: Context, intent: Intent) {
        CommonUtils.injectReceiver(context, this)
        // The file is deleted first, so it is removed even when the "uri" extra is missing and the
        // method returns.
        intent.getStringExtra("file")?.let { File(it).delete() }
        val uri = Uri.parse(intent.getStringExtra("uri") ?: return)
        val box = if (resultCode == Activity.RESULT_OK) Telephony.Mms.MESSAGE_BOX_SENT else Telephony.Mms.MESSAGE_BOX_FAILED
        // The box is written to the provider before the sync starts, so the use case reads the
        // updated box when it copies the row.
        context.contentResolver.update(uri, ContentValues().apply { put(Telephony.Mms.MESSAGE_BOX, box) }, null, null)
        val pendingResult = goAsync()
        syncMessage.execute(uri) { pendingResult.finish() }
    }
}
